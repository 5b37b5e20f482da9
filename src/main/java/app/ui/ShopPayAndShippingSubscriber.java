package app.ui;

import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;

/**
 * Fills the search filter panel with pay and shipping types from the result, then marks pages as
 * loaded.
 */
final class ShopPayAndShippingSubscriber extends ErrorSubscriber<ShopPayTypeAndShippingTypeList> {

    private HotKeywordHost resultFragment;

    ShopPayAndShippingSubscriber(HotKeywordHost fragment) {
        this.resultFragment = fragment;
    }

    @Override
    public final void onNext(ShopPayTypeAndShippingTypeList data) {
        // Data reaches the panel only when the return code equals API0001 and Data is non-null.
        if (ApiReturnCode.API0001.toString().equals(data.ReturnCode)) {
            if (data.Data != null) {
                SearchFilterPanel searchFilterPanel = (SearchFilterPanel) this.resultFragment.filterPanel.contentView;
                searchFilterPanel.setPayAndShipping(data.Data);
            }
        }
        // Runs for every code, so a failed load still lets showResultIfReady go on.
        resultFragment.hasPagesLoaded = true;
        HotKeywordHost.showResultIfReady(resultFragment);
    }
}
