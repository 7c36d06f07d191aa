package app.adloader;

public final class EmptyMarker {
}
