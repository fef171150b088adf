/*
 * Shows a splash-screen skip button with a countdown, built by inflating a layout into this
 * FrameLayout and holding its number view. setup or setTotalCount stores the start count and the
 * listener and sends clicks to that listener. startCountdown posts countdownTask, which shows the
 * count and lowers it once a second while the window has focus. When the count drops below zero it
 * calls onCountdownFinished and stops. Detaching from the window removes any pending tick.
 */
package com.jd.ad.sdk.core.express.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dw.wxpk.mi.R;

import java.util.Locale;

/**
 * 类功能 开屏跳过视图
 */
public class JadRectangleSkipView extends FrameLayout {
        /**
         * Read at click time and when the countdown ends, so a later setup call replaces it; null
         * means nothing is notified.
         */
        public SkipListener listener;

        /**
         * 计时数字
         */
        public TextView countView;

        /**
         * 总计时
         */
        public int count;

        /**
         * 窗口是否有焦点
         */
        public boolean windowFocused = true;

        public JadRectangleSkipView(Context context) {
                super(context);
                // Every constructor inflates the layout, so countView is set before startCountdown
                // can run.
                inflateLayout(context);
        }

        public JadRectangleSkipView(Context context, AttributeSet attrs) {
                super(context, attrs);
                inflateLayout(context);
        }

        public JadRectangleSkipView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
                inflateLayout(context);
        }

        public JadRectangleSkipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
                super(context, attrs, defStyleAttr, defStyleRes);
                inflateLayout(context);
        }

        @Override
        public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // Ends the one-second repost chain; without it a pending tick could still run and
                // report finish after the view is gone.
                removeCallbacks(countdownTask);
        }

        /**
         * 监听 窗口焦点变化事件，防止计时不准
         *
         * @param hasWindowFocus 是否有焦点
         */
        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
                super.onWindowFocusChanged(hasWindowFocus);
                // countdownTask reads this flag, so while focus is lost the same number is shown
                // again each second and the countdown pauses.
                windowFocused = hasWindowFocus;
        }

        /**
         * 默认5秒的倒计时
         *
         * @param listener 倒计时监听者
         */
        public void setTotalCount(SkipListener listener) {
                setup(5, listener);
        }

        private void inflateLayout(Context context) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // With a null parent the root's layout params from the XML are not applied;
                // addView then gives it FrameLayout defaults.
                final View root = inflater.inflate(R.layout.ns6, null);
                countView = root.findViewById(R.id.tv_count);
                addView(root);
        }

        public void startCountdown() {
                // A count outside 1..30, including 0 when setup was never called, falls back to 5;
                // for example 31 becomes 5.
                if (count < 1 || count > 30) {
                        count = 5;
                }
                post(countdownTask);
        }

        public void setup(int totalCount, SkipListener listener) {
                this.count = totalCount;
                this.listener = listener;

                // The click goes through the listener field, not the argument, so it follows
                // whichever listener was stored last.
                setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (JadRectangleSkipView.this.listener != null) {
                                        JadRectangleSkipView.this.listener.onClick(v);
                                }
                        }
                });
        }

        public Runnable countdownTask = new Runnable() {

                @Override
                public void run() {
                        if (countView == null) return;
                        // The number is shown before it is lowered. With count 3 and focus kept,
                        // it shows 3, 2, 1, 0, and after 0 the count is -1 and finish fires, about
                        // 4 seconds after start.
                        countView.setText(String.format(Locale.getDefault(), "%d", count));
                        if (windowFocused) {
                                count--;
                        }
                        if (count < 0) {
                                // No repost happens on this branch, so each running chain reports
                                // finish once.
                                if (listener != null) {
                                        listener.onCountdownFinished(JadRectangleSkipView.this);
                                }
                        } else {
                                postDelayed(countdownTask, 1000);
                        }
                }
        };

        /**
         * 获取当前焦点
         *
         * @return 当前是否拥有焦点
         */
        public boolean isWindowFocusedFlag() {
                // Gives the last value from onWindowFocusChanged, or true if focus has never
                // changed.
                return windowFocused;
        }

        /**
         * 跳过监听者
         */
        public interface SkipListener {
                /**
                 * 倒计时完成时回调
                 *
                 * @param view 跳过视图
                 */
                void onCountdownFinished(View view);

                /**
                 * 点击事件回调
                 *
                 * @param view 跳过视图
                 */
                void onClick(View view);
        }
}
