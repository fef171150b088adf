/*
 * Connects AdSdkManager to the AdSdkInitializer service: attachContext runs its synchronous init,
 * setFinishListener starts async init and relays completion to the callback, and initApp does
 * nothing.
 */
package app.sdk.init;

import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.lifecycle2.AdSdkInitializer;
import app.ext.FinishCallback;

@ServiceImpl
public class SdkInitializer implements AdSdkInitializer {
    @Override
    public void initApp(Application application) {

    }

    @Override
    public void setFinishListener(FinishCallback callback) {
        AdSdkManager.getInstance()
                .initAsync(
                        new AdSdkManager.InitCallback() {
                            @Override
                            public void onFinish() {
                                // A null callback still starts the async init; only the completion
                                // notice is skipped.
                                if (callback != null) {
                                    callback.onFinish();
                                }
                            }
                        });
    }

    @Override
    public void attachContext(Context context) {
        AdSdkManager.getInstance().init();
    }
}
