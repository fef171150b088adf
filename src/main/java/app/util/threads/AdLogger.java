package app.util.threads;

import android.util.Log;

import app.data.util.DebugLog;

/**
 * 广告日志，交给统一的 AppLogger 输出
 */
public class AdLogger {
    public static void info(String tag, String msg) {
        DebugLog.logger.log(Log.INFO, tag, msg, null);
    }
}
