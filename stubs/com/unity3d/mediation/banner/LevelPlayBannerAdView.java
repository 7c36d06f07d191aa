// Stand-in for Unity LevelPlay (banner view): not the vendor's code; loadAd fills on the main looper as
// LevelPlayStandIn steers and shows a plain creative of the configured size; once the loaded view is on screen
// (attached to a shown window) it reports displayed, then impression data, once a fill.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayStandIn;

/**
 * No creative is fetched: a TextView with the network name is shown instead, and destroy blocks
 * any callback still queued from an earlier load or display.
 */
public class LevelPlayBannerAdView extends FrameLayout {
    private final String adUnitId;
    private final Config config;
    private LevelPlayBannerAdViewListener listener;
    private LevelPlayAdInfo loaded;
    private boolean destroyed;

    public LevelPlayBannerAdView(Context context, String adUnitId, Config config) {
        super(context);
        this.adUnitId = adUnitId;
        this.config = config;
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        LevelPlayAdInfo filled = LevelPlayStandIn.auction(adUnitId);
        LevelPlayStandIn.answer(adUnitId, () -> {
            if (destroyed || listener == null) return;
            if (filled == null) {
                listener.onAdLoadFailed(new LevelPlayAdError(adUnitId, LevelPlayStandIn.NO_FILL, "No ads to show"));
                return;
            }
            removeAllViews();
            addView(creative(filled));
            loaded = filled;
            listener.onAdLoaded(filled);
            // Calling this right after the load covers a view that is already on screen;
            // onAttachedToWindow covers one attached later.
            displayIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayIfShown();
    }

    /** The loaded creative counts as displayed the first time it is on screen. */
    private void displayIfShown() {
        LevelPlayAdInfo shown = loaded;
        if (shown == null || destroyed || !isShown()) return;
        loaded = null;
        LevelPlayStandIn.post(() -> {
            if (!destroyed && listener != null) listener.onAdDisplayed(shown);
        });
        LevelPlayStandIn.post(() -> {
            if (!destroyed) LevelPlayStandIn.reportImpression(shown, adUnitId, "stand-in banner", null);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }

    private TextView creative(LevelPlayAdInfo info) {
        // The config size is in dp, so the default 320 by 50 banner at density 2 is laid out at
        // 640 by 100 pixels.
        float density = getResources().getDisplayMetrics().density;
        TextView view = new TextView(getContext());
        view.setText(info.getAdNetwork());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams((int) (config.adSize.getWidth() * density),
                (int) (config.adSize.getHeight() * density), Gravity.CENTER));
        return view;
    }

    public static final class Config {
        final LevelPlayAdSize adSize;

        Config(LevelPlayAdSize adSize) {
            this.adSize = adSize;
        }

        public static final class Builder {
            private LevelPlayAdSize adSize = LevelPlayAdSize.BANNER;

            public Builder setAdSize(LevelPlayAdSize adSize) {
                this.adSize = adSize;
                return this;
            }

            public Config build() {
                return new Config(adSize);
            }
        }
    }
}
