package com.jd.ad.sdk.core.express.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JadRectangleSkipViewTest {
    private JadRectangleSkipView view;
    private View finished;
    private View clicked;

    @Before
    public void showView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new JadRectangleSkipView(activity);
        activity.setContentView(view);
    }

    private void setup(int count) {
        view.setup(count, new JadRectangleSkipView.SkipListener() {
            @Override
            public void onCountdownFinished(View v) {
                finished = v;
            }

            @Override
            public void onClick(View v) {
                clicked = v;
            }
        });
    }

    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void countsDownWhileFocusedThenFinishes() {
        setup(2);
        view.startCountdown();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.count);
        assertEquals("2", view.countView.getText().toString());

        view.onWindowFocusChanged(false);
        seconds(1);
        assertEquals(1, view.count);

        view.onWindowFocusChanged(true);
        seconds(1);
        assertEquals(0, view.count);
        assertNull(finished);

        seconds(1);
        assertSame(view, finished);
        assertEquals("0", view.countView.getText().toString());
    }

    @Test
    public void clickReachesListener() {
        setup(2);
        view.performClick();
        assertSame(view, clicked);
    }

    @Test
    public void countOutOfRangeStartsFromFive() {
        setup(31);
        view.startCountdown();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, view.count);
    }
}
