package app.ad.sdk.core.impl.util;

public class AdConstants {
    /** 下载开始后多久内的安装归因到该广告（毫秒） */
    public static final long INSTALL_TIMEOUT = 30 * 60 * 1000L;
}
