/*
 * A RecyclerView adapter base that leaves the item list, view types and holder creation to
 * subclasses through three abstract methods. Binding casts each holder to BaseItemViewHolder and
 * hands it the ThemeItem at that position. It then passes the position and item view to a tracker
 * built from the RecyclerView in the constructor. Holders keep their bound item so a click can
 * report it.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseItemRecyclerAdapter extends RecyclerView.Adapter {

	protected BaseItemRecyclerAdapter(RecyclerView recyclerView) {
		viewTracker = new PatternHolder.LoginViewIds(recyclerView);
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder from createItemViewHolder must be a BaseItemViewHolder, or this cast throws
		// ClassCastException.
		BaseItemViewHolder baseHolder = (BaseItemViewHolder) holder;
		ThemeItem listItem = this.getItems().get(position);
		baseHolder.bindItem(listItem);
		viewTracker.animateItemAt(position, baseHolder.itemView);
	}

	@Override
	public int getItemCount() {
		return getItems().size();
	}

	protected abstract List<ThemeItem> getItems();

	protected abstract int getItemType(int position);

	protected abstract BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

	public abstract static class BaseItemViewHolder<T extends ThemeItem> extends RecyclerView.ViewHolder {
		protected ThemeItem item;
		protected ThemeItemClickListener itemClickListener;

		public BaseItemViewHolder(View itemView, ThemeItemClickListener itemClickListener) {
			super(itemView);
			this.itemClickListener = itemClickListener;
		}

		public void bindItem(T item) {
			this.item = item;
		}

		/**
		 * Does nothing when no listener was given; before the first bind it reports a null item.
		 */
		protected final void notifyItemClicked() {
			if (itemClickListener != null) {
				itemClickListener.onItemClick(item);
			}
		}
	}

	private PatternHolder.LoginViewIds viewTracker;
}
