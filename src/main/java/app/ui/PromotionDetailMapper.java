/*
 * Maps a promotion detail response to the next request in an Rx chain. On return code API0001 it
 * rebuilds the presenter's item list and styles the toolbar to match. The list holds a header
 * image or a toolbar-height item, then three fixed rows, then a row chosen by target type. After
 * that it returns the request for the promotion's sale page list. On any other code it shows the
 * response message and returns an empty Observable, which completes without emitting.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class PromotionDetailMapper implements Func1 {

	final PromotionPresenter presenter;

	PromotionDetailMapper(PromotionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final Object call(Object arg) {

		PromotionV2Detail apiData = (PromotionV2Detail) arg;
		if (ApiReturnCode.API0001.toString().equals(apiData.getReturnCode())) {
			// Both lists are cleared first so that a repeated load replaces the rows instead of
			// adding to them.
			PromotionPresenter.getItems(presenter).clear();
			PromotionPresenter.getExtraItems(presenter).clear();

			// With a header image, the toolbar gets two colors, the share icon and a scroll
			// listener that holds this mapper. Without an image it gets a single color.
			if (apiData.getData().isHasPromotionImage()) {

				PromotionPresenter.getItems(presenter).add(
						new StringItem(apiData.getData()
								.getPromotionImageUrl()));
				AppContext.getAppResources();
				presenter.toolbarController.setColors(0, -11752116);
				presenter.toolbarController
						.setIcon(R.drawable.ninyi_icon_share_white);
				presenter.recyclerView
						.addOnScrollListener(new ScrollOffsetListener(this));
			} else {
				PromotionPresenter.getItems(presenter)
						.add(new ItemHeightModel(presenter.toolbarController
								.getHeight()));
				AppContext.getAppResources();
				presenter.toolbarController.setColor(-11752116);
			}

			PromotionPresenter.getItems(presenter).add(
					new RateAppItem(apiData));
			PromotionPresenter.getItems(presenter).add(
					new PromotionDetailItem(apiData));
			PromotionPresenter.getItems(presenter).add(
					new NavigationHelper(apiData));


			// The target type is compared ignoring case. A type other than these two leaves
			// targetType as it was and adds no row.
			if (CouponTargetType.PromotionSalePage.toString()
					.equalsIgnoreCase(apiData.getData().getTargetTypeDef())) {
				presenter.targetType = CouponTargetType.PromotionSalePage;
				PromotionPresenter.bindSalePage(presenter, apiData);
				PromotionPresenter.getItems(presenter).add(
						new ListItemModel(presenter.targetModel));
			} else if (CouponTargetType.Shop.toString().equalsIgnoreCase(
					apiData.getData().getTargetTypeDef())) {
				presenter.targetType = CouponTargetType.Shop;
				PromotionPresenter.getItems(presenter).add(
						new SpanCountProvider());
			}

			// Uses the promotion id stored on the presenter and the presenter's current page
			// index.
			return TorlaNixApiClient
					.getPromoteSalePageList(2255,
							presenter.promotionId, 0,
							PromotionPresenter.getPageIndex(), 100);

		} else {
			PromotionPresenter.showErrorMessage(presenter,
					apiData.getMessage());
			return Observable.empty();
		}
	}
}
