package app.ad.receiver;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录已开始下载的广告应用，等待其安装完成
 */
public class InstallTracker {
    public static InstallTracker instance;
    public final Map<String, BaseAdInfo> pendingAds = new ConcurrentHashMap<>();

    public static synchronized InstallTracker getInstance() {
        if (instance == null) {
            instance = new InstallTracker();
        }
        return instance;
    }

    public void onDownloadStarted(BaseAdInfo adInfo) {
        pendingAds.put(adInfo.getPackageName(), adInfo);
    }

    public BaseAdInfo findByPackageName(String packageName) {
        return pendingAds.get(packageName);
    }

    public void markInstalled(BaseAdInfo adInfo, long installTime) {
        pendingAds.remove(adInfo.getPackageName(), adInfo);
    }
}
