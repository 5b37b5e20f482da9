/*
 * Callback contract with one no-argument method that runs an action when called.
 */
package app.ui;

public interface ActionCallback3 {
	void onAction();
}
