/*
 * Attributes app installs to ads when a package broadcast arrives. It takes the package name from
 * the intent's data URI and looks up the tracked ad for that package. It marks that ad installed
 * at the current time only if the install falls within the timeout after its download started.
 */
package app.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.ad.sdk.core.impl.util.AdConstants;
import app.util.threads.AdLogger;

public class PackageInstallReceiver extends BroadcastReceiver {

    public static final long downloadTimeout = AdConstants.INSTALL_TIMEOUT;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        Uri dataUri = intent.getData();
        if (dataUri == null) {
            return;
        }

        // For a data URI such as package:com.example.app, the scheme-specific part is
        // com.example.app.
        String packageName = dataUri.getSchemeSpecificPart();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        AdLogger.info(
                HexDecryptUtils.decrypt(
                        new byte[]{},
                        55),
                packageName);

        BaseAdInfo adInfo = InstallTracker.getInstance().findByPackageName(packageName);
        if (adInfo == null) {
            return;
        }

        // Installs that finish too long after the download started are not attributed.
        long now = System.currentTimeMillis();
        // Both times are in milliseconds.
        if (now - adInfo.getDownloadStartTime() > downloadTimeout) {
            return;
        }

        InstallTracker.getInstance().markInstalled(adInfo, now);
    }
}
