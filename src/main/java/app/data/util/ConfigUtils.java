/*
 * Three readers each look up a stored value under a main key, then under a prefixed key built by
 * withPrefix. The secondary and tertiary readers also fall back to a built-in default.
 */
package app.data.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class ConfigUtils {

    public static String readPrimary(Context context) {
        String value = PreferenceReader.read(context, HexDecryptUtils.decrypt(new byte[]{}, 77));
        // Empty or null counts as missing. Unlike the other two, this reader has no default and
        // can return empty or null.
        if (TextUtils.isEmpty(value)) {
            value = PreferenceReader.read(context, withPrefix(Base64DecryptUtils.decrypt(new byte[]{}, 18)));
        }
        return value;
    }


    public static String readSecondary(Context context) {
        String value = PreferenceReader.read(context, HexDecryptUtils.decrypt(new byte[]{}, 143));
        if (TextUtils.isEmpty(value)) {
            value = PreferenceReader.read(context, withPrefix(Base64DecryptUtils.decrypt(new byte[]{}, 4)));
        }
        if (TextUtils.isEmpty(value)) {
            value = Base64DecryptUtils.decrypt(new byte[]{}, 27);
        }
        return value;
    }


    public static String readTertiary(Context context) {
        String value = PreferenceReader.read(context, Base64DecryptUtils.decrypt(new byte[]{}, 69));
        if (TextUtils.isEmpty(value)) {
            value = PreferenceReader.read(context, withPrefix(HexDecryptUtils.decrypt(new byte[]{}, 115)));
        }
        if (TextUtils.isEmpty(value)) {
            value = HexDecryptUtils.decrypt(new byte[]{}, 104);
        }
        return value;
    }

    public static String withPrefix(String name) {
        // This is plain concatenation, so the result is KeyPrefixes.prefix followed directly by
        // the name.
        return KeyPrefixes.prefix + name;
    }


}
