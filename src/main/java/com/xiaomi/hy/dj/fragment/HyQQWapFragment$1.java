package com.xiaomi.hy.dj.fragment;

import android.content.Intent;
import android.net.Uri;

import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.Strings;

public class HyQQWapFragment$1 implements Runnable {
    public final HyQQWapFragment this$0;
    public final String val$payinfo;
    public final String val$payType;

    public HyQQWapFragment$1(HyQQWapFragment fragment, String payinfo, String payType) {
        this.this$0 = fragment;
        this.val$payinfo = payinfo;
        this.val$payType = payType;
    }

    @Override
    public void run() {
        try {
            Intent intent_card = new Intent(Strings.getString(new byte[]{}, 174), Uri.parse(this.val$payinfo));
            this.this$0.startActivity(intent_card);
        } catch (Exception e2) {
            e2.printStackTrace();
            this.this$0.getActivity().runOnUiThread(new HyQQWapFragment$1$1(this));
        }
        // Block until the fragment resumes after the external payment page
        synchronized (this.this$0.lock) {
            try {
                this.this$0.lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                ReporterUtils.getInstance().report(183);
                this.this$0.getActivity().runOnUiThread(new HyQQWapFragment$1$2(this));
            }
        }
        this.this$0.getActivity().runOnUiThread(new HyQQWapFragment$1$3(this));
    }
}
