/*
 * Compound view that inflates an add-to-cart button and restyles it according to a sale page's
 * status. initView creates a progress dialog and wires the button to an AddToCartCallback, which
 * reads this view's progressDialog and listener fields to show progress and report a finished add.
 * setSalepage is the only place the button receives its sale page, and only for the Normal status.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.data.model.salepage.SalePage;

public class AddToCartView extends LinearLayout {

    private AddToCartButton button;

    public interface OnAddShoppingCartListener {

        void onAddShoppingCart();
    }

    /**
     * Package-private so AddToCartCallback can notify it; it may stay null, which the callback
     * checks.
     */
    OnAddShoppingCartListener listener;
    ProgressDialog progressDialog;

    public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
        this.listener = listener;
    }

    public AddToCartView(Context context) {
        super(context);
        initView();
    }

    public AddToCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddToCartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

        // Created first, so it exists before any button event can reach AddToCartCallback.
        this.progressDialog = new ProgressDialog(this.getContext());

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mView = mInflater.inflate(R.layout.cell_add_to_cart_v2, this, true);

        this.button = (AddToCartButton) mView.findViewById(R.id.layout_add_to_cart_button);
        this.button.setMode(new AddToCartButton.Mode.Default());
        this.button.setonAddShoppingCartListener(new AddToCartCallback(this));

        ViewUtils.setDefaultStyle(this.button, -11752116, -4210753);
    }

    /**
     * Maps the page's StatusDef to a SalePageStatus and picks one of four branches; any other
     * status leaves the view as it was. Example: a SoldOut page disables both views, selects
     * background level 2 and clears the outer click listener.
     */
    public void setSalepage(SalePage salePage, StateCallback callback) {
        SalePageStatus status = SalePageStatus.valueOf(salePage.data.StatusDef);

        // Closed or unlisted pages change nothing on this view; only the optional callback is
        // told.
        if (status == SalePageStatus.IsClosed || status == SalePageStatus.UnListing) {
            if(callback != null) {
                callback.onUnavailable();
            }

        } else if (status == SalePageStatus.NoStart) {
            setEnabled(false);
            // NoStartClickListener's onClick does nothing, so this listener only replaces any
            // earlier one.
            setOnClickListener(new NoStartClickListener(this));
            this.button.setEnabled(false);
            // Level 1 here and level 2 for sold out select different states of the button's
            // background drawable.
            this.button.getBackground().setLevel(1);
            this.button.setText(R.string.shoppingcart_NoStart_Style);
            this.button.setTextColor(-1);

        } else if (status == SalePageStatus.SoldOut) {
            setEnabled(false);
            setOnClickListener(null);
            this.button.setEnabled(false);
            this.button.getBackground().setLevel(2);
            this.button.setText(R.string.now_Soldout_2);

        } else if (status == SalePageStatus.Normal) {
            setEnabled(true);
            setOnClickListener(null);
            this.button.setEnabled(true);
            // Only this branch, the one where the button is enabled, passes the sale page on to
            // it.
            this.button.setSalePage(salePage);
            this.button.setText(R.string.reserved_product);
        }
    }

    public interface StateCallback {

        void onUnavailable();
    }
}
