/*
 * Handles the confirm click of the add-to-cart screen. It reads the selected SKU and the typed
 * quantity from the host activity, checks the quantity against that SKU's stock, then acts on the
 * host's action. Promotion detail posts the choice on the default EventBus and closes the screen.
 * Buy-now and the add-to-cart actions send analytics and a sale product request. Any exception,
 * such as from non-numeric quantity text, is caught and printed, and the click then does nothing
 * more.
 */
package app.ui;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.torlanix.event.BasketSkuEvent;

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
            // Stored on the host first, because every SKU lookup below reads host.selectedSkuKey.
            host.selectedSkuKey = host.getValue();
            SkuPropertyMap skuMap = host.skuHelper;
            int availableQty = skuMap.getAvailableQty(skuMap.getPositionOfSku(host.selectedSkuKey));

            String qtyString = host.quantityView.qtyText.getText().toString();
            int qty = qtyString != null ? Integer.parseInt(qtyString) : 0;

            host.skuHelper.getPositionOfSku(host.selectedSkuKey);
            host.skuHelper.getPositionOfSku(host.selectedSkuKey);

            // The quantity must be from 1 up to the stock available. With 2 in stock, 2 passes,
            // while 0 or 3 shows the limit toast and sends nothing.
            if (qty > 0 && qty <= availableQty)
            {
                switch (host.action)
                {
                    case PromotionDetail:
                    {
                        String skuName = host.getPropertyNames(host.selectedSkuKey);
                        EventBus bus = EventBus.getDefault();
                        int skuId = host.skuHelper.getPositionOfSku(host.selectedSkuKey);
                        bus.post(new BasketSkuEvent(skuId, qty, skuName));
                        host.onBackPressed();
                        break;
                    }
                    case BuyNow:
                    case AddToCard:
                    case ShoppingCartAddToCart:
                    {
                        // The three cart actions share one path. Only BuyNow tracks a purchase, in
                        // TWD, and all of them send the same sale page event labelled with the
                        // page title.
                        if (AddToCartActivity.Action.BuyNow == host.action)
                        {
                            Analytics.trackBuyNow(view.getContext(), host.salePageData, qty, "TWD");
                        }
                        else
                        {
                            Analytics.trackAddToCart(view.getContext(), host.salePageData, qty);
                        }
                        Analytics.sendEvent(host.getString(R.string.ga_category_sale_page), host.getString(R.string.ga_action_add_to_cart), host.salePageData.Title);

                        int shopId = 2255;
                        int salePageId = host.salePageData.Id;
                        // The request carries the value that getPositionOfSku returns for the
                        // selected key as its SKU id, as the EventBus branch does.
                        int skuId = host.skuHelper.getPositionOfSku(host.selectedSkuKey);
                        host.sendRequest(RequestFactory.newSaleProductRequest(shopId, salePageId, skuId, qty));
                        break;
                    }
                    default:
                        break;
                }

                // Runs after every valid quantity, including the default branch; nothing here
                // hides the bar again.
                if (host.progressBar != null && host.progressBar.getVisibility() == View.GONE)
                {
                    host.progressBar.setVisibility(View.VISIBLE);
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
