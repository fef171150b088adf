package com.xiaomi.hy.dj.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HyQQWapFragmentTest {
    private ActivityController<Activity> controller;
    private HyQQWapFragment fragment;
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void addFragment() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        fragment = new HyQQWapFragment();
        fragment.payCallback = codes::add;
        controller.get().getFragmentManager().beginTransaction().add(fragment, "pay").commitNow();
    }

    /** The paying thread, once it waits for the user to come back. */
    private static Thread waitingPayThread() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement frame : thread.getStackTrace()) {
                    if (frame.getClassName().equals(HyQQWapFragment.PayTask.class.getName())
                            && thread.getState() == Thread.State.WAITING) {
                        return thread;
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no paying thread waits");
    }

    /** The user comes back: the fragment resumes and the paying thread ends. */
    private void userComesBack(Thread payThread) throws InterruptedException {
        controller.pause().resume();
        payThread.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payOpensPageWaitsForUserThenQueriesOrder() throws InterruptedException {
        fragment.onPay("qqwap", "https://pay.example/order?id=1", "client");
        Thread payThread = waitingPayThread();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://pay.example/order?id=1"), started.getData());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.isEmpty());

        userComesBack(payThread);
        assertEquals(List.of(181), codes);
    }

    @Test
    public void queryReportsOnlyAnEmptyOrderId() {
        fragment.onQuery("order-1");
        assertTrue(codes.isEmpty());

        fragment.onQuery(fragment.orderId);
        assertEquals(List.of(181), codes);
        assertEquals("report 181", ShadowLog.getLogsForTag(ReporterUtils.TAG).get(0).msg);
    }

    @Test
    public void pageThatCannotOpenCalls182() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        fragment.orderId = "order-1";

        fragment.onPay("qqwap", "https://pay.example/order?id=1", "client");
        Thread payThread = waitingPayThread();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(182), codes);

        userComesBack(payThread);
        assertEquals(List.of(182), codes);
    }
}
