/*
 * Callbacks that report how one show ended: a failure with its error, an impression, or a close.
 */
package app.adloader;

import com.fenvobex.lib_ad.sdk.enums.AdError;

public interface AdShowListener {
    void onShowFailed(AdError error);
    void onShown();
    void onClosed(boolean success);
}
