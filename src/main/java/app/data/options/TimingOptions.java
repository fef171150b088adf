/*
 * Plain settings holder with three second values, all defaulting to 60, plus extra string pairs.
 * toString joins them all, and the LinkedHashMap keeps the extras in insertion order.
 */
package app.data.options;

import com.android.lib.string.decrypt.Base64DecryptUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class TimingOptions {
    public int intervalSeconds = 60;

    public Map<String,String> extras = new LinkedHashMap<>();

    public int maxSeconds = 60;

    public int minSeconds =60;

    @Override
    public String toString() {
        return Base64DecryptUtils.decrypt(new byte[]{}, 42) +
                intervalSeconds +
                Base64DecryptUtils.decrypt(new byte[]{}, 52) + extras +
                Base64DecryptUtils.decrypt(new byte[]{}, 70) + maxSeconds +
                Base64DecryptUtils.decrypt(new byte[]{}, 89) + minSeconds +
                '}';
    }
}
