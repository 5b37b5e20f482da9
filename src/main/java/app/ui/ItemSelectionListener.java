/*
 * Handles a tap on a category. It clears the adapter's previous selection and marks the tapped
 * category selected. Then it redraws that row, stores its position and value in the adapter, and
 * forwards the tap to the category listener when one is set.
 */
package app.ui;

public final class ItemSelectionListener
  implements SelectionAdapter.OnItemSelectListener
{
  private SelectionAdapter adapter;
  
  ItemSelectionListener(SelectionAdapter selectionAdapter)
  {
    this.adapter = selectionAdapter;
  }
  
  @Override
  public final void onItemClick(SelectablePromotionCategory category, int position)
  {
    SelectionAdapter.clearItemSelection(this.adapter);
    category.selected = true;
    this.adapter.notifyItemChanged(position);
    this.adapter.itemSelection.position = position;
    this.adapter.itemSelection.value = category;
    // The listener is optional; without one, only the adapter's own selection state changes.
    if (this.adapter.categoryListener != null) {
      this.adapter.categoryListener.onCategoryClick(category, position);
    }
  }
}
