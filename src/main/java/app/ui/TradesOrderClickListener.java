/*
 * Click handler that opens the shop's trades order list in a web fragment. It joins the shop web
 * base URL with the TradesOrderListUri path of the sale page data, puts the result under the extra
 * url key, and navigates to BaseWebFragment from the clicked view's context.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.salepage.SalePageData;

public final class TradesOrderClickListener implements View.OnClickListener {
	private SalePageData salePageData;
	private OrderInfoBar parent;
	
	public TradesOrderClickListener(OrderInfoBar parent, SalePageData salePageData) {
		this.parent = parent;
		this.salePageData = salePageData;
	}
	
	@Override
	public final void onClick(View source) {
		// Plain string join with no separator added, so whether the path starts with a slash
		// decides the boundary between the two parts.
		String tradesOrderListUrl = ApiConfig.getShopWebBaseUrl() + this.salePageData.TradesOrderListUri.Path;
		
		Context context = source.getContext();
		Bundle args = new Bundle();
		args.putString("com.torlanix.extra.url", tradesOrderListUrl);
		ContentRedirectBuilder builder = ContentRedirectBuilder.create(BaseWebFragment.class);
		builder.arguments = args;
		builder.navigate(context);
	}
}
