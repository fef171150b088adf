/*
 * Initializes the MiMo mediation SDK through one shared instance and reports completion through a
 * SuccessCallback. When an earlier run has already succeeded, init returns right away. Otherwise
 * it builds an MIMOAdSdkConfig from the package name and a debug flag, logs client info, and hands
 * off to MiMoNewSdk.init. The listener's first answer, success or failure, sets the initialized
 * flag and posts the callback to the main thread, and answerCount stops later answers from firing
 * it again. loadAppLabel supplies the host app name passed to the SDK.
 */
package ad.mediation.init;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.reyun.tracking.utils.az;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.internal.track.BaseAction;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import app.sdk.ads.core.AppContextHolder;
import app.data.util.MainThreadPoster;
import app.data.util.DebugLog;

/**
 * 聚合SDK初始化管理器，负责初始化聚合SDK并回调初始化结果
 */
public class MediationSdkInitializer {
    /**
     * Created lazily by getInstance; it holds the state that every init call shares.
     */
    public static MediationSdkInitializer instance;
    public String logPrefix = HexDecryptUtils.decrypt(new byte[]{}, 154);
    /**
     * Set only from the SDK listener: true after a successful answer, false after a failed one.
     */
    public boolean initialized = false;
    /**
     * Counts the listener answers handled since the last init call; the listener acts only while
     * it is 0.
     */
    public int answerCount;

    /**
     * Post-increment, so it returns the count before adding one, e.g. 0 when the count goes from 0
     * to 1.
     */
    public static int incrementAnswerCount(MediationSdkInitializer initializer) {
        return initializer.answerCount++;
    }

    public static String getLogPrefix(MediationSdkInitializer initializer) {
        return initializer.logPrefix;
    }

    public static int getAnswerCount(MediationSdkInitializer initializer) {
        return initializer.answerCount;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setInitialized(MediationSdkInitializer initializer, boolean initialized) {
        initializer.initialized = initialized;
        return initialized;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static MediationSdkInitializer getInstance() {
        if (null == instance) {
            instance = new MediationSdkInitializer();
        }
        return instance;
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * 初始化聚合SDK
     *
     * @param appId    appId
     * @param callback 初始化同步完成回调
     */
    public void init(final String appId, final SuccessCallback callback) {

        // A finished init answers the callback at once on the calling thread, unlike the posted
        // callbacks below.
        if (initialized) {
            if (null != callback) {
                callback.onSuccess();
            }
            DebugLog.log(HexDecryptUtils.decrypt(new byte[]{}, 34),
                    logPrefix +
                            Base64DecryptUtils.decrypt(new byte[]{},
                                    3));
            return;
        }
        // Staging mode is chosen by comparing the host package name with a fixed decrypted string.
        boolean isStaging = TextUtils.equals(AppContextHolder.getInstance().getApplication().getPackageName(), HexDecryptUtils.decrypt(new byte[]{}, 43));
        final String sdkAppLabel = loadAppLabel();
        boolean isDebug = false;
        if (az.AlFIlxdyETwJIQ() == 1) {
            isDebug = true;
        }
        MIMOAdSdkConfig adSdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(isDebug)
                .setStaging(isStaging)
                .build();

        try {
            // Builds a tracking action only to read one field of its content for the log; any
            // exception is swallowed so initialization continues.
            BaseAction action = new BaseAction.Builder(AppContextHolder.getInstance().getApplication())
                    .action(Base64DecryptUtils.decrypt(new byte[]{},
                            112))
                    .tagId("")
                    .triggerId("")
                    .build();
            String clientInfo = action.mContent.optString(HexDecryptUtils.decrypt(new byte[]{},
                    128));
            DebugLog.log(Base64DecryptUtils.decrypt(new byte[]{}, 81),
                    logPrefix + Base64DecryptUtils.decrypt(new byte[]{},
                            78) +
                            clientInfo);
        } catch (Exception e) {
            // client info is only logged, failures are ignored
        }

        // Cleared before the hand-off so that the first answer of this run is the one that counts.
        answerCount = 0;
        MiMoNewSdk.init(AppContextHolder.getInstance().getApplication(), appId, sdkAppLabel, adSdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onFailed(int code) {
                DebugLog.log(HexDecryptUtils.decrypt(new byte[]{}, 4), logPrefix +
                        HexDecryptUtils.decrypt(new byte[]{},
                                111)
                        + code);
                // Only the first answer acts: answerCount goes from 0 to 1, so a later onSuccess
                // or a repeated onFailed only logs.
                if (answerCount == 0) {
                    incrementAnswerCount(MediationSdkInitializer.this);
                    setInitialized(MediationSdkInitializer.this, false);
                    // The callback's onSuccess still runs after a failure; callers that need the
                    // outcome must check isInitialized.
                    MainThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess() {
                DebugLog.log(HexDecryptUtils.decrypt(new byte[]{}, 21), logPrefix +
                        HexDecryptUtils.decrypt(new byte[]{},
                                134));
                if (answerCount == 0) {
                    incrementAnswerCount(MediationSdkInitializer.this);
                    setInitialized(MediationSdkInitializer.this, true);
                    MainThreadPoster.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取宿主App的应用名称
     *
     * @return 应用名称
     */
    public String loadAppLabel() {
        try {
            Context context = AppContextHolder.getInstance().getApplication();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            // getApplicationLabel returns a CharSequence, hence toString.
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to an empty label
        }
        // Reached only when the package lookup throws NameNotFoundException, so the SDK gets an
        // empty label.
        return "";
    }

    public boolean isInitialized() {
        return initialized;
    }
}
