// Stand-in for the ad SDK's BaseAdInfo: plain ad data, the advertised app's package name and when its download started.
package com.miui.zeus.mimo.sdk.server.api;

public class BaseAdInfo {
    public final String packageName;
    public final long downloadStartTime;

    public BaseAdInfo(String packageName, long downloadStartTime) {
        this.packageName = packageName;
        this.downloadStartTime = downloadStartTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }
}
