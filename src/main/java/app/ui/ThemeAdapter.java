/*
 * Feeds the home page RecyclerView from a list of ThemeItem rows, mapping each row's view type to
 * a holder and each tapped row to a screen. The base adapter reads getItems and getItemType, and
 * createItemViewHolder picks the holder for a type. Each holder receives this adapter as its click
 * listener, so taps come back to onItemClick. onItemClick needs activity set; it either starts a
 * layout template at once or builds a Navigator and runs it at the end. viewPager is read when a
 * 1001 holder is created.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the shop home page, one holder per view type, and where a tapped row leads: a
 * template row to its layout target on the content screen, an info module picture to its entry, a
 * product or ranking row to the product page, a title row to the whole list of its block.
 */
public final class ThemeAdapter extends BaseItemRecyclerAdapter implements ThemeItemClickListener {
    /**
     * Set from outside, and while it is null every tap is ignored.
     */
    FragmentActivity activity;
    ViewPager viewPager;
    /**
     * The adapter's rows in display order, which the base adapter reads through getItems.
     */
    ArrayList<ThemeItem> items = new ArrayList<>();

    public ThemeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * notifyDataSetChanged makes the RecyclerView drop every shown row once the list is empty.
     */
    final void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    protected final List<ThemeItem> getItems() {
        return this.items;
    }

    @Override
    protected final int getItemType(int position) {
        // The row's own view type decides both its holder and its click route.
        return this.items.get(position).getViewType();
    }

    @Override
    protected final BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type with no case here, 1005 among them, gets an empty placeholder View.
        switch (viewType) {
            case 1001:
                // The banner holder takes the shared ViewPager as well as this adapter.
                return new BannerViewHolder(new IndicatorContainer(parent.getContext()), this.viewPager, this);
            case 1002:
                return new PromotionFlipperViewHolder(new PromotionBanner(parent.getContext()), this);
            case 1003:
                return new AdImageViewHolder(newImageView(parent), this);
            case 1004:
                return new SaleAdViewHolder(newImageView(parent), this);
            case 1006:
                return new AdProductViewHolder(inflater.inflate(R.layout.theme_product_item, parent, false), this);
            case 1007:
                return new BannerViewHolder2(newImageView(parent), this);
            case 1008:
                return new TemplateTextViewHolder(inflater.inflate(R.layout.theme_text_item, parent, false), this);
            case 1009:
                return new InfoModuleImageViewHolder(newImageView(parent), this);
            case 1010:
                return new RankingItemViewHolder(inflater.inflate(R.layout.theme_ranking_item, parent, false), this);
            case 1011:
                return new SalePageViewHolder6(inflater.inflate(R.layout.theme_product_item, parent, false), this);
            case 1012:
                return new AdTitleViewHolder(inflater.inflate(R.layout.theme_title_item, parent, false), this);
            default:
                return new PlaceholderViewHolder2(new View(parent.getContext()), this);
        }
    }

    private static ImageView newImageView(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Full width with the height taken from the content: adjustViewBounds lets the height
        // follow the picture's aspect ratio, and FIT_XY then fills the view exactly.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public final void onItemClick(ThemeItem item) {
        // Nothing can be started without an activity, so before activity is set every tap is
        // dropped.
        if (this.activity == null) {
            return;
        }
        // Stays null for rows that start their target at once or have no target, so the final
        // navigate step skips them.
        Navigator navigator = null;
        switch (item.getViewType()) {
            case 1001:
                // Opens the banner that the item last recorded in currentData as tapped.
                NavigationHelper.startLayoutTemplate(this.activity, 2255, ((ThemeBlockItem1001) item).currentData);
                break;
            case 1003:
            case 1004:
            case 1006:
            case 1007:
            case 1008:
                // These rows hold a LayoutTemplateItem as their data, and its template goes to the
                // content screen with the same 2255.
                NavigationHelper.startLayoutTemplate(this.activity, 2255, ((LayoutTemplateItem) item.getData()).data);
                break;
            case 1009:
                InfoModuleItemOfficial entry = ((ThemeBlockItem1009) item).block.item;
                // The info module entry is opened by its type, id and title.
                navigator = NavigationHelper.buildInfomoduleDetailRoute(entry.InfoModuleType, entry.InfoModuleId, entry.Title);
                break;
            case 1010:
                // The ranking's sale page id is cast to int before the product route is built.
                navigator = productRoute((int) ((SaleRankingEntry) item).data.data.HotSaleRanking_SalePageId);
                break;
            case 1011:
                navigator = productRoute(((ThemeBlockItem1011) item).block.salePage.SalePageId);
                break;
            case 1012:
                // Only two fixed titles lead anywhere: one opens the ranking under that title and
                // the other opens the article list; any other title leaves navigator null.
                String title = ((ThemeBlockItem1012) item).component.title;
                if ("\u71b1\u92b7\u6392\u884c\u699c".equals(title)) {
                    navigator = NavigationHelper.buildRankingRoute(title);
                } else if ("\u4e3b\u984c\u63a8\u85a6".equals(title)) {
                    navigator = NavigationHelper.buildInfomoduleListRoute(2255, InfomoduleType.ARTICLE, false,
                            DomainSettings.getSecondaryKey());
                }
                break;
            // Other types, 1002 among them, have no click route.
            default:
                break;
        }
        // Runs the route built above, if there is one.
        if (navigator != null) {
            navigator.navigate(this.activity);
        }
    }

    private static Navigator productRoute(int salePageId) {
        // Arguments for the product page carry the sale page id and PageSource.Shop, and the new
        // page slides in from the right while this one holds still.
        Bundle extras = ProductPlusAdapter.createArguments(salePageId, -1, PageSource.Shop, null);
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = ProductPlusAdapter.class;
        navigator.extras = extras;
        return navigator;
    }
}
