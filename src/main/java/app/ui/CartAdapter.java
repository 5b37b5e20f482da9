/*
 * RecyclerView adapter for the cart list. Rows live in the public items list, and each row's
 * getItemType becomes its view type. onCreateViewHolder maps each type code to a holder class and
 * a layout, and binding passes the row at the position to that holder's bind. The listener field
 * is handed to each holder that takes one when the holder is created. The activity is used only to
 * build the placeholder view for unknown types. Callers fill items and, as RecyclerView requires,
 * notify the adapter after changing it.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final public class CartAdapter extends BaseCartAdapter {
    /**
     * Passed into the holders that take a listener, in onCreateViewHolder.
     */
    public interface CartItemListener {
        void onSalePageChanged(CartItemModel item);

        void onSalePageAction(CartItemModel item);

        void onSalePageSelected(CartItemModel item);

        void onSalePageRemoved(CartItemModel item);

        void onMessage(int type, String message);

        void onViewHolderAction(RecyclerView.ViewHolder viewHolder);

        void onRefresh();

        public void onCheckout();
    }

    private FragmentActivity activity;

    /**
     * Raw list of CartRow objects. Every read casts to CartRow, so any other element fails with
     * ClassCastException at type lookup or bind.
     */
    public ArrayList items = new ArrayList<CartRow>();
    /**
     * Read only when a holder is created. A value assigned later is not passed to holders that
     * already exist, so set it before the list is first laid out.
     */
    public CartItemListener listener;

    public CartAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onBindViewHolder(BaseCartAdapter.ItemViewHolder holder, int position) {
        // Row and holder match because both come from the same row: getItemType chose the holder
        // class, and bind receives that row.
        holder.bind((CartRow) items.get(position));
    }

    @Override
    final public BaseCartAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCartAdapter.ItemViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Literal codes equal the TYPE_ constants below. Several types share a layout: both
        // temperature headers use the freezer header layout, and 10003, 10004 and 10007 use the
        // new card layout.
        switch (viewType) {
            case 10001:
                viewHolder = new RefrigeratedHeaderViewHolder(inflater.inflate(R.layout.item_shoppingcart_freezer_header, null));
                break;
            case 10002:
                viewHolder = new FrozenHeaderViewHolder(inflater.inflate(R.layout.item_shoppingcart_freezer_header, null));
                break;
            case 10003:
                viewHolder = new ProductShippingViewHolder(inflater.inflate(R.layout.item_shoppingcart_new_card, null), listener);
                break;
            case 10004:
                viewHolder = new SalePageViewHolder(inflater.inflate(R.layout.item_shoppingcart_new_card, null), listener);
                break;
            case 10007:
                viewHolder = new DeliveryViewHolder(inflater.inflate(R.layout.item_shoppingcart_new_card, null), listener);
                break;
            case 10010:
                // 10010 is the type DeliveryItem reports, so delivery rows get this holder with
                // the delivery layout.
                viewHolder = new SalePageGroupViewHolder(inflater.inflate(R.layout.item_shoppingcart_delivery, null), listener);
                break;
            case 10011:
                viewHolder = new CouponViewHolder(inflater.inflate(R.layout.item_shoppingcart_ecoupon, null), listener);
                break;
            case 10012:
                // Both promotion title types share one layout and take no listener.
                viewHolder = new MatchedDiscountViewHolder(inflater.inflate(R.layout.item_shoppingcart_new_free_gift_title, null));
                break;
            case 10013:
                viewHolder = new UnmetDiscountViewHolder(inflater.inflate(R.layout.item_shoppingcart_new_free_gift_title, null));
                break;
            case CartAdapter.TYPE_PROMOTION:
                viewHolder = new PromotionViewHolder(inflater.inflate(R.layout.item_shoppingcart_promotion, null), listener);
                break;
            case CartAdapter.TYPE_CART_SUMMARY:
                viewHolder = new CartSummaryViewHolder(inflater.inflate(R.layout.activity_shoppingcart_summary, null));
                break;
            // A type with no case here gets a GONE view, so that row is laid out with no size.
            default:
                View emptyView = new View(activity);
                emptyView.setVisibility(View.GONE);
                viewHolder = new EmptyViewHolder(emptyView);
                break;
        }
        return viewHolder;
    }

    /**
     * View type codes returned by CartRow.getItemType. The switch above repeats most of them as
     * literals, so changing a value means changing it in both places.
     */
    final public static int TYPE_REFRIGERATOR_HEADER = 10001;
    final public static int TYPE_FREEZER_HEADER = 10002;
    
    final public static int TYPE_SALEPAGE_NEW_CARD = 10003;
    final public static int TYPE_SALEPAGE_LIST = 10004;

    final public static int TYPE_DELIVERY_NEW_CARD = 10007;

    final public static int TYPE_FREE_GIFT_LIST = 10010;
    final public static int TYPE_ECOUPON_LIST = 10011;
    final public static int TYPE_MATCHED_PROMOTION_TITLE = 10012;
    final public static int TYPE_UNMET_PROMOTION_TITLE = 10013;
    final public static int TYPE_PROMOTION = 10014;
    final public static int TYPE_CART_SUMMARY = 10015;

    @Override
    final protected int getItemType(int position) {
        // The view type is read from the row itself, so it always follows the data at that
        // position.
        CartRow item = (CartRow) items.get(position);
        return item.getItemType();
    }

    @Override
    final protected List<CartRow> getItems() {
        return this.items;
    }

    /**
     * Cast accessor for callers outside the adapter. The position must lie in 0..size-1, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    public final CartRow getItem(int position) {
        return (CartRow) this.items.get(position);
    }
}
