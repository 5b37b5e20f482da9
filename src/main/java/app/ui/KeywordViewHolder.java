/*
 * View holder that shows a TitleItem's value in a single text view; bind casts the item, so it
 * must only receive TitleItem instances.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.R;

public final class KeywordViewHolder extends ItemViewHolder
{
	private TextView keywordText;

	public KeywordViewHolder(View itemView)
	{
		super(itemView);

		keywordText = (TextView) itemView.findViewById(R.id.shop_search_keyword_text);
	}

	@Override
	public final void bind(Item item, int position)
	{
		TitleItem title = (TitleItem) item;

		keywordText.setText(title.value);
	}
}
