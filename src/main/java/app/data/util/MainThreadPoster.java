package app.data.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
