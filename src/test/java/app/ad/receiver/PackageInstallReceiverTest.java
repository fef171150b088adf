package app.ad.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ad.sdk.core.impl.util.AdConstants;
import app.data.util.DebugLog;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallReceiverTest {

    /**
     * With the string stand-in, AppLogger's caller-location prefix (taken when its tag is loggable) finds no
     * separator and throws; keep the tag below the loggable level, as a suppressed tag is on a device.
     */
    @Before
    public void suppressLoggerTag() {
        ShadowLog.setLoggable(DebugLog.logger.tag, Log.ASSERT);
    }

    @After
    public void forgetPendingAds() {
        InstallTracker.instance = null;
    }

    /** A broadcast reaches the manifest's receiver only when it names it (Robolectric drops the filter's data). */
    private static void packageAdded(Uri data) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, data);
        intent.setClass(context, PackageInstallReceiver.class);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installWithinTimeoutIsAttributedToItsAd() {
        long now = System.currentTimeMillis();
        BaseAdInfo game = new BaseAdInfo("com.example.game", now);
        BaseAdInfo shop = new BaseAdInfo("com.example.shop", now);
        InstallTracker.getInstance().onDownloadStarted(game);
        InstallTracker.getInstance().onDownloadStarted(shop);

        packageAdded(Uri.parse("package:com.example.game"));

        assertNull(InstallTracker.getInstance().findByPackageName("com.example.game"));
        assertSame(shop, InstallTracker.getInstance().findByPackageName("com.example.shop"));
    }

    @Test
    public void lateInstallOrMissingPackageChangesNothing() {
        long started = System.currentTimeMillis() - AdConstants.INSTALL_TIMEOUT - 60_000;
        InstallTracker.getInstance().onDownloadStarted(new BaseAdInfo("com.example.old", started));
        InstallTracker.getInstance().onDownloadStarted(new BaseAdInfo("com.example.game", System.currentTimeMillis()));

        packageAdded(Uri.parse("package:com.example.old"));
        packageAdded(null);

        assertNotNull(InstallTracker.getInstance().findByPackageName("com.example.old"));
        assertNotNull(InstallTracker.getInstance().findByPackageName("com.example.game"));
    }
}
