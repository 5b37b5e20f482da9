package app.ui;

/**
 * Fragments which implement this interface perform check on themselves to determine if data are ready for next step.
 */
public interface Checkable {
  /**
   * Clears the check state so the fragment can be checked again.
   */
  void reset();
  boolean isReady();
}
