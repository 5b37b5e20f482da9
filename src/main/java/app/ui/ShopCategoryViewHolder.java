/*
 * Shows a ContentItem's value and reports a tap anywhere on the row to the ItemClickListener,
 * passing the item and position stored by the most recent bind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.R;

public final class ShopCategoryViewHolder extends ItemViewHolder implements View.OnClickListener
{
	private TextView labelText;

	private int position;
	private ContentItem item;
	private SearchHistoryAdapter.ItemClickListener itemClickListener;

	public ShopCategoryViewHolder(View itemView, SearchHistoryAdapter.ItemClickListener itemClickListener)
	{
		super(itemView);

		labelText = (TextView) itemView.findViewById(R.id.shop_search_shop_category_label);

		this.itemClickListener = itemClickListener;
		// The whole row is the click target, not just the label.
		itemView.setOnClickListener(this);
	}

	@Override
	public final void bind(Item item, int position)
	{
		this.item = (ContentItem) item;
		// Stored so that onClick can report which row was tapped; a tap before the first bind
		// would report a null item and position 0.
		this.position = position;

		labelText.setText(this.item.value);
	}

	@Override
	public final void onClick(View view)
	{
		if (itemClickListener != null) {
			itemClickListener.onItemClick(item, position);
		}
	}
}
