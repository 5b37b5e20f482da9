/*
 * Hides the soft keyboard whenever the LoginFragment's scroll view reports a scroll, using the
 * window token of the phone field.
 */
package app.ui;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class KeyboardHideListener implements ObservableScrollView.OnScrollListener {
    KeyboardHideListener(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }
    
    private LoginFragment owner;

    @Override
    public final void onScrollChanged2() {
        Context context = this.owner.activity;
        View phoneEditText = this.owner.phoneEditText;
        // hideSoftInputFromWindow needs the token of the window the keyboard serves. The phone
        // field's token is used, and 0 passes no hide flags.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder tokenBinder = phoneEditText.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(tokenBinder, 0);
    }
}
