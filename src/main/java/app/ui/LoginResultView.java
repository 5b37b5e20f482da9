/*
 * Declares the display, navigation and input-reset calls that a login screen implements on top of
 * ActionCallback2; each message is passed as a plain string.
 */
package app.ui;

public interface LoginResultView extends ActionCallback2 {

    void showError(String errorMessage);

    void showWarning(String errorMessage);

    void hideLoading();

    void showToast(String errorMessage);

    void showInfo(String message);

    void clearInput();

    void showMessage(String message);

    void showTitle(String message);

    void navigateTo(String browserUrl);

    void finishView();

    void showDialog(String message);

    void showProgress();

    void showPrompt(String messageString);
}
