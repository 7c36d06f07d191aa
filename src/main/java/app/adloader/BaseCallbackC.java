package app.adloader;

public abstract class BaseCallbackC extends BaseAdLoader {
}
