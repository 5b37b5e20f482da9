/*
 * Screen contract that adds title, subtitle, message and error text display to the callbacks it
 * inherits.
 */
package app.ui;

public interface CategoryView extends ActionCallback2 {
    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showMessage(String message);

    void showError(String errorMessage);
}
