/*
 * Renders an HTML5 template ad into a caller's container and passes its lifecycle on to a
 * listener, an event reporter and a timing reporter. render stores the ad and container, then on
 * the main thread clears the container and builds a TemplateAdView. It either reports a render
 * error (null ad or empty template) or loads the template, adds the view and reports the show. The
 * view reports user actions through the ActionCallback from createActionCallback, which closes the
 * view, handles clicks through the click helper, or opens privacy and permission pages in
 * WebViewActivity. These paths share adInfo, container and templateView, which render sets before
 * any callback can fire.
 */
package ads.template.render;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import ads.render.core.internal.ui.template.view.TemplateAdView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import app.util.threads.ActivityUtils;
import app.util.threads.AdLogger;
import app.util.threads.AppContext;
import app.util.threads.ThreadUtils;
import adsdk.mimo.core.internal.base.utils.stats.AdReporter;
import adsdk.mimo.core.internal.base.analytics.AdEventReporter;
import adsdk.mimo.core.internal.base.click.AdClickHelper;
import adsdk.mimo.core.internal.base.data.SdkConfig;
import adsdk.mimo.core.internal.base.data.AdRecordStore;

/**
 * H5模板广告渲染器
 */
public class TemplateAdRenderer {
    /**
     * Replaced on each render call. Callbacks and reports read the current value, so after a
     * second render any events from an earlier callback are reported against the new ad.
     */
    public BaseAdInfo adInfo;
    public ViewGroup container;
    public TemplateAd.TemplateAdInteractionListener interactionListener;
    public AdEventReporter<BaseAdInfo> eventTracker;
    /**
     * Created anew on every render, even a failing one, and set to null when the ad is closed.
     */
    public TemplateAdView templateView;
    //渲染开始时间
    public long renderStartTime;
    //点击辅助工具类
    public AdClickHelper<BaseAdInfo> clickHelper;

    /**
     * The click helper gets the same event reporter, so clicks it handles and events tracked here
     * go to one reporter.
     */
    public TemplateAdRenderer() {
        Context context = AppContext.getContext();
        eventTracker = new AdEventReporter<>(context, Base64DecryptUtils.decrypt(new byte[]{
        }, 148));
        clickHelper = new AdClickHelper<>(context, eventTracker);
    }

