package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.lib.string.decrypt.HexDecryptUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

import ad.mediation.init.MediationSdkInitializer;
import app.data.util.DebugLog;
import app.sdk.ads.core.AppContextHolder;
import app.sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void forgetMediationStart() {
        MediationSdkInitializer.instance = null;
    }

    @Test
    public void appFromManifestRunsBothServices() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app instanceof GameApplication);
        assertSame(app, AppContextHolder.getInstance().getApplication());
        assertEquals(1, ShadowLog.getLogsForTag(DebugLog.logger.tag + GameApplication.TAG).size());
        assertFalse(MediationSdkInitializer.getInstance().isInitialized());
    }

    @Test
    public void storedAppIdStartsMediationSdkAfterTheStartFailed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MediationSdkInitializer.getInstance().isInitialized());
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(HexDecryptUtils.decrypt(new byte[]{}, 77), "app-1").commit();
        AtomicInteger finished = new AtomicInteger();

        SdkInitializer initializer = new SdkInitializer();
        initializer.attachContext(app);
        initializer.setFinishListener(finished::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MediationSdkInitializer.getInstance().isInitialized());
        assertEquals(1, finished.get());
    }

    @Test
    public void resumedActivityIsCurrentUntilPaused() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), AppContextHolder.getInstance().getCurrentActivity());

        controller.pause();
        assertNull(AppContextHolder.getInstance().getCurrentActivity());
    }
}
