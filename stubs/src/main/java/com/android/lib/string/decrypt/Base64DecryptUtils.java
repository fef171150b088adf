// Stand-in for the string-hiding library's Base64DecryptUtils: it decodes nothing and hands back the bytes it is given.
package com.android.lib.string.decrypt;

public class Base64DecryptUtils {
    public static String decrypt(byte[] bytes, int key) {
        return new String(bytes);
    }
}
