package com.xiaomi.hy.dj.fragment;

/**
 * The user is back from the payment page: ask for the order's result.
 */
public class HyQQWapFragment$1$3 implements Runnable {
    public final HyQQWapFragment$1 this$1;

    public HyQQWapFragment$1$3(HyQQWapFragment$1 payTask) {
        this.this$1 = payTask;
    }

    @Override
    public void run() {
        this.this$1.this$0.onQuery(this.this$1.this$0.orderId);
    }
}
