// Stand-in for Google Mobile Ads (paid event listener): not the vendor's code.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
