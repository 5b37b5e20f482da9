/*
 * When the member list view has benefits text, opens a TitleFragment through
 * ContentRedirectBuilder with that HTML passed as an argument; a null text makes the click do
 * nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class HtmlLinkClickListener implements View.OnClickListener {

	private VipMemberListView owner;

	HtmlLinkClickListener(VipMemberListView vipMemberListView) {
		this.owner = vipMemberListView;
	}

	@Override
	public final void onClick(View v) {
		if (owner.benefitsText != null) {
			Context context = owner.getContext();
			Bundle arguments = new Bundle();
			arguments.putString("com.torlanix.extra.html", owner.benefitsText);
			ContentRedirectBuilder builder = ContentRedirectBuilder.create(
				TitleFragment.class
			);
			builder.arguments = arguments;
			builder.navigate(context);
		}
	}
}
