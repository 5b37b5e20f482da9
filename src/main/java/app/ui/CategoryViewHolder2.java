package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for category rows. Subclasses cast the PromotionCategoryItem they receive to their own item
 * type.
 */
public abstract class CategoryViewHolder2 extends RecyclerView.ViewHolder {

  public CategoryViewHolder2(View itemView) {
    super(itemView);
  }

  /**
   * Called on every rebind, so it must reset all view state set for earlier items.
   */
  public abstract void bind(PromotionCategoryItem data);
}
