package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import ad.mediation.init.MediationSdkInitializer;
import app.data.util.DebugLog;
import app.ext.FinishCallback;
import app.lifecycle2.AdSdkInitializer;
import app.lifecycle2.LifecycleListener;

/**
 * 应用入口：用 ServiceLoader 找到 @ServiceImpl 服务，并把应用与各 Activity 的生命周期交给它们
 */
public class GameApplication extends Application {
    public static final String TAG = "GameApplication";
    public final List<LifecycleListener> lifecycleListeners = new ArrayList<>();
    public final List<AdSdkInitializer> sdkInitializers = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (LifecycleListener listener : ServiceLoader.load(LifecycleListener.class, getClass().getClassLoader())) {
            lifecycleListeners.add(listener);
        }
        for (AdSdkInitializer initializer : ServiceLoader.load(AdSdkInitializer.class, getClass().getClassLoader())) {
            sdkInitializers.add(initializer);
        }
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onApplicationAttachBaseContext(this, base);
        }
        for (AdSdkInitializer initializer : sdkInitializers) {
            initializer.attachContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DataSDK.application = this;
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onApplicationCreate(this);
            listener.onSdkStart();
            listener.onInit(this);
        }
        for (AdSdkInitializer initializer : sdkInitializers) {
            initializer.initApp(this);
            initializer.setFinishListener(new FinishCallback() {
                @Override
                public void onFinish() {
                    DebugLog.log(TAG, "ad SDK ready, mediation initialized: "
                            + MediationSdkInitializer.getInstance().isInitialized());
                }
            });
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (LifecycleListener listener : lifecycleListeners) {
                    listener.onActivityCreate(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (LifecycleListener listener : lifecycleListeners) {
                    listener.onActivityResume(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (LifecycleListener listener : lifecycleListeners) {
                    listener.onActivityPause(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
