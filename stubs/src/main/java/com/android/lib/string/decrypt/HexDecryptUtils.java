// Stand-in for the string-hiding library's HexDecryptUtils: it decodes nothing and hands back the bytes it is given.
package com.android.lib.string.decrypt;

public class HexDecryptUtils {
    public static String decrypt(byte[] bytes, int key) {
        return new String(bytes);
    }
}
