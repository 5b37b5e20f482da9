package app.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * The member zone's change-password row: a phone-and-password member goes to the change-password
 * screen; a Facebook or third-party member, who has no password here, gets a notice instead.
 */
final class ContentClickListener implements View.OnClickListener
{

	private ContentHost.ContentHostListener owner;

	ContentClickListener(ContentHost.ContentHostListener holderCallback)
	{
		this.owner = holderCallback;
	}

	@Override
	public final void onClick(View view)
	{
		// Clicks are ignored while the owner's menu view is visible.
		boolean menuViewIsVisible = owner.view.getVisibility() == View.VISIBLE;

		if (menuViewIsVisible)
		{
			return;
		}

		// Torlanix logins go straight to the redirect. Facebook and third-party logins get a
		// confirmation dialog first, and any other source does nothing.
		if (AppSession.getInstance().getLoginType().code == LoginType.Torlanix.code)
		{
			ContentRedirectBuilder.create(ChangePasswordFragment.class).navigate(owner.activity);
		}
		else if (AppSession.getInstance().getLoginType().code == LoginType.Facebook.code)
		{
			new AlertDialog.Builder(owner.activity).setMessage(owner.activity.getString(R.string.facebook_logout_dialog_hint))
					.setPositiveButton(owner.activity.getString(R.string.ok), new FacebookConfirmListener(this)).show();
		}
		else if (AppSession.getInstance().getLoginType().code == LoginType.ThirdParty.code)
		{
			new AlertDialog.Builder(owner.activity).setMessage(owner.activity.getString(R.string.third_party_logout_dialog_hint))
					.setPositiveButton(owner.activity.getString(R.string.ok), new ThirdPartyConfirmListener(this)).show();
		}
	}
}
