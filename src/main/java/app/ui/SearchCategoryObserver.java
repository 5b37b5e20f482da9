/*
 * Handles the category-list search result. It fills the filter panel only when the return code is
 * API0001 and at least one category came back.
 */
package app.ui;

import com.torlanix.data.model.search.ShopCategoryListBySearch;

final class SearchCategoryObserver extends ErrorSubscriber {
    private HotKeywordHost presenter;

    SearchCategoryObserver(HotKeywordHost presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object args) {
        ShopCategoryListBySearch result = (ShopCategoryListBySearch) args;
        if (ApiReturnCode.API0001.toString().equals(result.ReturnCode) && result.Data.ShopCategories != null
            && !result.Data.ShopCategories.isEmpty()) {
            ((SearchFilterPanel) this.presenter.filterPanel.contentView)
                    .setCategories(result.Data.ShopCategories);
        }

        // This is set whether or not categories arrived, so an empty or failed category load does
        // not stop showResultIfReady from going ahead.
        this.presenter.hasTagsLoaded = true;
        HotKeywordHost.showResultIfReady(this.presenter);
    }
}
