/*
 * Callback pair that tells a listener to show or hide a progress indicator.
 */
package app.ui;

public interface ProgressListener {
    public void onShow();
    public void onHide();
}
