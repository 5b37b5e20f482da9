/*
 * Detail page for an info module entry that loads an article, album or video and shows it as typed
 * items in a RecyclerView. loadData picks one of three request types from infoModuleType. The
 * matching result callback checks the return code, stores the response data for sharing and
 * appends a header item and a shop item to the shared items list. It then calls addItemList, which
 * appends the item-list rows, pushes everything into the adapter and hides the progress bar. A
 * failed response shows a toast and sends the user back to HomeActivity, and onActivityResult
 * restores the banner pager page after the detail pager returns.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataItemListModel;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;
import com.torlanix.data.model.infomodule.albumdetail.InfomoduleGetAlbumDetailDataModel;
import com.torlanix.data.model.infomodule.albumdetail.InfomoduleGetAlbumDetailModel;
import com.torlanix.data.model.infomodule.articledetail.InfomoduleGetArticleDetailDataModel;
import com.torlanix.data.model.infomodule.articledetail.InfomoduleGetArticleDetailModel;
import com.torlanix.data.model.infomodule.videodetail.InfomoduleGetVideoDetailDataModel;
import com.torlanix.data.model.infomodule.videodetail.InfomoduleGetVideoDetailModel;

import java.util.ArrayList;

/**
 * Detail page of an info module article, album or video, shown as a RecyclerView with typed items.
 */
