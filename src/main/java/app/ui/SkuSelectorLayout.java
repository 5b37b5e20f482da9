/*
 * Shows the option buttons of one SKU property in rows that wrap at a width taken from
 * ColumnWidthCalculator, and forms a chain with other selectors through setNextNotifier. addItem
 * takes buttons from the adapter. notifyChanged clears the selection and picks a button, stores
 * its tag in propName, reports through the callback, then notifies the next selector. The selector
 * with no successor matches buttons against the callback's combined value; when no click drove the
 * change, it also disables buttons whose available quantity is zero or less. The adapter, the
 * callback and, for that last selector, the SKU helper must be set first.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SkuSelectorLayout extends LinearLayout implements SkuPropertyMap.ChainedNotifier {

    public String propName;
    public SkuItemAdapter adapter;

    private SkuPropertyMap.SkuValueCallback callback;
    private boolean clicked;
    private SkuPropertyMap salePageSKUHelper;
    private SkuPropertyMap.ChainedNotifier nextNotifier;

    private int currentRowWidth;
    private int maxRowWidth;
    private LinearLayout currentRow;
    private Context context;

    public SkuSelectorLayout(Context context) {

        super(context);

        ColumnWidthCalculator calculator = new ColumnWidthCalculator(context);
        maxRowWidth = calculator.getAvailableWidth();
        // Starting full means the first addItem call always opens a row, because every item adds
        // at least 15.
        currentRowWidth = maxRowWidth;

        this.context = context;
    }

    public SkuSelectorLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        ColumnWidthCalculator calculator = new ColumnWidthCalculator(context);
        maxRowWidth = calculator.getAvailableWidth();
        currentRowWidth = maxRowWidth;

        this.context = context;
    }


    public void setPropName(String propName) {

        this.propName = propName;
    }

    public void setAdapter(SkuItemAdapter adapter) {

        this.adapter = adapter;
    }

    public void setSalePageSKUHelper(SkuPropertyMap ssh) {

        this.salePageSKUHelper = ssh;
    }

    private LinearLayout createRow() {

        LinearLayout row = new LinearLayout(context);

        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        row.setOrientation(LinearLayout.HORIZONTAL);

        return row;
    }

    public final void addItem(LayoutInflater inflater, int itemIndex, PropNameClickListener clickListener) {

        int buttonPadding = 15;

        View child = this.adapter.createButton(inflater, itemIndex);

        // Each button's width counts as its measured size plus 15.
        child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int newItemWidth = child.getMeasuredWidth() + buttonPadding;

        child.setOnClickListener(clickListener);

        // An item wider than a whole row still gets a row of its own, and the item after it then
        // opens another row.
        boolean needCreateNewRow = (this.currentRowWidth + newItemWidth) > this.maxRowWidth;
        if (needCreateNewRow) {
            this.currentRowWidth = 0;
            this.currentRow = createRow();
            this.addView(currentRow);
        }

        this.currentRowWidth += newItemWidth;
        this.currentRow.addView(child);

        this.adapter.attachView(child);
    }

    private void clearSelection() {

        // Rows are the direct children and the buttons are their children, so this resets every
        // button, disabled ones included.
        for (int found = 0; found < this.getChildCount(); ++found) {
            View childRowView = this.getChildAt(found);

            if (childRowView instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) childRowView).getChildCount(); ++j) {
                    View childItemView = ((ViewGroup) childRowView).getChildAt(j);
                    childItemView.setSelected(false);
                }
            }
        }
    }

    @Override
    public void setNextNotifier(SkuPropertyMap.ChainedNotifier next) {

        this.nextNotifier = next;
    }

    public void setClicked(boolean clicked) {

        this.clicked = clicked;
    }

    @Override
    public final void notifyChanged() {

        clearSelection();

        String selectedPropValue = "";

        // clicked works only once and is cleared here, so later notifications take the
        // availability path unless setClicked(true) is called again.
        if (this.clicked) {
            this.clicked = false;

            for (View child : this.adapter.getViews()) {

                String comparedValue = this.propName;

                if (nextNotifier == null) {
                    // The leading semicolons make the match whole-segment: for the value "red;XL",
                    // ";red;XL" ends with ";XL" but not with ";L", so a button tagged L is not
                    // selected.
                    String skuId = this.callback.getValue();

                    // In the last selector the button is matched by the last part of the
                    // combined SKU value.
                    if ((";" + skuId).endsWith(";" + child.getTag().toString())) {
                        child.setSelected(true);
                        break;
                    }

                } else if (child.getTag().toString().equals(comparedValue)) {
                    child.setSelected(true);
                    break;
                }
            }
        } else {
            boolean isAlreadyFound = false;

            for (View child : this.adapter.getViews()) {

                if (nextNotifier == null) {
                    // propName is set to each candidate's tag before getValue, so the value
                    // reflects that candidate; a SKU missing from skuIdToPosition is looked up at
                    // position -1.
                    this.setPropName(child.getTag().toString());
                    String skuId = this.callback.getValue();

                    SkuPropertyMap helper = this.salePageSKUHelper;
                    AppHelper.noOp();
                    int availableQty = helper.getAvailableQty(helper.skuIdToPosition.get(skuId) != null
                                                              ? helper.skuIdToPosition.get(skuId).intValue()
                                                              : -1);

                    if (availableQty <= 0) {

                        child.setSelected(false);
                        child.setEnabled(false);
                    } else {
                        child.setEnabled(true);

                        // Only the first button with quantity is selected; later ones stay enabled
                        // but unselected.
                        if (!isAlreadyFound) {
                            isAlreadyFound = true;
                            child.setSelected(true);
                            selectedPropValue = child.getTag().toString();
                        }
                    }
                } else {

                    // Picks the first button that is still enabled and keeps the enabled states
                    // left by earlier notifications, because this branch never disables a button.
                    if (!isAlreadyFound && child.isEnabled()) {

                        isAlreadyFound = true;
                        child.setSelected(true);
                        child.setEnabled(true);
                        this.setPropName(child.getTag().toString());
                        break;
                    }
                }
            }

            // If no button has quantity, propName keeps the tag of the last button tried in the
            // loop.
            if ((nextNotifier == null) && (isAlreadyFound)) {
                this.setPropName(selectedPropValue);
            }
        }

        // Runs before the chain continues, so the next selector is notified only after this
        // selector's choice has been reported.
        callback.onValueChanged();

        if (nextNotifier != null) {
            this.nextNotifier.notifyChanged();
        }
    }

    public void setCallback(SkuPropertyMap.SkuValueCallback callback) {

        this.callback = callback;
    }
}
