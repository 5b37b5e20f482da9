/*
 * Holder for rows that need no data: bind ignores its argument, so the row shows only its inflated
 * layout.
 */
package app.ui;

import android.view.View;

public final class EmptyViewHolder extends BaseCartAdapter.ItemViewHolder<CartRow> {

	public EmptyViewHolder(final View itemView) {
		super(itemView);
	}

	@Override
	public final void bind(final CartRow data) {

	}
}
