/*
 * One-method callback for objects that can refresh their content.
 */
package app.ui;

public interface Refreshable4 {
    void refresh();
}
