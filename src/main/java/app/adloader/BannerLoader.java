/*
 * Banner loader type that adds a per-placement hide to BaseAdLoader.
 */
package app.adloader;

public abstract class BannerLoader extends BaseAdLoader {

    public abstract void hide(String placement);
}
