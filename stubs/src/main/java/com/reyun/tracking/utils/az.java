// Stand-in for the tracking SDK's debug switch: always 0, no debug.
package com.reyun.tracking.utils;

public class az {
    public static int AlFIlxdyETwJIQ() {
        return 0;
    }
}
