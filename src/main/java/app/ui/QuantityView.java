/*
 * A quantity picker made of a minus button, a plus button and a text field. It starts at 1 and is
 * capped by maxQty. The text field holds the current quantity, and updateButtons derives each
 * button's enabled state and icon from a given quantity. Callers attach their own click handlers
 * through setPlusListener and setMinusListener, because the usual setOnClickListener throws.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuantityView extends LinearLayout {

    private ImageButton minusButton;
    private ImageButton plusButton;
    public TextView qtyText;
    /**
     * Defaults to 0, so until setMaxQty runs, the plus button is disabled even at quantity 1.
     */
    public int maxQty;

    public QuantityView(Context context) {
        super(context);
        initViews(context);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View main = inflate(context, R.layout.quantity_view, this);

        minusButton = (ImageButton) main.findViewById(R.id.quantity_view_minus_button);
        plusButton = (ImageButton) main.findViewById(R.id.quantity_view_plus_button);
        qtyText = (TextView) main.findViewById(R.id.quantity_view_qty_text);
        // The watcher is attached before the text is set, so it is notified of the initial "1".
        qtyText.addTextChangedListener(new QuantityTextWatcher(this));
        qtyText.setText("1");
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;

        String qty = qtyText.getText().toString();
        int oldQty = 0;
        if (qty != null) {
            // The current text must parse as an integer; anything else makes Integer.parseInt
            // throw NumberFormatException.
            oldQty = Integer.parseInt(qty);
        }

        updateButtons(oldQty);
    }

    /**
     * Writing the text also notifies the watcher, and the buttons are then refreshed for the new
     * value.
     */
    public void setQty(int newQty) {
        qtyText.setText(String.valueOf(newQty));
        updateButtons(newQty);
    }

    final void updateButtons(int newQty) {
        // With maxQty 5, quantity 1 disables minus and enables plus, quantity 3 enables both, and
        // quantity 5 disables plus.
        minusButton.setEnabled(newQty > 1);
        plusButton.setEnabled(newQty < maxQty);

        if (plusButton.isEnabled()) {
            Context plusContext = plusButton.getContext();
            AppContext.getAppResources();
            AppContext.getAppResources();
            // An enabled button gets a freshly tinted drawable; a disabled one gets its own
            // disabled image, not a tint.
            Drawable plusDrawable = ViewUtils.getTintedDrawable(plusContext, R.drawable.btn_cart_qty_add, 0xFF265626, 0xFF4CAD4C);
            plusButton.setImageDrawable(plusDrawable);
        } else {
            plusButton.setImageResource(R.drawable.btn_cart_qty_add_disabled);
        }

        if (minusButton.isEnabled()) {
            Context minusContext = minusButton.getContext();
            AppContext.getAppResources();
            AppContext.getAppResources();
            Drawable minusDrawable = ViewUtils.getTintedDrawable(minusContext, R.drawable.btn_cart_qty_reduce, 0xFF265626, 0xFF4CAD4C);
            minusButton.setImageDrawable(minusDrawable);
        } else {
            minusButton.setImageResource(R.drawable.btn_cart_qty_reduce_disabled);
        }
    }

    public void setPlusListener(View.OnClickListener plusListener) {
        plusButton.setOnClickListener(plusListener);
    }

    public void setMinusListener(View.OnClickListener minusListener) {
        minusButton.setOnClickListener(minusListener);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Throws on any call, so the whole view cannot take a click listener.
        throw new UnsupportedOperationException(" NOT SUPPORT THIS METHOD HERE! ");
    }
}
