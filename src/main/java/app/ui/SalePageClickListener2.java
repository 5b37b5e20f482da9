/*
 * Listener that, once an info-module detail item is ready, opens ProductPlusAdapter as an activity
 * for that item's sale page, sliding the new screen in from the right while the current one holds.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataItemListModel;

final class SalePageClickListener2
	implements InfomoduleAdapter.InfomoduleDataListener {

	private InfomoduleDetailFragment fragmentHolder;
	SalePageClickListener2(InfomoduleDetailFragment fragment) {
		fragmentHolder  = fragment;
	}

	@Override
	public final void onDataItemsReady(InfomoduleCommonDetailDataItemListModel data) {
		FragmentActivity activity = fragmentHolder.getActivity();
		// Only SalePageId comes from the data; the remaining arguments are fixed.
		Bundle extras = ProductPlusAdapter.createArguments(data.SalePageId, -1, PageSource.Shop, null);
		ActivityNavigator navigator = new ActivityNavigator();
		navigator.enterAnim = R.anim.activity_slide_in_right;
		navigator.exitAnim = R.anim.activity_hold;
		navigator.activityClass = ProductPlusAdapter.class;
		navigator.extras = extras;
		navigator.navigate(activity);
	}
}
