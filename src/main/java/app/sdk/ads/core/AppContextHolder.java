package app.sdk.ads.core;

import android.app.Activity;
import android.app.Application;

/**
 * 持有宿主 Application 与当前 Activity
 */
public class AppContextHolder {
    public static AppContextHolder instance;
    public Application application;
    public Activity currentActivity;

    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
