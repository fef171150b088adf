package app.sdk.init;

import android.app.Activity;
import android.app.Application;

import ad.mediation.init.MediationSdkInitializer;
import app.data.util.ConfigUtils;
import app.sdk.ads.core.AppContextHolder;

/**
 * 广告SDK管理：记录宿主 Application 与当前 Activity，读取 appId 并启动聚合SDK
 */
public class AdSdkManager {
    public static AdSdkManager instance;
    public String appId;

    public static synchronized AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    public interface InitCallback {
        void onFinish();
    }

    public void applicationAttachBaseContext(Application application) {
        AppContextHolder.getInstance().setApplication(application);
    }

    public void applicationOnCreate(Application application) {
        AppContextHolder.getInstance().setApplication(application);
    }

    public void activityOnCreate(Activity activity) {
        AppContextHolder.getInstance().setCurrentActivity(activity);
    }

    public void activityOnResume(Activity activity) {
        AppContextHolder.getInstance().setCurrentActivity(activity);
    }

    public void activityOnPause(Activity activity) {
        AppContextHolder.getInstance().setCurrentActivity(null);
    }

    public void init() {
        appId = ConfigUtils.readPrimary(AppContextHolder.getInstance().getApplication());
    }

    public void initAsync(final InitCallback callback) {
        MediationSdkInitializer.getInstance().init(appId, new MediationSdkInitializer.SuccessCallback() {
            @Override
            public void onSuccess() {
                callback.onFinish();
            }
        });
    }
}
