/*
 * Callback that receives an error message, a label and whether the checked value was valid.
 */
package app.ui;

public interface BooleanResultCallback {
    void onResult(String errorMessage, String label, boolean isValid);
}
