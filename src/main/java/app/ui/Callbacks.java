package app.ui;

/**
 * Callbacks that the app's helpers hand around.
 */
final class Callbacks {
    private Callbacks() {
    }

    /**
     * Told when the thing it waits for fires.
     */
    interface Listener {
        void onTriggered();
    }
}
