package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.regex.Pattern;

/**
 * A pattern of the links to mark in a text, and list helpers that the adapters share.
 */
public final class PatternHolder {
    final Pattern pattern;

    public PatternHolder(String regex) {
        // The pattern is compiled once here, so a bad regex throws PatternSyntaxException when the
        // holder is built.
        this.pattern = Pattern.compile(regex);
    }

    /**
     * Fades in each row the first time the list shows it, so rows scrolled into view for the first
     * time come in softly while rows seen before appear at once.
     */
    public static final class LoginViewIds {
        private int lastAnimatedPosition = -1;

        public LoginViewIds(RecyclerView recyclerView) {
        }

        public final void animateItemAt(int position, View view) {
            // Positions at or below the highest one already animated show at once. Scrolling back
            // never fades a row again.
            if (position <= this.lastAnimatedPosition) {
                return;
            }
            this.lastAnimatedPosition = position;
            // Alpha is set to 0 before the animation starts, so the row does not flash at full
            // opacity first.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }
}
