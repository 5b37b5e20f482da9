/*
 * Single-method callback that hands one string value to its implementer.
 */
package app.ui;

public interface StringCallback {
    void onResult(String value);
}
