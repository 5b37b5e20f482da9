package app.ui;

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

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that displays shop's info list.
 */
public class InfomoduleListFragment extends BaseListFragment {

    /**
     * Calls AppConfig.getInstance() for its effect only; the returned instance is not used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.getInstance();
    }

    @Override
    protected final void requestData() {
        // Requests only while the adapter is empty, so a refresh after loading does not append the
        // same items a second time.
        if (adapter != null && adapter.getItemCount() == 0) {
            // The type string is compared with the lower-case enum name, e.g. "album"; any other
            // value sends no request.
            if (TextUtil.isEqual(InfomoduleType.ALBUM.name().toLowerCase(), type)) {
                Request request = new Request(1606);
                request.put("shopId", String.valueOf(shopId));
                // Memory caching lets a repeated request for the same shop be answered without a
                // fresh network call.
                request.setMemoryCacheEnabled(true);
                sendRequest(request);
            } else if (TextUtil.isEqual(InfomoduleType.VIDEO.name().toLowerCase(), type)) {
                Request request = new Request(1604);
                request.put("shopId", String.valueOf(shopId));
                request.setMemoryCacheEnabled(true);
                sendRequest(request);
            } else if (TextUtil.isEqual(InfomoduleType.ARTICLE.name().toLowerCase(), type)) {
                Request request = new Request(1608);
                request.put("shopId", String.valueOf(shopId));
                request.setMemoryCacheEnabled(true);
                sendRequest(request);
            }
        }
    }

    @Override
    protected final void onAlbumListLoaded(Bundle resultData) {
        InfomoduleGetAlbumListModel albumList = resultData.getParcelable("com.torlanix.extra.infomodule.albumlist");
        if (albumList == null || albumList.Data == null) {
            return;
        }
        InfomoduleGetAlbumListDataModel data = albumList.Data;
        // An empty list shows the empty view and hides the content. A null List throws here,
        // before the later null check runs.
        emptyView.setVisibility(data.List.size() > 0 ? View.GONE : View.VISIBLE);
        contentView.setVisibility(data.List.size() > 0 ? View.VISIBLE : View.GONE);
        if (adapter != null && data.List != null && data.List.size() > 0) {
            List items = new ArrayList<>();
            if (data != null && data.List != null) {
                for (InfomoduleCommonDataListitemModel item : data.List) {
                    items.add(new InfomoduleListItem.AlbumItem(item));
                }
            }
            // Items are appended, not replaced, so the adapter must start empty for the list to
            // hold each item only once.
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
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
                    items.add(new InfomoduleListItem.VideoItem(item));
                }
            }
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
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
                    items.add(new InfomoduleListItem.ArticleItem(item));
                }
            }
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
