package app.adloader;

public abstract class BaseCallbackB extends BaseAdLoader {
}
