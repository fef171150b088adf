package app.data.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 从应用默认的 SharedPreferences 读取配置
 */
public class PreferenceReader {
    public static String read(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
