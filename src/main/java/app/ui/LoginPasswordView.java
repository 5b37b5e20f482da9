package app.ui;

/**
 * View contract for the password step of the log-in.
 */
public interface LoginPasswordView extends ActionCallback2
{

    void showProgress();

    void showMessage(String message);

    void setButtonState(boolean visible,boolean enable);

    void showError(String error);

    void dismiss();

    /**
     * Called once for each wrong password; the fragment counts every call.
     */
    void showToast(String msg);
}
