/*
 * Abstract rewarded loader type that adds no members to BaseAdLoader.
 */
package app.adloader;

public abstract class RewardedLoader extends BaseAdLoader {
}
