/*
 * Binds a StringListItem into a wrapping row of tappable text labels, one per string in its values
 * list, and passes the tapped label's text to the shared ItemClickListener. Each bind rebuilds
 * every label. The holder itself is the click listener for all the labels, so onClick reads the
 * text back from the clicked view and does not keep an index.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.R;

public final class CategoryTagViewHolder extends ItemViewHolder implements View.OnClickListener
{
	private FlowLayout tagLayout;

	private StringListItem item;
	private SearchHistoryAdapter.ItemClickListener itemClickListener;

	public CategoryTagViewHolder(View itemView, SearchHistoryAdapter.ItemClickListener itemClickListener)
	{
		super(itemView);
		tagLayout = (FlowLayout) itemView.findViewById(R.id.shop_search_tag_layout);
		this.itemClickListener = itemClickListener;
	}

	@Override
	public final void bind(Item item, int position)
	{
		this.item = (StringListItem) item;

		// Holders are reused, so the labels from the previous bind are removed first; without
		// this, labels from earlier rows would pile up.
		tagLayout.removeAllViews();

		Context context = AppContext.getInstance();

		// All labels created below share this one params object.
		FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		int textColor = Color.parseColor("#666666");
		for (String label : this.item.values) {
			TextView labelText = new TextView(context);
			labelText.setText(label);
			labelText.setLayoutParams(params);
			labelText.setBackgroundResource(R.drawable.shop_search_tag_container);
			labelText.setTextColor(textColor);
			labelText.setTextSize(13);
			labelText.setOnClickListener(this);
			labelText.setSingleLine();
			labelText.setEllipsize(TextUtils.TruncateAt.END);
			tagLayout.addView(labelText);
		}
	}

	@Override
	public final void onClick(View view)
	{
		if (itemClickListener != null) {
			// This cast holds because only the TextViews added in bind get this listener.
			itemClickListener.onTagClick(((TextView) view).getText().toString());
		}
	}
}
