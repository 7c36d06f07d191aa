package app.adloader;

public abstract class TrackableEventCallbackA extends BaseAdLoader {

    public abstract void onEvent(String eventName);
}
