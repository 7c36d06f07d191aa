/*
 * Abstract interstitial loader type that adds no members to BaseAdLoader.
 */
package app.adloader;

public abstract class InterstitialLoader extends BaseAdLoader {
}
