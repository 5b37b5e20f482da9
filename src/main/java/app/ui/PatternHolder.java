package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * List helpers that the adapters share.
 */
public final class PatternHolder {

    /**
     * Fades in each row the first time the list shows it, so rows scrolled into view for the first
     * time come in softly while rows seen before appear at once.
     */
    public static final class LoginViewIds {
        private int lastAnimatedPosition = -1;

        public LoginViewIds(RecyclerView recyclerView) {
        }

        public final void animateItemAt(int position, View view) {
            if (position <= this.lastAnimatedPosition) {
                return;
            }
            this.lastAnimatedPosition = position;
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }
}
