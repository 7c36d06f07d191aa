// Stand-in for the Adjust SDK: not the vendor's code; told when the attribution changes.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
