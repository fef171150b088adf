/*
 * Keeps one AdHandler per ad-info object and starts it on first request, wrapping any caller
 * listener so each callback is logged before being passed on. getInstance lazily builds a shared
 * manager; obtainHandler looks up or creates the handler keyed by the ad info, swaps in the
 * wrapped listener when one is given, and starts the handler if it has not started yet.
 * LoggingAdListener makes an AdLogger call in every callback, then forwards the same arguments to
 * its delegate.
 */
package app.ad.manager;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.util.threads.AdLogger;

import java.util.HashMap;
import java.util.Map;

public class AdManager<T extends BaseAdInfo> {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed manager.
     */
    public volatile static AdManager instance;
    /**
     * Keyed by the ad-info object itself, so reuse of a handler depends on T's equals and
     * hashCode.
     */
    public Map<T, AdHandler> handlers;

    public AdManager() {
        this.handlers = new HashMap<>();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public AdHandler obtainHandler(final Context context, final T adInfo, AdListener listener) {
        AdListener wrapperListener = null;
        // A null listener skips wrapping, so setListener is not called and the handler keeps
        // whatever listener it already had.
        if (listener != null) {
            wrapperListener = new LoggingAdListener(listener);
        }
        AdHandler adHandler = handlers.get(adInfo);
        if (adHandler == null) {
            // The context from the first call for an ad is the one the handler keeps; later calls
            // with another context reuse this handler.
            adHandler = new AdHandler(context);
            handlers.put(adInfo, adHandler);
        }
        if (wrapperListener != null) {
            adHandler.setListener(wrapperListener);
        }
        // Reads the handler's started flag so repeated requests for the same ad do not call start
        // again.
        if (!adHandler.started) {
            adHandler.start(adInfo.getActionUrl(), adInfo.getPackageName());
        }
        return adHandler;
    }

    public static class LoggingAdListener implements AdListener {
        public AdListener delegate;

        public LoggingAdListener(AdListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onAdLoaded(AdHandler handler) {
            AdLogger.log(Base64DecryptUtils.decrypt(new byte[]{
            }, 6), Base64DecryptUtils.decrypt(new byte[]{
            }, 7));
            // obtainHandler only builds this wrapper with a non-null listener, so the delegate
            // call is reached with a real listener on that path.
            delegate.onAdLoaded(handler);
        }

        @Override
        public void onAdShow(AdHandler handler) {
            AdLogger.log(HexDecryptUtils.decrypt(new byte[]{
            }, 109), HexDecryptUtils.decrypt(new byte[]{
            }, 235));
            delegate.onAdShow(handler);
        }

        @Override
        public void onAdClick() {
            AdLogger.log(HexDecryptUtils.decrypt(new byte[]{
            }, 79), Base64DecryptUtils.decrypt(new byte[]{
            }, 234));
            delegate.onAdClick();
        }

        @Override
        public void onAdClose(AdHandler handler, int progress) {
            // Only a single string is logged here; the progress value goes to the delegate but not
            // into the log.
            AdLogger.logFormat(HexDecryptUtils.decrypt(new byte[]{
            }, 130));
            delegate.onAdClose(handler, progress);
        }

        @Override
        public void onAdProgress(AdHandler handler, int progress) {
            AdLogger.logFormat(HexDecryptUtils.decrypt(new byte[]{
            }, 251));
            delegate.onAdProgress(handler, progress);
        }

        @Override
        public void onAdError(int errorCode) {
            // The message is a fixed prefix followed by the decimal error code, so code 3 ends the
            // message with "3".
            String errorMsg = Base64DecryptUtils.decrypt(new byte[]{
            }, 167) + errorCode;
            AdLogger.logError(HexDecryptUtils.decrypt(new byte[]{
            }, 192), errorMsg);
            delegate.onAdError(errorCode);
        }

        @Override
        public void onAdData(AdHandler handler, String data) {
            AdLogger.logFormat(Base64DecryptUtils.decrypt(new byte[]{
            }, 203));
            delegate.onAdData(handler, data);
        }

        @Override
        public void onInstallStart() {
            AdLogger.log(Base64DecryptUtils.decrypt(new byte[]{
            }, 210), HexDecryptUtils.decrypt(new byte[]{
            }, 13));
            delegate.onInstallStart();
        }

        @Override
        public void onInstallSuccess() {
            AdLogger.log(Base64DecryptUtils.decrypt(new byte[]{
            }, 3), HexDecryptUtils.decrypt(new byte[]{
            }, 24));
            delegate.onInstallSuccess();
        }
    }
}
