/*
 * Handles a load-more response of recommended sale pages. For each SalePageShort it adds one
 * ThemeBlockItem1011 to the fragment's sectionBuilder. It then asks the fragment to refresh and
 * moves startIndex forward by 50.
 */
package app.ui;

import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageListSubscriber extends ErrorSubscriber {
    private ShopIntroBaseFragment fragment;

    SalePageListSubscriber(ShopIntroBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object response) {
        // The response must be a RecommendSalePageListReturnCode, or the cast throws.
        RecommendSalePageListReturnCode result =
                (RecommendSalePageListReturnCode) response;

        // A null or empty result changes nothing: no refresh, and startIndex stays the same, so
        // the next loadMore asks for the same offset again.
        if (result != null &&
            result.Data != null &&
            !result.Data.isEmpty()) {

            ThemeBlockBuilder builder =
                    this.fragment.sectionBuilder;

            // sectionBuilder is set by ShopIntroSubscriber, so it must exist before loadMore runs.
            // Without a themeBlock no items are added, but the refresh and the index step below
            // still happen.
            if (builder.themeBlock != null) {

                if (result != null &&
                    result.Data != null &&
                    !result.Data.isEmpty()) {

                    for (SalePageShort sps : result.Data) {
                        RecommendSaleItem item =
                                new RecommendSaleItem(
                                        builder.themeBlock.Component);
                        SalePageItem2 salePageItem =
                                new SalePageItem2<>(sps, "");
                        ThemeBlockItem1011 block =
                                new ThemeBlockItem1011(salePageItem, item);
                        builder.items.add(block);
                    }
                }
            }

            this.fragment.refreshSalePages();
            // The step of 50 matches maxCount in createRecommendParams, so offsets go 0, 50, 100
            // on successive pages.
            this.fragment.startIndex += 50;
        }
    }
}
