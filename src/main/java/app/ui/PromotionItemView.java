/*
 * Inflates promote_item_view into itself and holds the item-click listener that its click handlers
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class PromotionItemView extends RelativeLayout {
    /**
     * Initialised after super() in every constructor; inflate with attachToRoot true returns this
     * view, so contentView is the container itself.
     */
    public View contentView = LayoutInflater.from(getContext()).inflate(R.layout.promote_item_view, this, true);
    /**
     * Null until setOnPromoteItemClickListener runs; the free-gift handler checks for null before
     * calling it.
     */
    PromotionAdapterHolder.OnPromoteItemClickListener promoteItemListener;

    public PromotionItemView(Context context) {
        super(context);
    }

    public PromotionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromotionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPromoteItemClickListener(PromotionAdapterHolder.OnPromoteItemClickListener promoteItemListener) {
        this.promoteItemListener = promoteItemListener;
    }
}
