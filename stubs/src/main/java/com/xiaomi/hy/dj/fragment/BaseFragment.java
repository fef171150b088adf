// Stand-in for the payment SDK's BaseFragment (a billing service, not rebuilt): it never reports a payment as made.
package com.xiaomi.hy.dj.fragment;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /** Whoever opened the payment hears its error codes here. */
    public interface PayCallback {
        void onError(int code);
    }

    /** The order this payment was opened for, "" when none. */
    public String orderId = "";

    public PayCallback payCallback;

    public abstract void onQuery(String orderId);

    public abstract void onPay(String payType, String payinfo, String client);

    public void callbackErrorcode(int code) {
        if (payCallback != null) {
            payCallback.onError(code);
        }
    }
}
