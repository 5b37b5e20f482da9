/*
 * Form callbacks for a submit with username, telephone and password, for an error, or for a
 * changed field.
 */
package app.ui;

public interface TripleStringCallback {
    void onFormSubmitted(String username, String telephone, String password);
    void onFormError(String errorMessage, String label);
    void onFormChanged(String value, String label);
}
