package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;

/**
 * The product page's bottom bar. Its buttons follow the page's state: add to cart and buy now
 * while on sale, a share button first for a page sold only after sharing, a reminder before the
 * sale starts, and a plain notice when sold out.
 */
public class BottomButtonBar extends LinearLayout implements View.OnClickListener {

    /**
     * Chooses which buttons and status line setMode shows.
     */
    public enum BottomButtonMode {
        NORMAL, NO_START, SOLD_OUT, SHARE_TO_BUY
    }

    /**
     * What the bar's buttons ask the page to do.
     */
    public interface OnButtonClickListener {
        void onAddToCart();

        void onBuyNow();

        void onShare();

        void onRemind();
    }

    /**
     * Clicks are ignored until this is set.
     */
    public SalePage salePage;
    /**
     * Kept so that setIsShare can reapply the current mode.
     */
    private BottomButtonMode mode = BottomButtonMode.NORMAL;
    /**
     * Whether the page has been shared, which opens buying for a share-to-buy page.
     */
    private boolean isShare;
    private OnButtonClickListener listener;
    private View addToCartButton;
    private View buyNowButton;
    private View shareButton;
    private View remindButton;
    private TextView statusText;

    public BottomButtonBar(Context context) {
        super(context);
        init();
    }

    public BottomButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Inflated straight into this bar, which must happen before the lookups below can find the
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_button_bar, this, true);
        addToCartButton = findViewById(R.id.bottom_button_bar_add_to_cart);
        buyNowButton = findViewById(R.id.bottom_button_bar_buy_now);
        shareButton = findViewById(R.id.bottom_button_bar_share);
        remindButton = findViewById(R.id.bottom_button_bar_remind);
        statusText = (TextView) findViewById(R.id.bottom_button_bar_status);
        addToCartButton.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        remindButton.setOnClickListener(this);
    }

    public final void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public final void setSalePage(SalePage salePage) {
        this.salePage = salePage;
    }

    public final void setIsShare(boolean isShare) {
        this.isShare = isShare;
        // Reapplies the current mode, because sharing changes which buttons a SHARE_TO_BUY page
        // shows.
        setMode(this.mode);
    }

    public final void setMode(BottomButtonMode mode) {
        this.mode = mode;
        // A SHARE_TO_BUY page offers the buy buttons only once shared; until then only the share
        // button shows in their place.
        boolean canBuy = mode == BottomButtonMode.NORMAL || (mode == BottomButtonMode.SHARE_TO_BUY && isShare);
        addToCartButton.setVisibility(canBuy ? VISIBLE : GONE);
        buyNowButton.setVisibility(canBuy ? VISIBLE : GONE);
        shareButton.setVisibility(mode == BottomButtonMode.SHARE_TO_BUY && !isShare ? VISIBLE : GONE);
        remindButton.setVisibility(mode == BottomButtonMode.NO_START ? VISIBLE : GONE);
        // Only NO_START and SOLD_OUT show a status line; NORMAL and SHARE_TO_BUY hide it.
        if (mode == BottomButtonMode.NO_START) {
            statusText.setText(R.string.shoppingcart_NoStart_Style);
            statusText.setVisibility(VISIBLE);
        } else if (mode == BottomButtonMode.SOLD_OUT) {
            statusText.setText(R.string.now_Soldout_2);
            statusText.setVisibility(VISIBLE);
        } else {
            statusText.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Nothing can be bought until the page has loaded.
        if (listener == null || salePage == null) {
            return;
        }
        // Views are matched by identity against the ones found in init.
        if (view == addToCartButton) {
            listener.onAddToCart();
        } else if (view == buyNowButton) {
            listener.onBuyNow();
        } else if (view == shareButton) {
            listener.onShare();
        } else if (view == remindButton) {
            listener.onRemind();
        }
    }
}
