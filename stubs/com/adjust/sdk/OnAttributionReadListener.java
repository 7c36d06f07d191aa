// Stand-in for the Adjust SDK: not the vendor's code; gets the answer of Adjust.getAttribution.
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
