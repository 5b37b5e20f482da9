/*
 * Turns a chosen store into navigation to StoreDetailFragment. The store travels in a Bundle under
 * "o2oStore" with a slide-in-right enter animation and a hold exit animation.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.newo2o.LocationListDataList;

final class StoreSelectListener implements LocationListAdapter.OnStoreSelectedListener {
    private LocationListFragment fragment;

    StoreSelectListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStoreSelected(LocationListDataList store) {
        // getActivity is read at selection time, so the fragment must still be attached then.
        FragmentActivity activity = this.fragment.getActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable("o2oStore", store);
        ContentRedirectBuilder navigator  = new ContentRedirectBuilder();
        navigator.targetClass = StoreDetailFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        // The detail screen must read the store back with the same "o2oStore" key.
        navigator.arguments = bundle;
        navigator.navigate(activity);
    }
}
