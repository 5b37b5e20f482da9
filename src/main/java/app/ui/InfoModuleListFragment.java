package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.php.PhpInfomoduleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of info module items; the module type picks the URL, and each page asks for up to 100
 * items.
 */
public class InfoModuleListFragment extends PagedMediaListFragment
{

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        AppHelper.noOp();
    }

    @Override
    protected final void loadInitialData()
    {
        if (this.adapter != null)
        {
            // Loads only while the adapter is empty, so calling this again does not duplicate
            // items.
            switch (this.adapter.getItemCount())
            {
                case 0:
                {
                    // The module type must equal the lowercase enum name; other types send no
                    // request.
                    if (TextUtil.isEqual(InfomoduleType.ARTICLE.name().toLowerCase(), this.moduleType))
                    {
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
        ArrayList<PhpInfomoduleItem> itemList = resultData
                .getParcelableArrayList("com.torlanix.extra.php.infomodule.list");
        // An empty page shows the empty view even when earlier pages already loaded items.
        this.emptyView.setVisibility( itemList.size() > 0 ? View.GONE : View.VISIBLE );
        this.contentView.setVisibility( itemList.size() > 0 ? View.VISIBLE : View.GONE );
        if( this.adapter != null && itemList.size() > 0 )
        {
            // Advances by the requested page size, not by the count received: 100, then 200.
            this.startIndex += 100;
            this.totalCount = itemList.size();
            List list = new ArrayList<>();
            if( itemList != null )
            {
                for( PhpInfomoduleItem item : itemList )
                {
                    list.add( new InfoItem.PhpInfomoduleItemWrapper( item ) );
                }
            }
            this.adapter.items.addAll(list);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // An empty result sets the total to 0, which may end paging.
        this.totalCount = 0;
    }

    @Override
    @SuppressLint( "DefaultLocale" )
    protected final void loadMoreData( int startIndex, int pageSize )
    {
        // Uses the startIndex argument, not the field advanced in onDataLoaded.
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

}
