/*
 * Contract for ad views that bind ad data, handle clicks and close.
 */
package app.ad.view.contract;

import app.report.AdViewData;

public interface CloseableAdView {
    void setOnCloseListener(CloseListener closeListener);

    void bindAdData(AdViewData adViewData);
    void onClick();
    void close();
}
