package app.lifecycle2;

import android.app.Application;
import android.content.Context;

import app.ext.FinishCallback;

public interface AdSdkInitializer {
    void initApp(Application application);

    void setFinishListener(FinishCallback callback);

    void attachContext(Context context);
}
