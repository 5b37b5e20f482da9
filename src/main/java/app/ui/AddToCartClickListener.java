package app.ui;

import android.view.View;

import com.torlanix.event.BasketSkuEvent;

/**
 * Validates the chosen SKU and quantity, then either posts the SKU back to the promotion screen or
 * sends an add-to-cart request, depending on the activity mode.
 */
final class AddToCartClickListener implements View.OnClickListener
{

    private AddToCartActivity host;

    AddToCartClickListener(AddToCartActivity host)
    {
        super();
        this.host = host;
    }

    @Override
    public final void onClick(final View view)
    {
        try
        {
            // Rebuild the key from the current selection so stock is checked for what the user
            // sees.
            host.selectedSkuKey = host.buildSelectedSkuKey();
            SkuPropertyMap skuMap = host.skuHelper;
            int availableQty = skuMap.getAvailableQty(skuMap.getPositionOfSku(host.selectedSkuKey));

            String qtyString = host.quantityView.qtyText.getText().toString();
            int qty = qtyString != null ? Integer.parseInt(qtyString) : 0;

            host.skuHelper.getPositionOfSku(host.selectedSkuKey);
            host.skuHelper.getPositionOfSku(host.selectedSkuKey);

            // Quantity must be at least 1 and within available stock; otherwise a limit toast is
            // shown.
            if (qty > 0 && qty <= availableQty)
            {
                switch (AddToCartActivity.getMode(host))
                {
                    // In promotion mode the SKU goes back through the event bus and the screen
                    // closes instead of calling the cart.
                    case PromotionDetail:
                    {
                        String skuName = AddToCartActivity.getSkuName(host, host.selectedSkuKey);
                        EventBusHelper bus = EventBusHelper.getInstance();
                        int skuId = host.skuHelper.getPositionOfSku(host.selectedSkuKey);
                        bus.post(new BasketSkuEvent(skuId, qty, skuName));
                        host.onBackPressed();
                        break;
                    }
                    case BuyNow:
                    case AddToCard:
                    case ShoppingCartAddToCart:
                    {
                        // Buy-now sends its own tracking event with TWD as currency; the other
                        // cart modes send the add-to-cart event.
                        if (AddToCartActivity.Mode.BuyNow.name().equals(AddToCartActivity.getMode(host).name()))
                        {
                            Analytics.sendBuyNowEvent(view.getContext(), host.salePage, qty, "TWD");
                        }
                        else
                        {
                            Analytics.sendAddToCartEvent(view.getContext(), host.salePage, qty);
                        }
                        Analytics.sendEvent(host.getString(2131231093), host.getString(2131231048), host.trackingLabel);

                        int shopId = host.salePage.ShopId;
                        int salePageId = host.salePage.Id;
                        int skuId = host.skuHelper.getPositionOfSku(host.selectedSkuKey);
                        host.subscribe(CartRequests.addToCart(shopId, salePageId, skuId, qty));
                        break;
                    }
                    default:
                        break;
                }

                // Reveal the cart view after a valid add if it was gone.
                if (host.cartView != null && host.cartView.getVisibility() == View.GONE)
                {
                    host.cartView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                AppHelper.showLongToast(host, host.getString(R.string.addtocart_goodnum_qtylimit));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
