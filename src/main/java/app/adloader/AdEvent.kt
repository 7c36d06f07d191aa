package app.adloader

/**
 * Load state of an ad loader.
 */
enum class AdEvent {
    IDLE,
    LOADING,
    LOADED,
    FAILED,
    TIMEOUT,
    HIDDEN
}
