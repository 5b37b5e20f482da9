/*
 * Handles taps on discount list items shown by ComingToEndFragment. A plain click and a long click
 * both open the promotion screen for the item's promotion id, with the flag set to false. They
 * also log an analytics event, and the two events differ only in their action string.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class DeleteCallbackAdapter implements DiscountListAdapter.OnItemActionListener {

	private ComingToEndFragment fragment;

	DeleteCallbackAdapter(ComingToEndFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(PromotionDiscountWrapper wrapper) {
		FragmentActivity activity = fragment.getActivity();
		// The activity is read from the fragment at click time, not stored, so the listener stays
		// tied to the fragment.
		NavigationHelper.buildPromotionRoute(wrapper.getPromotionId(), false).navigate(activity);
		Analytics.sendEventWithoutLabel(fragment.getString(R.string.ga_category_promotion),
				fragment.getString(R.string.ga_action_select_near_promotion));
	}

	@Override
	public final void onItemLongClick(PromotionDiscountWrapper wrapper) {
		FragmentActivity activity = fragment.getActivity();
		NavigationHelper.buildPromotionRoute(wrapper.getPromotionId(), false).navigate(activity);
		Analytics.sendEventWithoutLabel(fragment.getString(R.string.ga_category_promotion),
				fragment.getString(R.string.ga_action_long_click_near_promotion));
	}

}