public final class InfomoduleDetailFragment extends BaseInfoModuleFragment
{
    /**
     * Set only by a result callback whose response passed the return-code check; while it is null,
     * the context-menu share action returns false.
     */
    private InfomoduleCommonDetailDataModel detailData;
    /**
     * One instance tied to this fragment, handed to the adapter each time addItemList runs.
     */
    private SalePageClickListener2 scrollListener = new SalePageClickListener2(this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppHelper.noOp();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final boolean onContextItemSelected(MenuItem item)
    {
        // Only the fragment currently visible to the user handles the item; returning false lets
        // the menu event go on to other fragments.
        if (!getUserVisibleHint())
            return false;

        if (this.detailData != null)
        {
            // The share data pairs the loaded detail with the module type; handleMenuAction
            // decides whether this item is consumed.
            ShareFactory.InfoModuleShareFactory factory = new ShareFactory.InfoModuleShareFactory();
            factory.setData(new ShareFactory.InfoModuleShareFactory.InfoModuleShareData(detailData, infoModuleType));
            return this.handleMenuAction(factory, item);
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void loadData()
    {
        // The enum name is lowercased and then compared ignoring case, so "article", "Article" and
        // "ARTICLE" all match; a type matching none of the three branches sends no request.
        if (InfomoduleType.ARTICLE.name().toLowerCase().equalsIgnoreCase(infoModuleType))
        {
            int id = this.infoModuleDetailId;
            // Request type 1607 carries the article id as a string, with the memory cache enabled
            // so a repeated load can be served from memory.
            Request request = new Request(1607);
            request.put("articleId", String.valueOf(id));
            request.setMemoryCacheEnabled(true);
            this.sendRequest(request);

            AppConfig config = AppConfig.getInstance();
            FragmentActivity activity = this.getActivity();
            String message = getString(R.string.debug_dialog_infomodule_detail) + infoModuleDetailId;
            // The dialog shows the string resource followed by the numeric id, and only in debug
            // mode; the request has already been sent either way.
            if (config.debugMode)
                AppHelper.showInfoDialog(activity, message, "", true, null);
        }
        else if (InfomoduleType.ALBUM.name().toLowerCase().equalsIgnoreCase(infoModuleType))
        {
            int id = this.infoModuleDetailId;
            // Same steps as the article branch, using request type 1605 and the key "albumId".
            Request request = new Request(1605);
            request.put("albumId", String.valueOf(id));
            request.setMemoryCacheEnabled(true);
            this.sendRequest(request);

            AppConfig config = AppConfig.getInstance();
            FragmentActivity activity = this.getActivity();
            String message = getString(R.string.debug_dialog_infomodule_album) + infoModuleDetailId;
            if (config.debugMode)
                AppHelper.showInfoDialog(activity, message, "", true, null);
        }
        else if (InfomoduleType.VIDEO.name().toLowerCase().equalsIgnoreCase(infoModuleType))
        {
            int id = this.infoModuleDetailId;
            // Same steps again, using request type 1609 and the key "videoId".
            Request request = new Request(1609);
            request.put("videoId", String.valueOf(id));
            request.setMemoryCacheEnabled(true);
            this.sendRequest(request);

            AppConfig config = AppConfig.getInstance();
            FragmentActivity activity = this.getActivity();
            String message = getString(R.string.debug_dialog_infomodule_video) + infoModuleDetailId;
            if (config.debugMode)
                AppHelper.showInfoDialog(activity, message, "", true, null);
        }
    }

    /**
     * Adds the item list section and refreshes the adapter.
     */
    private void addItemList(ArrayList<InfomoduleCommonDetailDataItemListModel> itemList)
    {
        // A null or empty list adds neither a header nor rows, but the rest of the method still
        // runs, so the header and shop items the caller added still reach the adapter.
        if ((itemList != null) && (itemList.size() > 0))
        {
            //Add Item Header
            InfoModuleItem2.Header itemHeader = new InfoModuleItem2.Header();
            items.add(itemHeader);

            for (InfomoduleCommonDetailDataItemListModel item : itemList)
            {
                InfoModuleItem2.DataItem dataItem = new InfoModuleItem2.DataItem();
                dataItem.model = item;
                items.add(dataItem);
            }
        }

        // Everything the result callback appended to items, plus the list rows, is copied into the
        // adapter in one pass and shown with a single full refresh.
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.setListener(this.scrollListener);
        // The decoration's offset becomes the adapter position of the first view of type 10, as
        // found by the adapter.
        this.itemDecoration.positionOffset = this.adapter.findPositionByType(10);
        // The progress bar is hidden here and nowhere else in this class, so it stays up until a
        // response passes the return-code check.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected final void onSecondResult(Bundle response)
    {
        InfomoduleGetArticleDetailModel model = response.getParcelable("com.torlanix.extra.infomodule.articledetail");
        // A return code other than API0001, or missing Data, leaves the page and goes back to
        // HomeActivity.
        if (ApiReturnCode.API0001.name().equals(model.ReturnCode) && model.Data != null)
        {
            // Storing the data first is what lets onContextItemSelected build share data for the
            // article.
            this.detailData = model.Data;

            //Add Header
            InfomoduleGetArticleDetailDataModel data = model.Data;
            // The article header is filled straight from the response and also keeps the hosting
            // activity.
            InfoModuleItem2.ArticleItem headerItem = new InfoModuleItem2.ArticleItem();
            headerItem.title = data.Title;
            headerItem.publishedDate = data.PublishedDate;
            headerItem.imageUrl = data.ImageUrl;
            headerItem.introduction = data.Introduction;
            headerItem.shop = data.Shop;
            headerItem.activity = getActivity();
            items.add(headerItem);

            //Add Shop info
            InfoModuleItem2.ShopInfo shopItem = new InfoModuleItem2.ShopInfo();
            shopItem.shop = data.Shop;
            items.add(shopItem);

            //Add Item List
            addItemList(model.Data.ItemList);
        }
        else
        {
            // model.Message may be null, in which case the default load-error text is shown.
            showErrorAndExit(model.Message);
        }
    }

    /**
     * Shows the error message (or a default one) and returns to the main activity.
     */
    private void showErrorAndExit(String message)
    {
        String defaultMessage = getString(R.string.infomodule_detail_load_error);
        String text = message != null ? message : defaultMessage;
        AppHelper.showLongToast(getActivity(), text);
        Context activity = getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP drops the activities above an existing HomeActivity rather than stacking a new
        // copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected final void onFirstResult(Bundle response)
    {
        // Reads the album model from its own bundle key; the steps after that match the article
        // callback.
        InfomoduleGetAlbumDetailModel model = response.getParcelable("com.torlanix.extra.infomodule.albumdetail");
        if (ApiReturnCode.API0001.name().equals(model.ReturnCode) && model.Data != null)
        {
            this.detailData = model.Data;

            //Add Header
            InfomoduleGetAlbumDetailDataModel data = model.Data;
            InfoModuleItem2.AlbumItem headerItem = new InfoModuleItem2.AlbumItem();
            headerItem.title = data.Title;
            headerItem.publishedDate = data.PublishedDate;
            headerItem.subtitle = data.Subtitle;
            headerItem.galleryList = data.GalleryList;
            headerItem.backgroundColor = data.BackgroundColor;
            headerItem.shop = data.Shop;
            // The fragment itself is the album header's listener.
            headerItem.listener = this;
            items.add(headerItem);

            //Add Shop info
            InfoModuleItem2.ShopInfo shopItem = new InfoModuleItem2.ShopInfo();
            shopItem.shop = data.Shop;
            // The shop row gets the album's background color too, so it matches the header.
            shopItem.backgroundColor = data.BackgroundColor;
            items.add(shopItem);

            //Add Item List
            addItemList(model.Data.ItemList);
        }
        else
        {
            showErrorAndExit(model.Message);
        }
    }

    @Override
    protected final void onThirdResult(Bundle response)
    {
        // Reads the video model from its own bundle key.
        InfomoduleGetVideoDetailModel model = response.getParcelable("com.torlanix.extra.infomodule.videodetail");
        if (ApiReturnCode.API0001.name().equals(model.ReturnCode) && model.Data != null)
        {
            this.detailData = model.Data;

            //Add Header
            InfomoduleGetVideoDetailDataModel data = model.Data;
            InfoModuleItem2.VideoItem headerItem = new InfoModuleItem2.VideoItem();
            headerItem.title = data.Title;
            headerItem.publishedDate = data.PublishedDate;
            headerItem.introduction = data.Introduction;
            headerItem.shop = data.Shop;
            headerItem.clipLink = data.ClipLink;
            // The video name comes from this fragment's field, not from the response.
            headerItem.videoName = this.videoName;
            headerItem.activity = getActivity();
            items.add(headerItem);

            //Add Shop info
            InfoModuleItem2.ShopInfo shopItem = new InfoModuleItem2.ShopInfo();
            shopItem.shop = data.Shop;
            items.add(shopItem);

            //Add Item List
            addItemList(model.Data.ItemList);
        }
        else
        {
            showErrorAndExit(model.Message);
        }
    }

    /**
     * Restores the banner page position returned from the detail pager.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 1 with RESULT_OK; any other result just passes through to
        // the base class.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK))
        {
            // View type 8 is looked up; a negative position means the adapter has no such item and
            // nothing is restored.
            int bannerHeaderPosition = adapter.findPositionByType(8);
            if (bannerHeaderPosition >= 0)
            {
                // The holder is null when that position is not laid out, and instanceof is false
                // for null, so an off-screen banner is left alone.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForPosition(bannerHeaderPosition);
                if (holder instanceof InfomoduleViewHolder.BannerHolder)
                {
                    InfomoduleViewHolder.BannerHolder bannerHolder = (InfomoduleViewHolder.BannerHolder) holder;
                    // Falls back to page 0 when the result intent carries no page index.
                    int position = data.getIntExtra("resultExtraPageIndex", 0);
                    if (bannerHolder.viewPager != null)
                        bannerHolder.viewPager.setCurrentItem(position);
                    // Set only when a banner holder was found, so the skip flag follows an actual
                    // page restore.
                    this.skipNextResume = true;
                }
            }
        }
    }
}
