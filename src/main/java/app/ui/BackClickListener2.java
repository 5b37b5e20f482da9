/*
 * Click listener that hands every click to the held HomeActivity's back-press handling, so the
 * view acts like the system back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    private HomeActivity activity;

    BackClickListener2(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    // 回上一頁
    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
