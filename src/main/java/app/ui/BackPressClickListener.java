/*
 * Click listener that, on any click, calls onBackPressed on the BaseActionBarActivity passed to
 * its constructor, so the clicked view acts as a back button.
 */
package app.ui;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    private BaseActionBarActivity personalInfoActivity;
    BackPressClickListener(BaseActionBarActivity baseActionBarActivity) {
        this.personalInfoActivity = baseActionBarActivity;
    }
    @Override
    public final void onClick(View view) {
        BaseActionBarActivity baseActionBarActivity = personalInfoActivity;
        baseActionBarActivity.onBackPressed();
    }
}
