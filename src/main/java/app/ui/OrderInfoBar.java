/*
 * Compound bar that inflates the order_info_bar layout into itself and exposes its child views as
 * public fields for callers to fill. Every constructor calls initViews, so the fields are set
 * whichever constructor the layout system uses.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderInfoBar extends LinearLayout {
	public View	leftContainer;
	public TextView	leftText;
	public ImageView icon;
	public View divider;
	public View emptyView;
	public View infoView;
	public View detailView;
	public TextView linkTextView;

	public OrderInfoBar(Context context) {
		super(context);
		initViews();
	}

	public OrderInfoBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public OrderInfoBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With a non-null root, inflate attaches the layout to this view and returns this, so the
		// lookups below search the bar itself.
		View root = inflater.inflate(R.layout.order_info_bar, this);
		leftContainer = root.findViewById(R.id.order_info_bar_left_container);
		icon = (ImageView) root.findViewById(R.id.order_info_bar_icon);
		leftText = (TextView) root.findViewById(R.id.order_info_bar_left_text);
		divider = root.findViewById(R.id.order_info_bar_divider);
		emptyView = root.findViewById(R.id.order_info_bar_empty);
		// infoView is the same view object as leftContainer, not a separate child.
		infoView = leftContainer;
		detailView = root.findViewById(R.id.order_info_bar_detail);
		linkTextView = (TextView) root.findViewById(R.id.order_info_bar_link);
	}

	public void setLeftText(String text) {
		leftText.setText(text);
	}
}
