/*
 * Click handler for a product property option that pushes the chosen property name into the SKU
 * selector.
 */
package app.ui;

import android.view.View;

public final class PropNameClickListener implements View.OnClickListener {

    private AddToCartActivity owner;
    private SkuSelectorLayout item;

    @Override
    public final void onClick(View v) {
        // Selected options are skipped, so tapping the current choice does not trigger another
        // update.
        if (!v.isSelected()) { //prevent the button from clicked twice.

            // The view's tag holds the property name. A view without a tag would throw here.
            final String name = v.getTag().toString();
            item.setPropName(name);
            item.setClicked(true);
            item.notifyChanged();
        }
    }

    PropNameClickListener(AddToCartActivity activity, SkuSelectorLayout selectorLayout) {
        owner = activity;
        item = selectorLayout;
    }
}
