/*
 * Launches the sale page detail screen from a click, carrying the SalePage given at construction
 * in a Bundle through ActivityNavigator with slide-in and hold animations.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.salepage.SalePage;

/**
 * Opens SalePageDetailActivity for the page captured at bind time, passing it as a parcelable extra.
 */
final class SalePageClickListener3 implements View.OnClickListener {
    private SalePageHeaderHolder holder;
    private SalePage salePage;

    SalePageClickListener3(SalePageHeaderHolder holder, SalePage salePage) {
        this.holder = holder;
        // SalePageHeaderHolder.bind creates a new instance on every bind, so the captured page is
        // the one most recently bound.
        this.salePage = salePage;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.context;
        SalePage page = this.salePage;
        Bundle bundle = new Bundle();
        // The page goes in as a Parcelable under this fixed key, so it reaches the new activity as
        // a parcel rather than by reference.
        bundle.putParcelable("com.torlanix.product.extra.salePage", page);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = SalePageDetailActivity.class;
        navigator.extras = bundle;
        navigator.navigate(context);
    }
}
