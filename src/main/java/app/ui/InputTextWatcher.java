package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the input's error look as soon as the text changes, and hands each change on to the
 * watchers kept in the layout's items.
 */
final class InputTextWatcher implements TextWatcher {
    private AnimatedInputLayout layout;

    InputTextWatcher(AnimatedInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Every item must be a TextWatcher, or this cast fails while the user is typing.
        for (Object item : AnimatedInputLayout.getItems(this.layout)) {
            ((TextWatcher) item).beforeTextChanged(text, start, count, after);
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The error look is cleared before the items run, so an item that sets an error again for
        // this change keeps it.
        this.layout.resetState();
        for (Object item : AnimatedInputLayout.getItems(this.layout)) {
            ((TextWatcher) item).onTextChanged(text, start, before, count);
        }
    }

    @Override
    public final void afterTextChanged(Editable text) {
        for (Object item : AnimatedInputLayout.getItems(this.layout)) {
            ((TextWatcher) item).afterTextChanged(text);
        }
    }
}
