/*
 * Drives a flat category list where top-level PromotionCategoryItem2 rows (view type 0) can expand
 * to show their children inline (view type 1). categoryItems holds the visible rows in order.
 * categorySelection remembers the current expanded or selected parent and its row, itemSelection
 * the selected child, and selector the category whose id marks the chosen row. Expanding or
 * selecting first collapses the previous parent through clearSelection, then looks positions up
 * again because the removed children shift the rows.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class SelectionAdapter extends RecyclerView.Adapter {
	/**
	 * Compares ids only, so two different objects with the same id count as the same category.
	 */
	public static boolean isDifferentCategory(PromotionCategoryItem2 categoryItem2, PromotionCategoryItem other) {
		return categoryItem2.getCategory().getCategoryId() != other.getCategory().getCategoryId();
	}

	/**
	 * Must be set before expanding, selecting or updating state, since those methods read its
	 * category id.
	 */
	public PromotionCategoryItem selector;

	public List<PromotionCategoryItem> categoryItems;

	public CategorySelection categorySelection = new CategorySelection();
	public static final class CategorySelection extends Selection<PromotionCategoryItem2> { }

	ItemSelection itemSelection = new ItemSelection();
	public static final class ItemSelection extends Selection<SelectablePromotionCategory> { }

	public abstract static class Selection<T> {
		public T value;
		public int position;
	}

	public interface OnCategoryClickListener {
		void onCategoryClick(PromotionCategoryItem item, int position);
	}

	public interface OnCategoryActionListener {
		void onCategoryCollapse(PromotionCategoryItem2 item, int position);

		void onCategoryExpand(PromotionCategoryItem2 item);

		void onCategoryChildClick(PromotionCategoryItem2 item, int position);
	}

	public interface OnItemSelectListener {
		void onItemClick(SelectablePromotionCategory item, int position);
	}

	OnCategoryClickListener categoryListener;

	/**
	 * Deselects the remembered child and redraws its row; the stored value and position are kept.
	 */
	static void clearItemSelection(SelectionAdapter adapter) {
		SelectablePromotionCategory selected = adapter.itemSelection.value;
		int position = adapter.itemSelection.position;
		if (selected != null) {
			selected.selected = false;
			adapter.notifyItemChanged(position);
		}
	}

	// Inserts the children of the category below it and marks the child matching the selector
	static void expandCategory(SelectionAdapter adapter, PromotionCategoryItem2 category) {
		// Id equality with the selector decides which child is marked; without a match, the
		// selector's own rows are unmarked instead.
		boolean containsSelector = false;
		for (SelectablePromotionCategory child : category.children) {
			if (child.category.getCategoryId() == adapter.selector.getCategory().getCategoryId()) {
				containsSelector = true;
				break;
			}
		}
		if (containsSelector) {
			for (SelectablePromotionCategory child : category.children) {
				if (child.category.getCategoryId() == adapter.selector.getCategory().getCategoryId()) {
					child.selected = true;
					break;
				}
			}
		} else {
			adapter.updateSelectedState(false);
		}
		// The previous parent is collapsed before the lookup below because removing its children
		// shifts this parent's index. E.g. with rows [A, a1, a2, B, C] and A open, C is at 4;
		// after the collapse it is at 2, and its children are inserted from 3.
		adapter.clearSelection();
		// Stays -1 when no row has the category's id, and then no children are inserted.
		int parentPosition = -1;
		for (int i = 0; i < adapter.categoryItems.size(); i++) {
			if (adapter.categoryItems.get(i).getCategory().getCategoryId() == category.category.getCategoryId()) {
				parentPosition = i;
				break;
			}
		}
		if (parentPosition != -1) {
			adapter.categoryItems.addAll(parentPosition + 1, category.children);
			adapter.notifyItemRangeInserted(parentPosition + 1, category.children.size());
		}
		category.expanded = true;
		adapter.notifyItemChanged(parentPosition);
		adapter.categorySelection.value = category;
		adapter.categorySelection.position = parentPosition;
	}

	/**
	 * Marks the selector as chosen and redraws every row carrying its id.
	 */
	static void markSelected(SelectionAdapter adapter, boolean selected) {
		adapter.updateSelectedState(true);
	}

	static void selectCategory(SelectionAdapter adapter, PromotionCategoryItem2 category, int position) {
		adapter.clearSelection();
		// The passed position is replaced by a fresh lookup, since clearSelection may have just
		// removed rows above this category.
		position = adapter.categoryItems.indexOf(category);
		category.selected = true;
		adapter.notifyItemChanged(position);
		adapter.categorySelection.value = category;
		adapter.categorySelection.position = position;
		// Choosing a parent clears the selector's own selected flag, then reports the click with
		// the new index.
		adapter.selector.setSelected(false);
		if (adapter.categoryListener != null) {
			adapter.categoryListener.onCategoryClick(category, position);
		}
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
		CategoryViewHolder2 holder = (CategoryViewHolder2) viewHolder;
		holder.bind(categoryItems.get(position));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

		if (viewType == 0) {
			View itemView = inflater.inflate(R.layout.promotion_item_title, viewGroup, false);
			return new PromotionCategoryViewHolder(itemView, new ListItemCallbacks(this));
		}

		View itemView = inflater.inflate(R.layout.promotion_item_category_v2, viewGroup, false);
		return new PromotionSubCategoryViewHolder(itemView, new ItemSelectionListener(this));
	}

	/**
	 * Notifies every row whose id equals the selector's, which can be both a parent row and a
	 * child row.
	 */
	final void updateSelectedState(boolean selected) {
		selector.setSelected(selected);
		int position = 0;
		for (PromotionCategoryItem item : categoryItems) {
			if (item.getCategory().getCategoryId() ==
					selector.getCategory().getCategoryId()) {
				notifyItemChanged(position);
			}
			++position;
		}
	}

	final void clearSelection() {
		PromotionCategoryItem2 current = categorySelection.value;
		int position = categorySelection.position;
		if (current != null) {
			// Children are removed only when the remembered parent has some and is expanded; the
			// removed range starts right after the parent's index as found after the removal.
			if (hasExpandedItems() && current.expanded) {
				categoryItems.removeAll(current.children);
				int parentPosition = categoryItems.indexOf(current);
				notifyItemRangeRemoved(parentPosition + 1, current.children.size());
				notifyItemChanged(parentPosition);
			}
			current.expanded = false;
			current.selected = false;
			notifyItemChanged(position);
		}
	}

	private boolean hasExpandedItems() {
		PromotionCategoryItem2 category = categorySelection.value;
		return category != null && category.children != null && category.children.size() > 0;
	}

	@Override
	public final int getItemViewType(int position) {
		// Any entry that is not a PromotionCategoryItem2 is drawn as a sub-category row.
		if (categoryItems.get(position) instanceof PromotionCategoryItem2) {
			return 0;
		}

		return 1;
	}

	@Override
	public final int getItemCount() {
		return categoryItems.size();
	}
}
