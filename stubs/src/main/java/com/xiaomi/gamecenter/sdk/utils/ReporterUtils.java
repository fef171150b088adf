// Stand-in for the payment SDK's reporter: it logs each code it is given.
package com.xiaomi.gamecenter.sdk.utils;

import android.util.Log;

public class ReporterUtils {
    public static final String TAG = "ReporterUtils";
    public static ReporterUtils instance;

    public static synchronized ReporterUtils getInstance() {
        if (instance == null) {
            instance = new ReporterUtils();
        }
        return instance;
    }

    public void report(int code) {
        Log.i(TAG, "report " + code);
    }
}
