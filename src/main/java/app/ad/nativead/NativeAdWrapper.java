/*
 * Connects a native ad to a view so that impressions and clicks are reported and passed on to the
 * caller. The constructor creates the event reporter, the click helper and a main-looper handler.
 * setAdInfo supplies the ad that reports and clicks refer to. bind stores the view and listener,
 * sets up the click handler and posts a ShowChecker; release cancels that checker and releases the
 * click helper.
 */
package app.ad.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import app.ad.sdk.core.impl.action.AdClickHelper;
import app.ad.sdk.core.impl.analytics.AdEventReporter;
import app.ad.sdk.core.impl.config.SdkConfig;
import app.util.threads.AdLogger;
import app.util.threads.AppContext;
import app.ad.sdk.core.impl.visibility.ShowChecker;

public class NativeAdWrapper {

    /**
     * Runs the show checker on the UI thread, because it is built on the main looper.
     */
    public Handler mainHandler;
    public AdEventReporter<BaseAdInfo> eventTracker;
    public AdClickHelper<BaseAdInfo> clickTracker;
    /**
     * Holds the pending visibility check; bind replaces it and release removes it from the
     * handler.
     */
    public ShowChecker showChecker;
    public NativeAd.NativeAdInteractionListener adListener;
    /**
     * Stays null until setAdInfo is called, and in that case reports are sent with a null ad.
     */
    public BaseAdInfo adInfo;
    public View adView;

    /**
     * Leaves the view and listener set, so a later bind can still reuse the wrapper.
     */
    public void release() {
        if (clickTracker != null) {
            clickTracker.release();
        }
        if (showChecker != null) {
            mainHandler.removeCallbacks(showChecker);
        }
    }

    public void bind(View view, NativeAd.NativeAdInteractionListener listener) {
        adView = view;
        adListener = listener;
        setupClickListener();

        // Cancels the checker from an earlier bind, so a rebound wrapper does not also report an
        // impression for the old view.
        mainHandler.removeCallbacks(showChecker);
        // Watches the view on the main thread and reports the impression once it is shown.
        showChecker = new ShowChecker(mainHandler, view,
                new ShowChecker.ShowListener() {
                    @Override
                    public void onAdShow() {
                        if (adInfo != null) {
                            adInfo.setLaunchActivity(SdkConfig.getInstance().getLaunchActivity());
                        }
                        notifyViewed();
                    }
                });

        // Starts the check; on show it stores the launch activity on the ad, reports the view
        // event, then tells the listener.
        mainHandler.post(showChecker);
    }

    /**
     * Does nothing until bind has set a view; each click reports the click event, passes the ad to
     * the click helper, then notifies any listener.
     */
    public final void setupClickListener() {
        if (adView == null) return;

        adView.requestFocus();
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackEvent(AdEvent.CLICK);
                clickTracker.handleClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }
        });
    }

    public void setAdInfo(BaseAdInfo info) {
        adInfo = info;
    }

    /**
     * Reports the impression before calling the listener, so it is recorded even when no listener
     * is set.
     */
    public final void notifyViewed() {
        trackEvent(AdEvent.VIEW);
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    /**
     * Uses whatever ad is current at call time, so setAdInfo should come before any show or click.
     */
    public final void trackEvent(AdEvent event) {
        AdLogger.debug(
                HexDecryptUtils.decrypt(new byte[]{}, 147),
                new Object[0]
        );
        eventTracker.report(event, adInfo);
    }

    /**
     * Gives the click helper the same event reporter, so clicks and views share one reporter.
     */
    public NativeAdWrapper() {
        Context context = AppContext.getContext();
        eventTracker = new AdEventReporter<>(context,
                HexDecryptUtils.decrypt(
                        new byte[]{},
                        20));
        clickTracker = new AdClickHelper<>(context, eventTracker);
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
