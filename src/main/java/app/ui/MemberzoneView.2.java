package app.ui;

/**
 * View contract for the member-zone screen.
 */
public interface MemberzoneView extends ActionCallback2
{

    void showProgress();

    void showMessage(String message);

    void setButtonState(boolean visible,boolean enable);

    void showError(String error);

    void dismiss();

    void showToast(String msg);
}
