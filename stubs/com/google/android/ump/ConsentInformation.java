// Stand-in for Google UMP consent (consent information): not the vendor's code; an info update answers on the
// main looper as ConsentStandIn steers, and once it has succeeded ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    private boolean canRequestAds;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        boolean succeeds = ConsentStandIn.updateSucceeds;
        ConsentStandIn.post(() -> {
            if (succeeds) {
                canRequestAds = true;
                onSuccess.onConsentInfoUpdateSuccess();
            } else {
                onFailure.onConsentInfoUpdateFailure(new FormError(ConsentStandIn.UPDATE_FAILED,
                        "Consent info update failed"));
            }
        });
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
