/*
 * Writes Android log lines under a fixed tag plus a suffix from the caller. Output happens when
 * the enabled flag is on or the platform reports the tag loggable at that priority. In the
 * loggable case the message is prefixed with the calling class's short name, method and line
 * number, then sent to the matching Log method.
 */
package app.data.log;

import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

/**
 * 日志输出
 */

public class AppLogger implements LogSink {
    public boolean enabled = true;
    public String tag = Base64DecryptUtils.decrypt(new byte[]{}, 88);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(int priority, String tagSuffix, String message, Throwable e) {
        boolean logPrint = Log.isLoggable(tag, priority);
        // Both must be off to skip. With only enabled set, the line is still logged, but without
        // the location prefix.
        if (!enabled && !logPrint) {
            return;
        }

        // 添加日志调用位置
        if (logPrint) {
            // Frame 5 is a fixed depth, so adding or removing a wrapper call between the caller
            // and here shifts which frame is reported.
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[5];
            String className = traceElement.getClassName();
            String methodName = traceElement.getMethodName();
            int lineNumber = traceElement.getLineNumber();
            className = className.substring(className.lastIndexOf(Base64DecryptUtils.decrypt(new byte[]{}, 102)) + 1);
            message = className + HexDecryptUtils.decrypt(new byte[]{-42}, 137) + methodName + HexDecryptUtils.decrypt(new byte[]{-52}, 147) + lineNumber + HexDecryptUtils.decrypt(new byte[]{-110}, 178) + message;
        }


        // 根据级别打印日志
        String fullTag = tag + tagSuffix;
        switch (priority) {
            case Log.VERBOSE:
                Log.v(fullTag, message, e);
                break;
            case Log.DEBUG:
                Log.d(fullTag, message, e);
                break;
            case Log.INFO:
                Log.i(fullTag, message, e);
                break;
            case Log.WARN:
                Log.w(fullTag, message, e);
                break;
            case Log.ERROR:
                Log.e(fullTag, message, e);
                break;
            default:
                // Unknown priorities go out at info level and drop the throwable.
                Log.i(fullTag, message);
                break;
        }
    }
}
