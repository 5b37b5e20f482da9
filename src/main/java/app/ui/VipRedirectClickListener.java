/*
 * Click listener that opens PolicyFragment with an empty argument bundle, but only while the
 * holder's view is not visible.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

final class VipRedirectClickListener implements View.OnClickListener {

    private ContentHost.ContentHostListener holder;

    VipRedirectClickListener(ContentHost.ContentHostListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        boolean loadingVisible;
        // 0 is View.VISIBLE, so the flag is true for INVISIBLE or GONE, and clicks do nothing
        // while the view is shown.
        if (holder.view.getVisibility() != 0) {
            loadingVisible = true;
        } else {
            loadingVisible = false;
        }
        if (loadingVisible) {
            ContentRedirectBuilder redirectBuilder = ContentRedirectBuilder.create(PolicyFragment.class);
            Bundle bundle = new Bundle();
            redirectBuilder.arguments = bundle;
            redirectBuilder.navigate(holder.activity);
        }
    }
}
