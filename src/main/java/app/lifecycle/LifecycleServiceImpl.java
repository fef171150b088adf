/*
 * Bridges host lifecycle events to the ad SDK: each activity and application callback forwards to
 * the matching method on the AdSdkManager singleton, so the manager sees create, resume and pause
 * in the order the host delivers them.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.lifecycle2.LifecycleListener;
import app.sdk.init.AdSdkManager;

@ServiceImpl
public class LifecycleServiceImpl implements LifecycleListener {

    @Override
    public void onActivityCreate(Activity activity) {
        AdSdkManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AdSdkManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        AdSdkManager.getInstance().activityOnPause(activity);
    }

    /**
     * Only the application is passed on; the base context argument is dropped.
     */
    @Override
    public void onApplicationAttachBaseContext(Application application, Context context) {
        AdSdkManager.getInstance().applicationAttachBaseContext(application);
    }

    @Override
    public void onApplicationCreate(Application application) {
        AdSdkManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onSdkStart() {
        // Only obtains the singleton; the returned instance is not used.
        AdSdkManager.getInstance();
    }

    @Override
    public void onInit(Context context) {
        AdSdkManager.getInstance().init();
    }
}
