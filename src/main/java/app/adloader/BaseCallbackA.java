package app.adloader;

public abstract class BaseCallbackA extends BaseAdLoader {
}
