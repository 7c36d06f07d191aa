package app.adloader;

public abstract class StringEventCallback extends BaseAdLoader {

    public abstract void onEvent(String eventName);
}
