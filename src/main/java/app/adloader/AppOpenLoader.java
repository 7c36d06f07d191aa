/*
 * Abstract app-open loader type that adds no members to BaseAdLoader.
 */
package app.adloader;

public abstract class AppOpenLoader extends BaseAdLoader {
}
