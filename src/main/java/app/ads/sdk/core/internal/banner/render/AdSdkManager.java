/*
 * Renders one banner ad into a container supplied by the caller and passes its lifecycle on to a
 * BannerInteractionListener. render stores the ad, activity, container and scale, then builds a
 * BannerTemplateView on the main thread, and that view reports back through the ViewListener
 * callbacks here. onRenderSuccess lays the view out and attaches an ExposureView whose shown and
 * hidden signals start and cancel a ShowChecker, which in the end reports the impression.
 * renderBanner replaces an already rendered ad with a horizontal slide, and the useTranslation
 * flag set by each entry point picks the layout path.
 */
package app.ads.sdk.core.internal.banner.render;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import app.ads.sdk.core.internal.click.AdClickHelper;
import app.ads.sdk.core.internal.event.AdEventReporter;
import app.ads.sdk.core.internal.event.ClickEvent;
import app.ads.sdk.core.internal.exposure.ShowChecker;
import app.util.threads.AdLogger;
import app.util.threads.ClickAreaUtil;
import app.util.reflect.DisplayUtil;
import app.ads.sdk.core.internal.util.report.AdReporter;
import lib.ad.sdk.core.ui.banner.template.view.BannerTemplateView;
import lib.ad.sdk.core.ui.exposure.ExposureView;

import java.math.BigDecimal;

public class AdSdkManager implements BannerTemplateView.ViewListener, ExposureView.OnShownListener {
    /**
     * Application context taken from the constructor argument, used to build banner views and the
     * click helper and to read the screen width.
     */
    public Context appContext;
    public AdEventReporter<BaseAdInfo> eventReporter;
    /**
     * The ad being shown. render sets it before the view is built, while renderBanner sets it only
     * after the new view's render call returns without throwing.
     */
    public BaseAdInfo adInfo;
    /**
     * Used to render the banner and to read the screen orientation and width in
     * adjustLandscapeLayout.
     */
    public Activity currentActivity;
    /**
     * notifyRenderFail and notifyAdDismiss set this to null after calling it, so each of those two
     * callbacks reaches the caller at most once.
     */
    public BannerAd.BannerInteractionListener interactionListener;

    /**
     * Handler on the main looper; view creation and the exposure checker run through it, so render
     * can be called from any thread.
     */
    public Handler mainHandler;

    /**
     * The banner on screen. startSlideAnimation replaces it with the incoming view when the
     * animation ends or is cancelled.
     */
    public BannerTemplateView bannerView;
    public ViewGroup container;
    /**
     * Applied to both axes of the banner root after applyBannerLayout clamps it.
     */
    public float scale;
    /**
     * render sets this to false and renderBanner sets it to true; it selects a plain swap or a
     * slide-in in applyBannerLayout.
     */
    public boolean useTranslation;

    /**
     * Set at the start of render and passed to every render report, both success and failure.
     */
    public long renderStartTime = 0;

    /**
     * Created again on each successful render with a container; onShown posts it, and onHidden and
     * release remove it.
     */
    public ShowChecker showChecker;
    public ExposureView showView;
    public AdClickHelper<BaseAdInfo> clickHelper;

    public AdSdkManager(Context context, AdEventReporter<BaseAdInfo> eventReporter) {
        appContext = context.getApplicationContext();
        this.eventReporter = eventReporter;
        mainHandler = new Handler(Looper.getMainLooper());
        // The click helper is built with the same event reporter as this class, so click events
        // and impression events go through one reporter.
        clickHelper = new AdClickHelper<>(appContext, eventReporter);
    }


    /**
     * Logs the code and message, forwards them, then drops the listener, so a later failure or
     * dismiss is no longer delivered.
     */
    public final void notifyRenderFail(int code, String message) {
        String msg = Base64DecryptUtils.decrypt(new byte[]{}, 134) + code
                + HexDecryptUtils.decrypt(new byte[]{}, 137) + message;
        AdLogger.warn(HexDecryptUtils.decrypt(new byte[]{}, 148), msg);
        if (interactionListener != null) {
            interactionListener.onRenderFail(code, message);
            interactionListener = null;
        }
    }

