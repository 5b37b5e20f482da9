/*
 * Provides the action-bar cart button with a count badge. onCreateActionView inflates the
 * actionmenu_cart layout and colours the button and badge. It gives the badge a layered background
 * with a border and a fill colour. It then reads the stored cart count from cartStore's
 * preferences once, showing the badge only when the count is above zero. Clicks on the whole view,
 * the button or the badge all go to onClick, which opens the cart through NavigationHelper.
 */
package com.torlanix;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;

import app.ui.AppContext;
import app.ui.BadgeAnimator;
import app.ui.NavigationHelper;
import app.ui.ShoppingCartCounter;
import app.ui.ViewUtils;

public class ShoppingCartActionProvider extends ActionProvider implements android.view.View.OnClickListener {

	/**
	 * Wraps the preferences that hold the cart count. It is created in the constructor, so it
	 * exists before onCreateActionView reads it.
	 */
	public ShoppingCartCounter.CountPreferences cartStore;
	private final Context context;
	/**
	 * Stays null until onCreateActionView has inflated the layout.
	 */
	public BadgeAnimator cartCountView;

	public ShoppingCartActionProvider(Context context) {
		super(context);
		this.context = context;
		cartStore = new ShoppingCartCounter.CountPreferences(context);
	}

	@Override
	public View onCreateActionView() {
		View view = LayoutInflater.from(context).inflate(com.torlanix.R.layout.actionmenu_cart, null);
		// The button id comes from the imported com.facebook.R, while the layout and the other ids
		// come from com.torlanix.R.
		ImageButton button = (ImageButton) view.findViewById(R.id.button);
		AppContext.getAppResources();
		AppContext.getAppResources();
		// A colour int of -1 is opaque white (0xFFFFFFFF).
		ViewUtils.setButtonColors(button, -1, -1);

		cartCountView = (BadgeAnimator) view.findViewById(com.torlanix.R.id.count);
		AppContext.getAppResources();
		cartCountView.setTextColor(-1);

		view.setOnClickListener(this);
		button.setOnClickListener(this);
		cartCountView.setOnClickListener(this);

		LayerDrawable backgroundDrawable = (LayerDrawable) this.getContext().getResources().getDrawable(com.torlanix.R.drawable.actionmenu_notification_background);
		GradientDrawable innerDrawable = (GradientDrawable) backgroundDrawable.findDrawableByLayerId(com.torlanix.R.id.actionmenu_notification_background_border);
		innerDrawable.setColor(-1);
		GradientDrawable solidDrawable = (GradientDrawable) backgroundDrawable.findDrawableByLayerId(com.torlanix.R.id.actionmenu_notification_background_fill);
		AppContext.getAppResources();
		solidDrawable.setColor(-55472);
		cartCountView.setBackgroundDrawable(backgroundDrawable);

		final int count;
		// A missing count key is treated as 0, which hides the badge.
		if (cartStore.preferences.contains(ShoppingCartCounter.CountPreferences.KEY_COUNT)) {
			count = cartStore.preferences.getInt(ShoppingCartCounter.CountPreferences.KEY_COUNT, 0);
		} else {
			count = 0;
		}
		if (cartCountView != null) {
			// A count of zero or below hides the badge with GONE, so it takes no space; otherwise
			// the number is shown as text.
			if (count > 0) {
				cartCountView.setVisibility(View.VISIBLE);
				cartCountView.setText(String.valueOf(count));
			} else {
				cartCountView.setVisibility(View.GONE);
			}
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		NavigationHelper.openCart(context);
	}
}
