// Stand-in for ironSource LevelPlay (native ad media view): not the vendor's code; an inflatable container.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LevelPlayMediaView extends FrameLayout {
    public LevelPlayMediaView(Context context) {
        super(context);
    }

    public LevelPlayMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
