package app.adloader;

import com.fenvobex.lib_ad.sdk.enums.AdError;

public interface AdLoadListener {
    void onFailed(AdError error);
    void onLoaded();
    void onResult(boolean success);
}
