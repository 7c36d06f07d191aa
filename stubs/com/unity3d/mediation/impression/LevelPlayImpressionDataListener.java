// Stand-in for Unity LevelPlay (impression data listener): not the vendor's code.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}
