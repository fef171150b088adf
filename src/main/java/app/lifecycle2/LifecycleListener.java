package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface LifecycleListener {
    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onApplicationAttachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void onSdkStart();

    void onInit(Context context);
}
