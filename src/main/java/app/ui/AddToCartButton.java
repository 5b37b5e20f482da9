package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The add-to-cart button of a sale page. A tap opens the option and quantity panel
 * (AddToCartActivity) for the page, loading the page first when only its id is known. The
 * background is a level list: 0 can be added, 1 not on sale yet, 2 sold out.
 */
public class AddToCartButton extends Button implements View.OnClickListener {

    /**
     * Hears when the button starts to open the panel, and when it has opened it or given up.
     */
    public interface ConfirmDialogListener {
        void onAddToCartStarted();

        void onAddToCartFinished();
    }

    /**
     * Which panel the button opens.
     */
    public abstract static class Mode {
        abstract String getAction();

        /**
         * Adding to the cart from a product list that the cart leads to, such as a promotion's.
         */
        public static final class Default extends Mode {
            @Override
            final String getAction() {
                return "com.torlanix.product.SHOPPINGCART_ADD_TO_CART";
            }
        }

        /**
         * Adding to the cart from a list of the member's own, such as the wish list.
         */
        public static final class AddToCartMode extends Mode {
            @Override
            final String getAction() {
                return "com.torlanix.product.ADD_TO_CART";
            }
        }

        /**
         * Adding a promotion's product from the promotion's page.
         */
        public static final class PromotionDetailMode extends Mode {
            @Override
            final String getAction() {
                return "com.torlanix.product.PROMOTION_DETAIL";
            }
        }
    }

    /**
     * Opens the Default panel unless setMode chose another.
     */
    private Mode mode = new Mode.Default();
    /**
     * Stays 0 until a setter runs, so a tap before that asks for page 0.
     */
    private int salePageId;
    private SalePage salePage;
    private ConfirmDialogListener listener;

    public AddToCartButton(Context context) {
        super(context);
        init();
    }

    public AddToCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.add_to_cart_button_background);
        setText(R.string.add_to_cart);
        setOnClickListener(this);
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * The page to add; a page set here is dropped, so a tap loads the page with this id.
     */
    public final void setSalePageId(int salePageId) {
        this.salePageId = salePageId;
        this.salePage = null;
    }

    /**
     * salePage.data must not be null here, although openPanel copes with a loaded page that has no
     * data.
     */
    public final void setSalePage(SalePage salePage) {
        this.salePage = salePage;
        this.salePageId = salePage.data.Id;
    }

    public final void setonAddShoppingCartListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener hears the start before either path, and every path ends in finished(), so
        // each start is paired with one finish.
        if (listener != null) {
            listener.onAddToCartStarted();
        }
        if (salePage != null) {
            openPanel(salePage);
        } else {
            // The loaded page is not kept, so every tap loads it again. The subscriber ends in
            // openPanel or finished.
            TorlaNixApiClient.getSalePage(salePageId).subscribe(new AddToCartSalePageSubscriber(this));
        }
    }

    /**
     * Opens the panel for a page on sale; a page that is not tells the user so.
     */
    final void openPanel(SalePage salePage) {
        // Status is matched by the enum's name against StatusDef. Missing data, or any status
        // other than Normal or SoldOut, gets the generic failure toast.
        if (salePage.data != null && SalePageStatus.Normal.name().equals(salePage.data.StatusDef)) {
            NavigationHelper.startSalePage(getContext(), mode.getAction(), salePage.data);
        } else if (salePage.data != null && SalePageStatus.SoldOut.name().equals(salePage.data.StatusDef)) {
            AppHelper.showLongToast(getContext(), getContext().getString(R.string.now_Soldout_2));
        } else {
            AppHelper.showLongToast(getContext(), getContext().getString(R.string.addtocart_error_action_fail));
        }
        // Runs after every branch, including the toasts.
        finished();
    }

    final void finished() {
        if (listener != null) {
            listener.onAddToCartFinished();
        }
    }
}
