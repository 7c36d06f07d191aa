// Stand-in for ironSource LevelPlay (native ad layout, the inflated root of nb_layout_native): not the vendor's code;
// registering an ad makes its views report clicks and reports the impression on the main looper.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unity3d.mediation.LevelPlayStandIn;

/**
 * The impression is posted as soon as views are registered, without waiting for the layout to be
 * attached or visible; the setters only store views, so a view set after registering gets no click
 * listener.
 */
public class NativeAdLayout extends FrameLayout {
    private View titleView;
    private View bodyView;
    private View callToActionView;
    private ImageView iconView;
    private LevelPlayMediaView mediaView;

    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public LevelPlayMediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(LevelPlayMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void registerNativeAdViews(LevelPlayNativeAd nativeAd) {
        for (View view : new View[] {titleView, bodyView, callToActionView, iconView, mediaView}) {
            if (view != null) view.setOnClickListener(v -> nativeAd.reportClick());
        }
        LevelPlayStandIn.post(nativeAd::reportImpression);
    }
}
