package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done key on the phone field logs in as the log-in button does.
 */
final class EditListener implements TextView.OnEditorActionListener {
    private LoginFragment fragment;

    EditListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the done action logs in, and returning true consumes it. Other actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LoginFragment.onLoginButtonClicked(this.fragment);
            return true;
        }
        return false;
    }
}
