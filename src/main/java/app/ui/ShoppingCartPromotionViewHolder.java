/*
 * Binds one reach-quantity promotion row of the cart: a horizontal strip of the cart's sale pages
 * that belong to the promotion, one inflated row per qualifying calculated condition, and the
 * promotion's total quantity and price. The constructor wires the strip once. bind rebuilds the
 * strip data and the condition rows on every call, because holders are reused.
 */
package app.ui;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.CalculatedCondition;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ShoppingCartPromotionViewHolder extends BaseViewHolder {
    private final LinearLayout container;
    private TextView priceView;
    private RecyclerView recyclerView;
    private final TextView totalQtyView;
    private SalePageAdapter adapter;
    private LayoutInflater inflater = LayoutInflater.from(itemView.getContext());

    public ShoppingCartPromotionViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.shopping_cart_promotion);
        container = (LinearLayout) itemView.findViewById(R.id.shopping_cart_promotion_container);
        priceView = (TextView) itemView.findViewById(R.id.shopping_cart_promotion_price);
        // The horizontal layout, together with HorizontalSpacingDecoration, gives the first
        // thumbnail a left inset and each thumbnail a right gap.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration());
        adapter = new SalePageAdapter();
        recyclerView.setAdapter(adapter);
        totalQtyView = (TextView) itemView.findViewById(R.id.shopping_cart_promotion_qty);
    }

    @Override public final void bind(Object o) {
        // The holder is recycled, so condition rows from the previous bind are removed first;
        // without that they would stack up.
        ReachQtyPromotionItem item = (ReachQtyPromotionItem) o;

        // items
        container.removeAllViews();
        ShoppingCartV4 cart = item.cart;
        ReachQtyPromotionList promotion = item.promotion;
        // Ids are compared as strings because the promotion lists Long ids while the sale page id
        // unboxes to int, and Long.equals never matches that; 123L and 123 both become "123".
        Set<String> idSet = new HashSet<>();
        for (Long id : promotion.getSalePageIdList()) {
            idSet.add(id.toString());
        }
        List<SalePageList> salePages = new ArrayList<>();
        // Keeps cart order, group by group; a page that appears in two groups is added twice.
        for (SalePageGroupList group : cart.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePage : group.getSalePageList()) {
                if (idSet.contains(salePage.getSalePageId().toString())) {
                    salePages.add(salePage);
                }
            }
        }
        adapter.items = salePages;
        adapter.notifyDataSetChanged();

        // conditions
        for (CalculatedCondition condition : promotion.getCalculatedConditions()) {
            View view = inflater.inflate(R.layout.shoppingcart_promotion_reach_condition_item, container, false);
            TextView infoView = (TextView) view.findViewById(R.id.reach_condition_info);
            TextView textView = (TextView) view.findViewById(R.id.reach_condition_text);
            // Reached condition (nonzero id and matched): shows the blue reached icon, the payment
            // as a grouped whole number (1234.4 becomes $1,234) and the count followed by 件.
            if (condition.getId() != 0 && condition.getIsMatched()) {
                infoView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_promotion_reach, 0, 0, 0);
                int color = Color.parseColor("#428bca");
                ViewUtils.setColors(infoView, color, color);
                String text = String.format("$%,.0f", condition.getTotalPayment());
                textView.setText(text);
                text = String.format("%d件", condition.getSalePageTotalQty());
                infoView.setText(text);
                container.addView(view);
            } else if (condition.getId() == 0 && condition.getSalePageTotalQty() != 0) {
                infoView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_promotion_unreach, 0, 0, 0);
                int color = Color.parseColor("#bcbcbc");
                ViewUtils.setColors(infoView, color, color);
                textView.setText(new ColorSpanBuilder(new PlainText("未符合優惠"), Color.parseColor("#666666")).build());
                String text = String.format("%d件", condition.getSalePageTotalQty());
                infoView.setText(text);
                container.addView(view);
            }
        }

        // info
        totalQtyView.setText(String.format("共%d件", promotion.getTotalQty()));
        // The promotion total is shown in red at size 25, formatted like the condition payments.
        priceView.setText(new SpanBuilder(new ColorSpanBuilder(new AbsoluteSizeText(new PlainText(String
                .format("$%,.0f", promotion.getTotalPayment())), 25), Color.parseColor("#FF5353")))
                .build());
    }
}
