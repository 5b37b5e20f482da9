/*
 * Receives the hot keyword list for HotKeywordHost and, on a successful non-empty response, marks
 * the first page loaded, hides the loading bar and shows the keywords as tags.
 */
package app.ui;

import com.torlanix.data.model.search.ShopHotKeywordList;

final class HotKeywordCallback extends ErrorSubscriber
{
    private HotKeywordHost owner;

    HotKeywordCallback(HotKeywordHost hotKeywordHost)
    {
        this.owner = hotKeywordHost;
    }

    public final void onNext(Object paramObject)
    {
        ShopHotKeywordList localShopHotKeywordList = (ShopHotKeywordList)paramObject;
        // Any other return code, or null or empty data, leaves the flag and the loading bar
        // unchanged.
        if ((ApiReturnCode.API0001.toString().equals(localShopHotKeywordList.ReturnCode)) && (localShopHotKeywordList.Data != null) && (!localShopHotKeywordList.Data.isEmpty()))
        {
            this.owner.hasFirstPageLoaded = true;
            this.owner.loadingBar.setVisibility(8);
            HotKeywordHost.showTags(this.owner, localShopHotKeywordList.Data);
        }
    }
}
