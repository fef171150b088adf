/*
 * Contract for a popup ad that is shown inside a host and reports view and visibility changes to a
 * listener until dismissed.
 */
package app.ad.popup;

import android.view.View;

import app.ad.sdk.core.impl.receiver.PopupHost;

public interface AdPopupCallback {

    void show(PopupHost popupHost, ViewActionListener listener);

    void dismiss();

    interface ViewActionListener {
        void onViewShown(View adView);

        void onViewHidden(View adView);

        void onShown();

        void onHidden();
    }
}
