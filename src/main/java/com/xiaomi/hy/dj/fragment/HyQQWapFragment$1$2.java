package com.xiaomi.hy.dj.fragment;

/**
 * The wait for the user to come back was interrupted.
 */
public class HyQQWapFragment$1$2 implements Runnable {
    public final HyQQWapFragment$1 this$1;

    public HyQQWapFragment$1$2(HyQQWapFragment$1 payTask) {
        this.this$1 = payTask;
    }

    @Override
    public void run() {
        this.this$1.this$0.callbackErrorcode(183);
    }
}
