/*
 * Paged list screen for one information module type: article, album or video. It fills the adapter
 * in two ways. By list id, it requests pages of 100 through promotion request 1601 against the
 * list URL for the module type. By shop, requestData sends one cached request, 1604, 1606 or 1608,
 * and onRequestFinished routes each reply to its own handler. Every path wraps the returned items
 * in InfoItem wrappers, appends them to the adapter and toggles the empty and content views.
 * moduleType, listId, startIndex and totalCount come from the base class; shopId and type are
 * captured in onCreate.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.infomodule.InfomoduleCommonDataListitemModel;
import com.torlanix.data.model.infomodule.albumlist.InfomoduleGetAlbumListDataModel;
import com.torlanix.data.model.infomodule.albumlist.InfomoduleGetAlbumListModel;
import com.torlanix.data.model.infomodule.articlelist.InfomoduleGetArticleListDataModel;
import com.torlanix.data.model.infomodule.articlelist.InfomoduleGetArticleListModel;
import com.torlanix.data.model.infomodule.videolist.InfomoduleGetVideoListDataListitemModel;
import com.torlanix.data.model.infomodule.videolist.InfomoduleGetVideoListDataModel;
import com.torlanix.data.model.infomodule.videolist.InfomoduleGetVideoListModel;
import com.torlanix.data.model.php.PhpInfomoduleItem;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleListFragment extends PagedMediaListFragment
{
    /**
     * The shop whose own lists requestData asks for, and their kind (the module type).
     */
    private int shopId;
    /**
     * Copy of moduleType taken in onCreate. requestData compares against this copy, while the
     * paging methods read moduleType directly.
     */
    private String type;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        AppHelper.noOp();
        AppConfig.getInstance();
        // Read from the global server config, so the shop for this fragment is fixed when it is
        // created.
        this.shopId = AppContext.getServerConfig().shopId;
        this.type = this.moduleType;
    }

    @Override
    protected final void loadInitialData()
    {
        // Only a first load sends anything: with no adapter, or with an adapter that already has
        // items, nothing is requested.
        if (this.adapter != null)
        {
            switch (this.adapter.getItemCount())
            {
                case 0:
                {
                    // Module types are matched as lower-case enum names, so ARTICLE matches
                    // article; a type matching none of the three sends nothing.
                    if (TextUtil.isEqual(InfomoduleType.ARTICLE.name().toLowerCase(), this.moduleType))
                    {
                        // Asks for up to 100 items of list listId starting at startIndex; the
                        // three branches differ only in the list URL.
                        this.sendRequest(RequestFactory.newPromotionRequest(1601,
                                "infoModuleListId", this.listId,
                                "infoModuleStartIndex", this.startIndex,
                                "infoModuleMaxCount", 100,
                                "infoModuleListUrl", ApiConfig.getO2oArticleListUrl()));
                        break;
                    } else if (TextUtil.isEqual(InfomoduleType.ALBUM.name().toLowerCase(), this.moduleType))
                    {
                        this.sendRequest(RequestFactory.newPromotionRequest(1601,
                                "infoModuleListId", this.listId,
                                "infoModuleStartIndex", this.startIndex,
                                "infoModuleMaxCount", 100,
                                "infoModuleListUrl", ApiConfig.getO2oAlbumListUrl()));
                        break;
                    } else if (TextUtil.isEqual(InfomoduleType.VIDEO.name().toLowerCase(), this.moduleType))
                    {
                        this.sendRequest(RequestFactory.newPromotionRequest(1601,
                                "infoModuleListId", this.listId,
                                "infoModuleStartIndex", this.startIndex,
                                "infoModuleMaxCount", 100,
                                "infoModuleListUrl", ApiConfig.getO2oVideoListUrl()));
                        break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected final void onDataLoaded( Bundle resultData )
    {
        // The size of this page decides both the views' visibility and whether paging advances.
        ArrayList<PhpInfomoduleItem> itemList = resultData
                .getParcelableArrayList("com.torlanix.extra.php.infomodule.list");
        // An empty page shows the empty view only when no earlier page loaded items.
        boolean hasItems = itemList.size() > 0 || ( this.adapter != null && this.adapter.getItemCount() > 0 );
        this.emptyView.setVisibility( hasItems ? View.GONE : View.VISIBLE );
        this.contentView.setVisibility( hasItems ? View.VISIBLE : View.GONE );
        // Only a non-empty page advances paging. With 100 per page, startIndex goes 0, then 100,
        // then 200 as pages arrive.
        if( this.adapter != null && itemList.size() > 0 )
        {
            this.startIndex += 100;
            // Holds the size of the latest page, not a running total; for example, a last page of
            // 37 items sets it to 37.
            this.totalCount = itemList.size();
            List list = new ArrayList<>();
            if( itemList != null )
            {
                for( PhpInfomoduleItem item : itemList )
                {
                    // Each server item is wrapped so the adapter holds a single item type.
                    list.add( new InfoItem.PhpInfomoduleItemWrapper( item ) );
                }
            }
            // Appended, not replaced, so earlier pages stay on screen.
            this.adapter.items.addAll(list);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // An empty page, or a missing adapter, sets totalCount to 0 and leaves startIndex
        // unchanged.
        this.totalCount = 0;
    }

    @Override
    @SuppressLint( "DefaultLocale" )
    protected final void loadMoreData( int startIndex, int pageSize )
    {
        // Sends the same request as loadInitialData, but starts at the startIndex passed in; the
        // count sent is always 100.
        if (TextUtil.isEqual(InfomoduleType.ARTICLE.name().toLowerCase(), this.moduleType))
        {
            this.sendRequest(RequestFactory.newPromotionRequest(1601,
                    "infoModuleListId", this.listId,
                    "infoModuleStartIndex", startIndex,
                    "infoModuleMaxCount", 100,
                    "infoModuleListUrl", ApiConfig.getO2oArticleListUrl()));
        } else if (TextUtil.isEqual(InfomoduleType.ALBUM.name().toLowerCase(), this.moduleType))
        {
            this.sendRequest(RequestFactory.newPromotionRequest(1601,
                    "infoModuleListId", this.listId,
                    "infoModuleStartIndex", startIndex,
                    "infoModuleMaxCount", 100,
                    "infoModuleListUrl", ApiConfig.getO2oAlbumListUrl()));
        } else if (TextUtil.isEqual(InfomoduleType.VIDEO.name().toLowerCase(), this.moduleType))
        {
            this.sendRequest(RequestFactory.newPromotionRequest(1601,
                    "infoModuleListId", this.listId,
                    "infoModuleStartIndex", startIndex,
                    "infoModuleMaxCount", 100,
                    "infoModuleListUrl", ApiConfig.getO2oVideoListUrl()));
        }
    }

    /**
     * The shop's own lists (requests 1604, 1606 and 1608) come back to their handlers; a page of a
     * list by id goes to onDataLoaded.
     */
    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Replies to requests that this fragment is not tracking, including ones already handled,
        // are ignored.
        if (!this.pendingRequests.contains(request)) {
            return;
        }
        switch (request.getRequestType()) {
            case 1604:
                // Removed before its handler runs, so a second delivery of the same request is
                // dropped by the check above.
                this.pendingRequests.remove(request);
                onAlbumListLoaded(resultData);
                break;
            case 1606:
                this.pendingRequests.remove(request);
                onArticleListLoaded(resultData);
                break;
            case 1608:
                this.pendingRequests.remove(request);
                onVideoListLoaded(resultData);
                break;
            default:
                // Other types, including the 1601 page requests, are passed to the base class
                // without being removed here.
                super.onRequestFinished(request, resultData);
        }
    }

    /**
     * The shop's own list of the module's kind, its first 100 entries, instead of a list by id.
     */
    protected final void requestData() {
        // Sends only while the adapter is empty. ALBUM maps to 1604, VIDEO to 1608 and ARTICLE to
        // 1606, each carrying the shop id as a string.
        if (adapter != null && adapter.getItemCount() == 0) {
            if (TextUtil.isEqual(InfomoduleType.ALBUM.name().toLowerCase(), type)) {
                Request request = new Request(1604);
                request.put("shopId", String.valueOf(shopId));
                // Enables the request manager's memory cache for this request.
                request.setMemoryCacheEnabled(true);
                sendRequest(request);
            } else if (TextUtil.isEqual(InfomoduleType.VIDEO.name().toLowerCase(), type)) {
                Request request = new Request(1608);
                request.put("shopId", String.valueOf(shopId));
                request.setMemoryCacheEnabled(true);
                sendRequest(request);
            } else if (TextUtil.isEqual(InfomoduleType.ARTICLE.name().toLowerCase(), type)) {
                Request request = new Request(1606);
                request.put("shopId", String.valueOf(shopId));
                request.setMemoryCacheEnabled(true);
                sendRequest(request);
            }
        }
    }

    protected final void onAlbumListLoaded(Bundle resultData) {
        // Returns silently when the extra or its Data is missing, which leaves both views as they
        // were.
        InfomoduleGetAlbumListModel albumList = resultData.getParcelable("com.torlanix.extra.infomodule.albumlist");
        if (albumList == null || albumList.Data == null) {
            return;
        }
        InfomoduleGetAlbumListDataModel data = albumList.Data;
        // Visibility follows this reply alone, so an empty shop list shows the empty view even if
        // items are already in the adapter.
        emptyView.setVisibility(data.List.size() > 0 ? View.GONE : View.VISIBLE);
        contentView.setVisibility(data.List.size() > 0 ? View.VISIBLE : View.GONE);
        if (adapter != null && data.List != null && data.List.size() > 0) {
            List items = new ArrayList<>();
            if (data != null && data.List != null) {
                for (InfomoduleCommonDataListitemModel item : data.List) {
                    // Album entries use CommonListItemModelWrapper, while article entries use
                    // CommonListItemWrapper, although both wrap the same model type.
                    items.add(new InfoItem.CommonListItemModelWrapper(item));
                }
            }
            // Unlike onDataLoaded, this leaves startIndex and totalCount unchanged.
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    protected final void onVideoListLoaded(Bundle resultData) {
        InfomoduleGetVideoListModel videoList = resultData.getParcelable("com.torlanix.extra.infomodule.videolist");
        if (videoList == null || videoList.Data == null) {
            return;
        }
        InfomoduleGetVideoListDataModel data = videoList.Data;
        emptyView.setVisibility(data.List.size() > 0 ? View.GONE : View.VISIBLE);
        contentView.setVisibility(data.List.size() > 0 ? View.VISIBLE : View.GONE);
        if (adapter != null && data.List != null && data.List.size() > 0) {
            List items = new ArrayList<>();
            if (data != null && data.List != null) {
                for (InfomoduleGetVideoListDataListitemModel item : data.List) {
                    // Video entries have their own model type and wrapper.
                    items.add(new InfoItem.VideoListItemWrapper(item));
                }
            }
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    protected final void onArticleListLoaded(Bundle resultData) {
        InfomoduleGetArticleListModel articleList = resultData.getParcelable("com.torlanix.extra.infomodule.articlelist");
        if (articleList == null || articleList.Data == null) {
            return;
        }
        InfomoduleGetArticleListDataModel data = articleList.Data;
        emptyView.setVisibility(data.List.size() > 0 ? View.GONE : View.VISIBLE);
        contentView.setVisibility(data.List.size() > 0 ? View.VISIBLE : View.GONE);
        if (adapter != null && data.List != null && data.List.size() > 0) {
            List items = new ArrayList<>();
            if (data != null && data.List != null) {
                for (InfomoduleCommonDataListitemModel item : data.List) {
                    // Article entries use CommonListItemWrapper over the shared common model.
                    items.add(new InfoItem.CommonListItemWrapper(item));
                }
            }
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
