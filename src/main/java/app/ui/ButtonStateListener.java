package app.ui;

import android.view.View;

/**
 * Keeps the bind button and progress layout in step with the VIP member list loading.
 */
final class ButtonStateListener implements VipMemberListView.Listener {
	private MemberzoneSettingFragment owner;
	ButtonStateListener(MemberzoneSettingFragment memberzoneSettingFragment) {
		this.owner = memberzoneSettingFragment;
	}
	
	@Override
	public final void setLoading(boolean isLoading) {
		// The button is clickable only when not loading.
		this.owner.bindButton.setClickable(!isLoading);
	}
	
	@Override
	public final void onLoaded() {
		// Only normal or untyped members trigger the adapter action when loading ends. The progress
		// layout is hidden for everyone.
		if (this.owner.isNormalMember()) {
			VipMemberListView listView = this.owner.inputView;
			if (listView.adapter != null) {
				listView.adapter.refresh();
			}
		}
		this.owner.progressLayout.setVisibility(View.GONE);
	}
}
