/*
 * Adapter whose rows come from the package-visible items list. Each item's getItemType picks the
 * view holder, and binding hands the item and its position to an ItemViewHolder3. Nothing here
 * notifies RecyclerView, so code that changes items must do that itself.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class CartAdapter2 extends RecyclerView.Adapter {

	ArrayList<TypedListItem> items = new ArrayList<>();

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final TypedListItem item = items.get(position);
		((ItemViewHolder3) holder).bind(item, position);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Types 0, 1 and 2 map to the title, count and badge layouts. Any other type falls back to
		// the count layout, so an unknown type still gets a holder.
		switch (viewType) {
			case 0:
				return new ItemViewHolder3.TitleViewHolder(inflater.inflate(R.layout.span_item_title, parent, false));

			case 1:
				return new ItemViewHolder3.CountViewHolder(inflater.inflate(R.layout.span_item_count, parent, false));

			case 2:
				return new ItemViewHolder3.BadgeViewHolder(inflater.inflate(R.layout.span_item_badge, parent, false));

			default:
				return new ItemViewHolder3.CountViewHolder(inflater.inflate(R.layout.span_item_count, parent, false));
		}
	}

	@Override
	public final int getItemViewType(int position) {
		return items.get(position).getItemType();
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
}
