package app.ui;

/**
 * Fragments which implement this interface can perform a manual refresh.
 */
public interface Refreshable2 {
  /**
   * Triggers a manual refresh on request.
   */
  void refresh();
}