    /**
     * 渲染广告
     * @param adInfo     广告数据
     * @param container 广告容器
     * @param callback  交互回调
     */
    public void render(BaseAdInfo adInfo, ViewGroup container, TemplateAd.TemplateAdInteractionListener callback) {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{
        }, 29), HexDecryptUtils.decrypt(new byte[]{
        }, 236));
        // Taken before the hop to the main thread, so the elapsed time reported by reportShow or
        // reportRenderError includes the wait for the main thread.
        renderStartTime = System.currentTimeMillis(); // 记录开始时间
        this.container = container;
        this.adInfo = adInfo;
        //设置拿到该广告时对应的Activity
        if (adInfo != null) {
            // Only a non-null ad gets the launch activity. A null ad is still handled inside the
            // runnable, which reports ERROR_3008.
            this.adInfo.setLaunchActivity(SdkConfig.getInstance().getLaunchActivity());
        }
        this.interactionListener = callback;

        // View work must run on the main thread. The outcome reaches the listener asynchronously,
        // so the listener may not have fired yet when render returns.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs before the checks, so a failed render still leaves the container empty.
                    TemplateAdRenderer.this.container.removeAllViews();

                    templateView = new TemplateAdView(AppContext.getContext());

                    if (adInfo == null) {
                        AdLogger.info(HexDecryptUtils.decrypt(new byte[]{
                        }, 230), Base64DecryptUtils.decrypt(new byte[]{
                        }, 173)
                        );
                        reportRenderError(MimoAdError.ERROR_3008);
                        return;
                    }
                    // A null or empty template fails the same way as a missing ad, with
                    // ERROR_3008.
                    if (TextUtils.isEmpty(adInfo.getH5Template())) {
                        AdLogger.info(Base64DecryptUtils.decrypt(new byte[]{
                        }, 131), HexDecryptUtils.decrypt(new byte[]{
                        }, 124)
                        );
                        reportRenderError(MimoAdError.ERROR_3008);
                        return;
                    }
                    templateView.setTemplateUIControllerAdListener(createActionCallback());
                    templateView.loadTemplate(adInfo.getH5Template());
                    TemplateAdRenderer.this.container.addView(templateView);
                    // Show and timing are reported as soon as the view is added, without waiting
                    // for the template to finish loading.
                    reportShow();
                } catch (Exception e) {
                    // 捕获并打印可能的异常
                    AdLogger.error(Base64DecryptUtils.decrypt(new byte[]{
                    }, 107), Base64DecryptUtils.decrypt(new byte[]{
                    }, 169), e);
                    // Any exception in the steps above becomes ERROR_3001 and goes straight to the
                    // listener, skipping the timing report that reportRenderError makes.
                    if (null != interactionListener) {
                        interactionListener.onAdRenderFailed(MimoAdError.ERROR_3001.ERROR_CODE,
                                MimoAdError.ERROR_3001.ERROR_MSG);
                    }
                }
            }
        });
    }


    /**
     * 销毁广告实例
     */
    public void destroy() {
        AdLogger.debug(HexDecryptUtils.decrypt(new byte[]{
        }, 203), HexDecryptUtils.decrypt(new byte[]{
        }, 199));
        // Releases the click helper, then empties the container. The ad, the listener and the view
        // field are left as they are.
        if (clickHelper != null) {
            clickHelper.release();
        }
        if (null != container) {
            container.removeAllViews();
        }
    }

    /**
     * 上报渲染失败
     */
    public final void reportRenderError(MimoAdError error) {
        // Builds the log message from the error code and message joined by two separators.
        String msg = HexDecryptUtils.decrypt(new byte[]{
        }, 226) + error.ERROR_CODE + HexDecryptUtils.decrypt(new byte[]{
        }, 43) + error.ERROR_MSG;
        AdLogger.info(Base64DecryptUtils.decrypt(new byte[]{
        }, 114), msg);
        // The timing report needs ad data, so a render with a null ad skips it, but the listener
        // is still told about the failure.
        if (adInfo != null) {
            AdReporter.report(adInfo.getUpId(), adInfo, HexDecryptUtils.decrypt(new byte[]{
            }, 59),
                    Base64DecryptUtils.decrypt(new byte[]{
                    }, 234), this.renderStartTime, HexDecryptUtils.decrypt(new byte[]{
                    }, 143));
        }
        if (interactionListener != null) {
            interactionListener.onAdRenderFailed(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    /**
     * 创建模板交互回调
     */
    public final ActionCallback createActionCallback() {
        return new ActionCallback() {
            @Override
            public void onClose() {
                // Removing the view and tracking CLOSE are posted to the main thread.
                // onAdDismissed is called at once on the calling thread, so the listener may run
                // before the view is removed.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(templateView);
                        templateView = null;
                        trackEvent(AdEvent.CLOSE);
                    }
                });
                if (null != interactionListener) {
                    interactionListener.onAdDismissed();
                }
            }

            @Override
            public void onUrlClick(String clickArea) {
                // The click-area string is mapped to a type. If the helper rejects the click, the
                // method returns before opening anything, tracking CLICK or notifying the
                // listener.
                ClickAreaType clickAreaType = ClickAreaType.typeOf(clickArea);
                if (!clickHelper.canClick(adInfo, clickAreaType)) {
                    return;
                }
                //打开url
                clickHelper.handleClick(adInfo, clickAreaType);
                //上报点击
                trackEvent(AdEvent.CLICK);
                //回调点击事件
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }

            @Override
            public void onPrivacyClick() {
                // Privacy and permission links share openWebPage, which ignores empty URLs.
                openWebPage(adInfo.getAppPrivacy());
            }

            @Override
            public void onPermissionClick() {
                openWebPage(adInfo.getAppPermission());
            }
        };
    }

    /**
     * 打开网页
     * @param url 跳转链接
     */
    public final void openWebPage(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The Activity is found through the container. If there is none, or it is finishing,
            // nothing opens and nothing is logged.
            ViewGroup adContainer = container;
            if (adContainer == null) {
                return;
            }
            Activity activity = ActivityUtils.getActivity(adContainer);
            if (activity != null && !ActivityUtils.isActivityFinishing(activity)) {
                // The ad is stored under its id, and the same id is passed as an extra, so the web
                // page activity can find the ad through that id.
                AdRecordStore.put(adInfo.getId(), adInfo);
                Intent intent = new Intent(activity, WebViewActivity.class);
                // The intent uses the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(HexDecryptUtils.decrypt(new byte[]{
                }, 123), adInfo.getId());
                intent.putExtra(HexDecryptUtils.decrypt(new byte[]{
                }, 195), url);
                intent.putExtra(HexDecryptUtils.decrypt(new byte[]{
                }, 5), HexDecryptUtils.decrypt(new byte[]{
                }, 231));
                activity.startActivity(intent);
                AdLogger.verbose(HexDecryptUtils.decrypt(new byte[]{
                }, 230), HexDecryptUtils.decrypt(new byte[]{
                }, 183));
            }
        } catch (Exception e) {
            AdLogger.error(Base64DecryptUtils.decrypt(new byte[]{
            }, 68), HexDecryptUtils.decrypt(new byte[]{
            }, 124), e);
        }
    }

    /**
     * 上报事件
     * @param event 事件
     */
    public final void trackEvent(AdEvent event) {
        if (eventTracker == null) {
            return;
        }
        // Only clicks carry the view's event info. All other events send just the ad data.
        if (event == AdEvent.CLICK) {
            eventTracker.trackClickEvent(event, adInfo, templateView.getViewEventInfo());
        } else {
            eventTracker.trackEvent(event, adInfo);
        }
    }

    /**
     * 上报渲染成功
     */
    public final void reportShow() {
        AdLogger.info(Base64DecryptUtils.decrypt(new byte[]{
        }, 116), Base64DecryptUtils.decrypt(new byte[]{
        }, 131));
        //上报曝光事件信息
        trackEvent(AdEvent.VIEW);
        //上报渲染耗时
        AdReporter.report(adInfo.getUpId(), adInfo, HexDecryptUtils.decrypt(new byte[]{
        }, 33),
                Base64DecryptUtils.decrypt(new byte[]{
                }, 98), this.renderStartTime, "");
        // The listener is notified after the exposure event and the render-time report have been
        // sent.
        if (null != interactionListener) {
            interactionListener.onAdShow();
        }
    }

    /**
     * 模板事件回调
     */
    public interface ActionCallback {
        /**
         * Implemented by createActionCallback. onUrlClick receives an area name that
         * ClickAreaType.typeOf turns into a click type.
         */
        void onClose();
        void onUrlClick(String clickArea);
        void onPrivacyClick();
        void onPermissionClick();
    }
}
