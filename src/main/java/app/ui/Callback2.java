/*
 * Callback with a single completion signal and no result or error value.
 */
package app.ui;

public interface Callback2 {
    void onComplete();
}
