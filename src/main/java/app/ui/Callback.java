/*
 * Single-method callback that signals some work has finished.
 */
package app.ui;

public interface Callback {
  void onDone();
}
