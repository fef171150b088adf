package app.data.util;

import android.util.Log;

import app.data.log.AppLogger;

/**
 * 调试日志，交给统一的 AppLogger 输出
 */
public class DebugLog {
    public static final AppLogger logger = new AppLogger();

    public static void log(String tag, String msg) {
        logger.log(Log.DEBUG, tag, msg, null);
    }
}