    /**
     * 渲染失败
     *
     */
    @Override
    public void onRenderFailed() {
        // Reports the failure against adInfo with renderStartTime and forwards error 3000. Unlike
        // notifyRenderFail, it keeps the listener.
        AdLogger.warn(HexDecryptUtils.decrypt(new byte[]{}, 7), HexDecryptUtils.decrypt(new byte[]{}, 130));
        //上报渲染失败
        AdReporter.reportRender(adInfo.getUpId(), adInfo, HexDecryptUtils.decrypt(new byte[]{}, 145),
                HexDecryptUtils.decrypt(new byte[]{}, 152), renderStartTime, HexDecryptUtils.decrypt(new byte[]{}, 239));
        if (interactionListener != null) {
            MimoAdError error = MimoAdError.ERROR_3000;
            interactionListener.onRenderFail(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    /**
     * 点击了关闭
     *
     */
    @Override
    public void onClosed() {
        // The close event and the dismiss callback come before release, which clears the container
        // and destroys the banner.
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 91), Base64DecryptUtils.decrypt(new byte[]{}, 86));
        eventReporter.reportEvent(AdEvent.CLOSE, adInfo, null);
        notifyAdDismiss();
        release();
    }


    @Override
    public void onHidden() {
        AdLogger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 249), Base64DecryptUtils.decrypt(new byte[]{}, 154));
        // Cancels a pending impression check once the exposure view reports it is hidden.
        if (showChecker != null) {
            mainHandler.removeCallbacks(showChecker);
        }
    }

    @Override
    public void onShown() {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 108), HexDecryptUtils.decrypt(new byte[]{}, 116));
        // Removing before posting keeps at most one run of the checker queued, however often
        // onShown fires.
        if (showChecker != null) {
            mainHandler.removeCallbacks(showChecker);
            mainHandler.post(showChecker);
        }
    }

    public final void notifyAdClick() {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 84), HexDecryptUtils.decrypt(new byte[]{}, 152));
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public void onRenderSuccess(BannerTemplateView view) {
        // Report first, then layout; the listener hears of success last, after exposure tracking
        // is in place.
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 69), HexDecryptUtils.decrypt(new byte[]{}, 115));
        //渲染成功上报
        AdReporter.reportRender(adInfo.getUpId(), adInfo, HexDecryptUtils.decrypt(new byte[]{}, 205),
                Base64DecryptUtils.decrypt(new byte[]{}, 237), renderStartTime, "");
        // With no container, no exposure view or checker is created, so onAdShow is never reached
        // and only onRenderSuccess is forwarded.
        if (container != null) {
            applyBannerLayout(view);
            // Any ExposureView still in the container is removed so that repeated renders do not
            // stack exposure watchers.
            showView = findShownView(container);
            if (showView != null) {
                container.removeView(showView);
            }
            showView = new ExposureView(container);
            // The checker watches the container through the main handler and ends in notifyAdShow,
            // which reports VIEW and calls onAdShow.
            showChecker = new ShowChecker(mainHandler, container, new ShowChecker.ShowListener() {
                @Override
                public void onAdShow() {
                    notifyAdShow();
                }
            });
            showView.setOnShownListener(this);
            container.addView(showView);
        }

        if (interactionListener != null) {
            interactionListener.onRenderSuccess();
        }
    }

    /**
     * Follows the same once-only pattern as notifyRenderFail: forward, then clear the listener.
     */
    public final void notifyAdDismiss() {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 145), HexDecryptUtils.decrypt(new byte[]{}, 131));
        if (interactionListener != null) {
            interactionListener.onAdDismiss();
            interactionListener = null;
        }
    }

    /**
     * Swaps in a new ad for one already shown. If it is called before render has set container and
     * bannerView, it only logs a warning and the listener is not told.
     */
    public void renderBanner(BaseAdInfo baseAdInfo) {
        AdLogger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 52), Base64DecryptUtils.decrypt(new byte[]{}, 33));

        if (container == null || baseAdInfo == null || bannerView == null) {
            AdLogger.warn(Base64DecryptUtils.decrypt(new byte[]{}, 111),
                    new StringBuilder().append(HexDecryptUtils.decrypt(new byte[]{}, 71))
                            .append(container == null)
                            .append(Base64DecryptUtils.decrypt(new byte[]{}, 106))
                            .append(baseAdInfo == null)
                            .append(Base64DecryptUtils.decrypt(new byte[]{}, 11))
                            .append(bannerView == null).toString());
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //加载底部滑动动画
                    useTranslation = true;

                    // useTranslation is set first because the new view's onRenderSuccess calls
                    // applyBannerLayout, which then takes the slide path.
                    BannerTemplateView nextView = new BannerTemplateView(appContext);
                    nextView.setViewListener(AdSdkManager.this);
                    nextView.render(currentActivity, baseAdInfo);
                    // If render throws, adInfo keeps the previous ad and onRenderFailed reports
                    // against it.
                    adInfo = baseAdInfo;
                } catch (Exception e) {
                    AdLogger.error(Base64DecryptUtils.decrypt(new byte[]{}, 114), HexDecryptUtils.decrypt(new byte[]{}, 25), e);
                    onRenderFailed();
                }
            }
        });
    }

    /**
     * Scans the children in order and returns the first ExposureView, or null for an empty
     * container or when there is no match.
     */
    public ExposureView findShownView(ViewGroup container) {
        int count = container.getChildCount();
        ExposureView show = null;
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child instanceof ExposureView) {
                show = (ExposureView) child;
                break;
            }
        }
        return show;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * Cancels the checker, empties the container, destroys the click helper and the banner, then
     * clears bannerView, so a later renderBanner stops at its null check.
     */
    public void release() {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 169), HexDecryptUtils.decrypt(new byte[]{}, 57));
        if (showChecker != null) {
            mainHandler.removeCallbacks(showChecker);
        }
        if (container != null) {
            container.removeAllViews();
        }
        clickHelper.destroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = null;
    }


    public final void applyBannerLayout(BannerTemplateView view) {
        AdLogger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 154), HexDecryptUtils.decrypt(new byte[]{}, 170));
        // The banner fills the container and is centred horizontally.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        if (!useTranslation) {
            //无动画 简单展示
            container.removeAllViews();
            // First render: existing children are cleared and the view is added with no animation.
            container.addView(view, layoutParams);
        } else {
            //移除上一个广告
            view.setTranslationX(DisplayUtil.getScreenWidth(appContext));
            // The new view was first shifted one screen width to the right, so it is added off
            // screen before the slide brings it to zero.
            container.removeAllViews();
            container.addView(view, layoutParams);

            startSlideAnimation(view);
        }
        // Runs on both paths; it returns at once for template 1 or portrait.
        adjustLandscapeLayout(view);

        // The checks read the value as it was on entry. For example, -0.5 becomes 0.01, 1.5
        // becomes 1 and 0.8 stays; exactly 0 passes both checks unchanged.
        BigDecimal scaleValue = BigDecimal.valueOf(scale);
        if (scaleValue.compareTo(BigDecimal.ZERO) < 0) {//少于零
            scale = 0.01f;
        }
        if (scaleValue.compareTo(BigDecimal.ONE) > 0) {//大于1
            scale = 1f;
        }

        // Scaling is skipped when the template has no root view.
        if (view.getBannerRoot() != null) {
            view.getBannerRoot().setScaleX(scale);
            view.getBannerRoot().setScaleY(scale);
        }
    }

    /**
     * 点击事件回调
     *
     */
    @Override
    public void onViewClick(View view, ClickEvent clickEvent) {
        // The click area type of the clicked view decides both whether the click counts and how
        // clickHelper handles it.
        ClickAreaType type = ClickAreaUtil.getClickAreaType(view);//检测点击位置
        // A click that is turned down reports nothing and does not reach the listener.
        if (!clickHelper.canClick(adInfo, type)) {
            return;
        }
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 166), Base64DecryptUtils.decrypt(new byte[]{}, 189));
        // 记录点击上报
        eventReporter.reportEvent(AdEvent.CLICK, adInfo, clickEvent);

        clickHelper.handleClick(adInfo, type);

        notifyAdClick();
    }

    /**
     * Called only through the ShowChecker created in onRenderSuccess; it tracks a VIEW event and
     * then forwards onAdShow.
     */
    public final void notifyAdShow() {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 79), HexDecryptUtils.decrypt(new byte[]{}, 33));
        // 记录曝光上报
        eventReporter.trackEvent(AdEvent.VIEW, adInfo);
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    public void render(Activity activity, BaseAdInfo baseAdInfo, ViewGroup adContainer, float scale,
                       BannerAd.BannerInteractionListener iListener) {
        // The time is recorded before any check, so failure reports that follow carry it too.
        renderStartTime = System.currentTimeMillis();
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 27), HexDecryptUtils.decrypt(new byte[]{}, 78));
        adInfo = baseAdInfo;
        currentActivity = activity;
        interactionListener = iListener;
        // A null ad fails with error 2001 through notifyRenderFail, which also clears the
        // listener; scale and container are not stored in this case.
        if (adInfo == null) {
            MimoAdError error = MimoAdError.ERROR_2001;
            notifyRenderFail(error.ERROR_CODE, error.ERROR_MSG);
            AdLogger.warn(Base64DecryptUtils.decrypt(new byte[]{}, 14), Base64DecryptUtils.decrypt(new byte[]{}, 206));
            return;
        }

        adInfo.setLaunchActivity(activity);

        this.scale = scale;
        this.container = adContainer;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 248), HexDecryptUtils.decrypt(new byte[]{}, 149));
                    // false selects the plain swap in applyBannerLayout when this view's
                    // onRenderSuccess arrives.
                    useTranslation = false;
                    bannerView = new BannerTemplateView(appContext);
                    bannerView.setViewListener(AdSdkManager.this);
                    bannerView.render(activity, baseAdInfo);
                } catch (Exception e) {
                    AdLogger.error(HexDecryptUtils.decrypt(new byte[]{}, 95), HexDecryptUtils.decrypt(new byte[]{}, 30), e);
                    onRenderFailed();
                }
            }
        });
    }


    public final void startSlideAnimation(final BannerTemplateView view) {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{}, 182), Base64DecryptUtils.decrypt(new byte[]{}, 250));

        // With no current banner there is nothing to slide out, so the method returns and the new
        // view stays at its off-screen translation.
        if (bannerView == null) {
            AdLogger.warn(Base64DecryptUtils.decrypt(new byte[]{}, 167), Base64DecryptUtils.decrypt(new byte[]{}, 57));
            return;
        }

        final int screenWidth = DisplayUtil.getScreenWidth(appContext);
        // Both animators run together. On a 1080 px wide screen, the old banner moves from its
        // current translation (say 0) to -1080 while the new one moves from 1080 to 0.
        ObjectAnimator slideOut =
                ObjectAnimator.ofFloat(bannerView, Base64DecryptUtils.decrypt(new byte[]{}, 3),
                        new float[]{bannerView.getTranslationX(), -screenWidth});
        ObjectAnimator slideIn =
                ObjectAnimator.ofFloat(view, HexDecryptUtils.decrypt(new byte[]{}, 166), new float[]{screenWidth, 0f});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideOut, slideIn);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The outgoing banner is destroyed only after it has moved fully off screen, and
                // then the incoming view becomes bannerView.
                if (bannerView != null) {
                    bannerView.destroy();
                }
                bannerView = view;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the incoming view still becomes bannerView, but the outgoing one is
                // not destroyed.
                bannerView = view;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }


    /**
     * 横屏时限制 banner 宽度，并按宽度调整下载按钮的左右边距。
     */
    public final void adjustLandscapeLayout(final BannerTemplateView view) {
        // Template 1 keeps its layout in every orientation.
        if (BannerAdTemplateType.typeOf(adInfo) == BannerAdTemplateType.TEMPLATE_1) {
            return;
        }
        if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hidden until the posted task has measured and resized the view, so it never shows at
            // its first width.
            view.setVisibility(View.INVISIBLE);
            view.post(new Runnable() {
                @Override
                public void run() {
                    // banner 默认横屏大小
                    int maxW = DisplayUtil.getScreenWidth(currentActivity) * 1560 / 2340;
                    // Integer math multiplies first. For a 2340 px screen, maxW is 1560 and minW
                    // is 1080; for a 2000 px screen they are 1333 and 923.
                    int minW = DisplayUtil.getScreenWidth(currentActivity) * 1080 / 2340;
                    TextView downloadView = view.getDownLoadView();

                    if (downloadView != null) {
                        // The left margin grows in a straight line from dp2px(7.3) at minW to
                        // dp2px(7.3)+dp2px(5.1) at maxW. It uses the width before the clamp below,
                        // so widths outside the range give margins outside that span.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) downloadView.getLayoutParams();
                        // 5.1 是根据横竖屏设计稿计算出来的左边间距的偏移量
                        params.leftMargin = DisplayUtil.dp2px(view.getContext(), 5.1f)
                                * (view.getWidth() - minW) / (maxW - minW)
                                + DisplayUtil.dp2px(view.getContext(), 7.3f);
                        params.rightMargin = DisplayUtil.dp2px(view.getContext(), 10.9f);
                        downloadView.setLayoutParams(params);
                    }

                    ViewGroup.LayoutParams viewParams = view.getLayoutParams();

                    // The width is clamped to [minW, maxW]; a width already in range leaves the
                    // layout params width as it was.
                    if (view.getWidth() > maxW) {
                        viewParams.width = maxW;
                    } else if (view.getWidth() < minW) {
                        viewParams.width = minW;
                    }

                    view.setLayoutParams(viewParams);
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
