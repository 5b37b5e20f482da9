/*
 * Receives a selected title string through its single method, onTextSelected.
 */
package app.ui;

public interface TextCallback {
    void onTextSelected(String title);
}
