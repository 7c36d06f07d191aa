// Stand-in for the Adjust SDK: not the vendor's code; gets the answer of Adjust.getAdid.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
