/*
 * Switches between the disabled and finish buttons of the password screen as the input grows or
 * shrinks.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	private PasswordInputFragment owner;

	SearchTextWatcher(PasswordInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fewer than 6 characters shows the disabled button: e.g. 5 characters keep finish hidden,
		// and 6 or more show finish instead.
		if (s.length() < 6) {
			owner.disableButton.setVisibility(View.VISIBLE);
			owner.finishButton.setVisibility(View.GONE);
		} else {
			owner.disableButton.setVisibility(View.GONE);
			owner.finishButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
