// Stand-in for ironSource LevelPlay (native ad): not the vendor's code; loadAd fills on the main looper as
// LevelPlayStandIn steers, with a title, body, advertiser, call to action and icon; NativeAdLayout reports its
// impression (listener, then impression data) and clicks; destroyAd drops it.
package com.ironsource.mediationsdk.ads.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayStandIn;

/**
 * Only the content is invented: the title and body are built from the network name and placement,
 * the call to action is always Install, the icon is a plain gray drawable, and withActivity
 * ignores its argument.
 */
public final class LevelPlayNativeAd {
    private final String placementName;
    private LevelPlayNativeAdListener listener;
    private LevelPlayAdInfo auction;
    private AdInfo adInfo;
    private String title;
    private String body;
    private String advertiser;
    private String callToAction;
    private Image icon;

    private LevelPlayNativeAd(String placementName, LevelPlayNativeAdListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    public void loadAd() {
        // The fill is drawn when loadAd is called, so LevelPlayStandIn controls changed before the
        // delayed answer do not alter it.
        LevelPlayAdInfo filled = LevelPlayStandIn.auction(placementName);
        LevelPlayStandIn.answer(placementName, () -> {
            if (listener == null) return;
            if (filled == null) {
                listener.onAdLoadFailed(this, new IronSourceError(LevelPlayStandIn.NO_FILL, "No ads to show"));
                return;
            }
            auction = filled;
            adInfo = new AdInfo(filled.getAuctionId(), filled.getAdNetwork(), filled.getRevenue());
            title = filled.getAdNetwork() + " native ad";
            body = "An ad for " + placementName + " from " + filled.getAdNetwork();
            advertiser = filled.getAdNetwork();
            callToAction = "Install";
            icon = new Image(new ColorDrawable(Color.GRAY));
            listener.onAdLoaded(this, adInfo);
        });
    }

    public void destroyAd() {
        listener = null;
        auction = null;
        adInfo = null;
        title = null;
        body = null;
        advertiser = null;
        callToAction = null;
        icon = null;
    }

    void reportImpression() {
        // An ad that was destroyed or never filled reports nothing.
        if (listener == null || adInfo == null) return;
        listener.onAdImpression(this, adInfo);
        LevelPlayStandIn.reportImpression(auction, placementName, "stand-in native", placementName);
    }

    void reportClick() {
        if (listener != null && adInfo != null) listener.onAdClicked(this, adInfo);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public static final class Builder {
        private String placementName;
        private LevelPlayNativeAdListener listener;

        public Builder withActivity(Activity activity) {
            return this;
        }

        public Builder withPlacementName(String placementName) {
            this.placementName = placementName;
            return this;
        }

        public Builder withListener(LevelPlayNativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LevelPlayNativeAd build() {
            return new LevelPlayNativeAd(placementName, listener);
        }
    }
}
