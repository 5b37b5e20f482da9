/*
 * Login screen contract that adds to ActionCallback2 ways to show toasts, dialogs, messages and
 * errors, and to dismiss progress.
 */
package app.ui;

public interface LoginView extends ActionCallback2 {
    void showToast(String message);

    void showDialog(String message, LoginCallback callback);

    void showMessage(String message, boolean isFinish);

    void dismissProgress();

    void showError(String message);
}
