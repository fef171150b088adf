package com.xiaomi.hy.dj.fragment;

import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.Strings;

public class HyQQWapFragment extends BaseFragment {
    public static final String TAG = null;
    byte[] lock;

    public HyQQWapFragment() {
        lock = new byte[0];
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wake the pay thread waiting for the user to come back from the external app
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void onQuery(String jqorderid) {
        if (jqorderid.equals(Strings.getString(new byte[]{}, 9))) {
            ReporterUtils.getInstance().report(181);
            callbackErrorcode(181);
            return;
        }
    }

    @Override
    public void onPay(String payType, String payinfo, String client) {
        new Thread(new HyQQWapFragment$1(this, payinfo, payType)).start();
    }
}
