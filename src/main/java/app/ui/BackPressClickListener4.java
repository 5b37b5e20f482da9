/*
 * Sends a tap on the attached view to the activity's back handling, so it behaves like the system
 * back button.
 */
package app.ui;

import android.view.View;

final class BackPressClickListener4 implements View.OnClickListener {
    private ContentActivity activity;

    BackPressClickListener4(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
