package app.data.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void readPrimaryFallsBackToPrefixedKey() {
        String prefixedKey = ConfigUtils.withPrefix(Base64DecryptUtils.decrypt(new byte[]{}, 18));
        prefs.edit().putString(prefixedKey, "prefixed").commit();
        assertEquals("prefixed", ConfigUtils.readPrimary(context));

        prefs.edit().putString(HexDecryptUtils.decrypt(new byte[]{}, 77), "primary").commit();
        assertEquals("primary", ConfigUtils.readPrimary(context));
    }

    @Test
    public void secondaryAndTertiaryFallBackToDefaults() {
        assertEquals(Base64DecryptUtils.decrypt(new byte[]{}, 27), ConfigUtils.readSecondary(context));
        assertEquals(HexDecryptUtils.decrypt(new byte[]{}, 104), ConfigUtils.readTertiary(context));
    }
}
