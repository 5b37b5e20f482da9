/*
 * Watches a text field and toggles the login fragment's hint and confirm button based on length.
 * Under 6 characters the hint shows and the button hides, and 6 or more does the reverse. For
 * example, "abcde" shows the hint, while "abcdef" shows the button. Only onTextChanged acts.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MinLengthTextWatcher implements TextWatcher
{
    private LoginPasswordFragment owner;

    MinLengthTextWatcher(final LoginPasswordFragment dialogOwner)
    {
        this.owner = dialogOwner;
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2,
            final int n3)
    {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3)
    {
        if (charSequence.length() < 6)
        {
            owner.hintView.setVisibility(View.VISIBLE);
            owner.confirmButton.setVisibility(View.GONE);
            return;
        }
        owner.hintView.setVisibility(View.GONE);
        owner.confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void afterTextChanged(final Editable editable)
    {
    }
}
