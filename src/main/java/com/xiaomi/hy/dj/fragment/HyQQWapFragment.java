/*
 * Opens an external payment page from a worker thread, then blocks that thread until the fragment
 * resumes, and then asks for the order result on the UI thread. onPay starts a PayTask. The task
 * starts an activity built from payinfo and waits on the fragment's lock. onResume notifies that
 * lock. Failures are posted back as error codes through callbackErrorcode.
 */
package com.xiaomi.hy.dj.fragment;

import android.content.Intent;
import android.net.Uri;

import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.Strings;

public class HyQQWapFragment extends BaseFragment {
    public static final String TAG = null;
    /**
     * A zero-length array used only as the monitor that PayTask waits on and onResume notifies.
     */
    byte[] lock;

    public HyQQWapFragment() {
        lock = new byte[0];
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wake the pay thread waiting for the user to come back from the external app
        synchronized (lock) {
            // notify wakes one thread waiting on lock, so a single pending PayTask continues.
            lock.notify();
        }
    }

    @Override
    public void onQuery(String jqorderid) {
        // Only an order id equal to the value Strings.getString returns for index 9 leads to an
        // action: report 181 and the matching error callback. Any other id returns without doing
        // anything.
        if (jqorderid.equals(Strings.getString(new byte[]{}, 9))) {
            ReporterUtils.getInstance().report(181);
            callbackErrorcode(181);
            return;
        }
    }

    @Override
    public void onPay(String payType, String payinfo, String client) {
        // A new thread is used because PayTask blocks in wait until the fragment resumes.
        new Thread(new PayTask(this, payinfo, payType)).start();
    }

    public static class PayTask implements Runnable {
        public final HyQQWapFragment fragment;
        public final String payinfo;
        public final String payType;

        public PayTask(HyQQWapFragment fragment, String payinfo, String payType) {
            this.fragment = fragment;
            this.payinfo = payinfo;
            this.payType = payType;
        }

        @Override
        public void run() {
            try {
                // payinfo is parsed as the intent's URI.
                Intent intent_card = new Intent(Strings.getString(new byte[]{}, 174), Uri.parse(this.payinfo));
                this.fragment.startActivity(intent_card);
            } catch (Exception e) {
                e.printStackTrace();
                // The error callback is posted to the UI thread, and the task still goes on to
                // wait below.
                this.fragment.getActivity().runOnUiThread(new ReportOpenFailed(this));
            }
            // Block until the fragment resumes after the external payment page
            synchronized (this.fragment.lock) {
                try {
                    // Released by onResume's notify. An interrupt instead goes to the catch below.
                    this.fragment.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    ReporterUtils.getInstance().report(183);
                    this.fragment.getActivity().runOnUiThread(new ReportWaitInterrupted(this));
                }
            }
            // This runs after a normal wake and after an interrupt, so a result query is posted in
            // both cases.
            this.fragment.getActivity().runOnUiThread(new QueryOrderResult(this));
        }

        /**
         * The payment page could not be opened.
         */
        public static class ReportOpenFailed implements Runnable {
            public final PayTask payTask;

            public ReportOpenFailed(PayTask payTask) {
                this.payTask = payTask;
            }

            @Override
            public void run() {
                this.payTask.fragment.callbackErrorcode(182);
            }
        }

        /**
         * The wait for the user to come back was interrupted.
         */
        public static class ReportWaitInterrupted implements Runnable {
            public final PayTask payTask;

            public ReportWaitInterrupted(PayTask payTask) {
                this.payTask = payTask;
            }

            @Override
            public void run() {
                this.payTask.fragment.callbackErrorcode(183);
            }
        }

        /**
         * The user is back from the payment page: ask for the order's result.
         */
        public static class QueryOrderResult implements Runnable {
            public final PayTask payTask;

            public QueryOrderResult(PayTask payTask) {
                this.payTask = payTask;
            }

            @Override
            public void run() {
                // Reads the fragment's orderId when this runs on the UI thread.
                this.payTask.fragment.onQuery(this.payTask.fragment.orderId);
            }
        }
    }
}
