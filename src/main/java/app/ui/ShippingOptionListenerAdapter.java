/*
 * Bridges one shipping row's callbacks to the list view's listener and passes only the position.
 * Detail clicks become onShippingDetailClicked and selections become onShippingOptionSelected. The
 * listener is read at call time, so setting it after the rows exist still works.
 */
package app.ui;

final class ShippingOptionListenerAdapter
        implements ShippingTypeItemView.OnCheckRadioClickListener {
    private ShippingTypeListView listView;

    ShippingOptionListenerAdapter(ShippingTypeListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onShippingDetailClick(int position, ShippingTypeItem shippingTypeItem) {
        if (this.listView.listener != null) {
            this.listView.listener.onShippingDetailClicked(position);
        }
    }

    @Override
    public final void onShippingSelected(int position, ShippingTypeItem shippingTypeItem) {
        if (this.listView.listener != null) {
            this.listView.listener.onShippingOptionSelected(position);
        }
    }
}
