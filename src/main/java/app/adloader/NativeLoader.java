/*
 * Native loader type that adds a per-placement hide to BaseAdLoader.
 */
package app.adloader;

public abstract class NativeLoader extends BaseAdLoader {

    public abstract void hide(String placement);
}
