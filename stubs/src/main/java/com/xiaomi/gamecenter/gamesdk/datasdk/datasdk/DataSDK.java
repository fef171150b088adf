// Stand-in for the data SDK's entry: the Application it was started with.
package com.xiaomi.gamecenter.gamesdk.datasdk.datasdk;

import android.app.Application;

public class DataSDK {
    public static Application application;
}
