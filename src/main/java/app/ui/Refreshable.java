/*
 * Single-method contract: implementers act when refresh is called.
 */
package app.ui;

public interface Refreshable {
    abstract void refresh();
}
