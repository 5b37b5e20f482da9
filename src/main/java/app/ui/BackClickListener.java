/*
 * Routes a click to SearchActivity's onBackPressed, so the view acts like the system Back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
