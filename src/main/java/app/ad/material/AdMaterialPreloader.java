/*
 * Checks that an ad's material can be shown, fetching its image first if needed. preloadMaterial
 * looks up the AdInfo for the given AdData through AdManager and reports an error on the AdData
 * when nothing usable is found. With image URLs it starts an asynchronous ImageLoader fetch; the
 * callbacks keep the bitmap on the AdInfo and write its width and height into the AdData extras.
 * With a bitmap already present it only writes those sizes.
 */
package app.ad.material;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import adsdk.core.common.utils.image.ImageLoader;
import app.data.util.DebugLog;
import app.report.AdData;
import app.report.AdManager;
import app.ui.holder.AdInfo;

import java.util.HashMap;

public class AdMaterialPreloader {
    /**
     * A null AdData returns silently, with no error callback.
     */
    public static void preloadMaterial(final AdData adData) {
        if (null == adData) {
            return;
        }
        final AdInfo adInfo = AdManager.getInstance().getAdInfo(adData);
        if (null == adInfo) {
            // With no AdInfo there is nothing to load, so the load error is reported and the
            // method stops.
            adData.notifyLoadError(HexDecryptUtils.decrypt(new byte[]{}, 74), HexDecryptUtils.decrypt(new byte[]{}, 44), "", "");
            return;
        }
        // Only the first URL is fetched, and the load is asynchronous, so this method returns
        // before either callback runs.
        if (adInfo.getImageUrls() != null && adInfo.getImageUrls().size() > 0) {
            String imageUrl = adInfo.getImageUrls().get(0);
            ImageLoader.getInstance().load(AdManager.getInstance().getApplication(), imageUrl, new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoaded(String url, Bitmap bitmap) {
                    // A bitmap already on the AdInfo wins, so a second load for the same ad, such
                    // as a duplicate preload, changes neither the bitmap nor the extras.
                    if (null == bitmap || null != adInfo.getBitmap()) {
                        return;
                    }
                    adInfo.setBitmap(bitmap);
                    AdData adValue = adInfo.getAdData();
                    if (adValue != null) {
                        // Sizes go into the extras map in place; a null map skips the sizes and
                        // the logs, but the bitmap set above is kept.
                        HashMap<String, String> extras = adValue.getExtras();
                        if (extras == null) {
                            return;
                        }
                        extras.put(HexDecryptUtils.decrypt(new byte[]{}, 186), String.valueOf(bitmap.getWidth()));
                        extras.put(HexDecryptUtils.decrypt(new byte[]{}, 110), String.valueOf(bitmap.getHeight()));
                        DebugLog.log(HexDecryptUtils.decrypt(new byte[]{}, 6), HexDecryptUtils.decrypt(new byte[]{}, 47) + adData.getAdId() + Base64DecryptUtils.decrypt(new byte[]{}, 239) + adData.getPlacementId());
                        DebugLog.log(Base64DecryptUtils.decrypt(new byte[]{}, 47), HexDecryptUtils.decrypt(new byte[]{}, 28) + bitmap.getWidth() + Base64DecryptUtils.decrypt(new byte[]{}, 22) + bitmap.getHeight());
                    }
                }

                @Override
                public void onFailed(String url, String msg) {
                    // A failed fetch goes through notifyAdError, not notifyLoadError, and carries
                    // the URL and the loader's message.
                    adData.notifyAdError(Base64DecryptUtils.decrypt(new byte[]{}, 115), HexDecryptUtils.decrypt(new byte[]{}, 110) + url + Base64DecryptUtils.decrypt(new byte[]{}, 173) + msg, "", "");
                }
            });
        } else if (null != adInfo.getBitmap()) {
            // No image URLs but a bitmap already present: no fetch is made, and only the size
            // extras are refreshed.
            AdData adValue = adInfo.getAdData();
            if (adValue != null) {
                HashMap<String, String> extras = adValue.getExtras();
                if (extras == null) {
                    return;
                }
                extras.put(Base64DecryptUtils.decrypt(new byte[]{}, 132), String.valueOf(adInfo.getBitmap().getWidth()));
                extras.put(Base64DecryptUtils.decrypt(new byte[]{}, 160), String.valueOf(adInfo.getBitmap().getHeight()));
            }
        } else if (TextUtils.isEmpty(adInfo.getVideoUrl()) && null == adInfo.getGifUrl() && !TextUtils.equals(adInfo.getType(), HexDecryptUtils.decrypt(new byte[]{}, 129))) {
            adData.notifyAdError(Base64DecryptUtils.decrypt(new byte[]{}, 157), HexDecryptUtils.decrypt(new byte[]{}, 252), "", "");
        }
    }
}
