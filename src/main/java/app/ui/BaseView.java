package app.ui;

/**
 * Base of the view interfaces that a presenter talks to.
 */
public interface BaseView {
}
