/*
 * Wraps a PromotionCategoryItem as a list entry that always reports type 6.
 */
package app.ui;

public final class ListItemModel implements Typed<ListItemModel> {

    public PromotionCategoryItem model;

    public ListItemModel(PromotionCategoryItem data) {
        this.model = data;
    }

    @Override
    public final int getType() {
        return 6;
    }

}
