/*
 * Declares a single no-argument callback, onAction, for implementers to supply.
 */
package app.ui;

public interface ActionCallback {
	void onAction();
}
