/*
 * Callbacks for a promotion sale page list. Each is reached through the refresh subscriber's
 * owner, which supplies the activity, the category selection dialog, the subscriptions and the
 * progress dialog. Promotion and sale page clicks open new activities with slide animations. An
 * item click shows loading and fetches the sale page for SkuSelectSubscriber, and a load error
 * swaps the progress dialog for a failure alert. A category click rebuilds the selection dialog's
 * list so the clicked category is selected, with its parent expanded and its children shown after
 * it, and then shows the dialog.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PromotionSelectionListener implements PromotionListener
{
    final PromoteSalePageRefreshSubscriber parent;

    PromotionSelectionListener( PromoteSalePageRefreshSubscriber parent )
    {
        this.parent = parent;
    }

    @Override
    public final void onPromotionClick( PromotionV2Data data )
    {
        // Passes the whole promotion as a parcelable extra and opens the info activity with a
        // right-to-left slide.
        final FragmentActivity activity = this.parent.owner.getActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable( "com.torlanix.promoteinfo.activity.data", data );
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.anim_slide_in_from_right;
        navigator.exitAnim = R.anim.anim_slide_out_to_left;
        navigator.activityClass = PromotionInfoActivity.class;
        navigator.extras = bundle;
        navigator.navigate( activity );
    }

    @Override
    public final void onCategoryClick( ListItemModel listItemModel )
    {
        SelectionDialog selectionDialog = this.parent.owner.selectionDialog;
        int categoryId = listItemModel.model.getCategory().getCategoryId();
        SelectionAdapter selectionAdapter = selectionDialog.adapter;
        // Holds the last expandable category seen during the scan. After the scan it is the parent
        // of a matched child, or the most recent expandable before a top-level match.
        PromotionCategoryItem2 expandableCategory = null;
        // Find the clicked category, also among the children of expandable categories
label0:
        for( PromotionCategoryItem configData : selectionAdapter.categoryItems )
        {
            if( configData instanceof PromotionCategoryItem2 )
            {
                expandableCategory = (PromotionCategoryItem2) configData;
            }
            // A top-level match becomes the selector and ends the scan.
            if( configData.getCategory().getCategoryId() == categoryId )
            {
                selectionAdapter.selector = configData;
                break;
            }
            // Categories with no children need no child search.
            if( configData.getCategory().getChildList() == null ||
                    configData.getCategory().getChildList().size() <= 0 )
            {
                continue;
            }
            // Relies on every category with children being a PromotionCategoryItem2, so that
            // expandableCategory is the current category here.
            Iterator childIterator = expandableCategory.children.iterator();
            while( childIterator.hasNext() )
            {
                SelectablePromotionCategory selectablePromotionCategory = (SelectablePromotionCategory) childIterator.next();
                if( selectablePromotionCategory.category.getCategoryId() == categoryId )
                {
                    selectionAdapter.selector = selectablePromotionCategory;
                    // Leaves both loops as soon as a child matches.
                    break label0;
                }
            }
        }
        // Resets the list to its collapsed state: inserted child rows are collected, and every
        // expanded flag and selection is cleared.
        List<PromotionCategoryItem> removedChildren = new ArrayList<>();
        for( PromotionCategoryItem category : selectionAdapter.categoryItems )
        {
            if( category instanceof SelectablePromotionCategory )
            {
                removedChildren.add( category );
            }
            PromotionCategoryItem2 expandable;
            if( category instanceof PromotionCategoryItem2 && ( expandable = (PromotionCategoryItem2) category ).expanded )
            {
                expandable.expanded = false;
            }
            if( category.isSelected() )
            {
                category.setSelected( false );
            }
        }
        // Removed after the loop so the list is not changed while it is being iterated.
        selectionAdapter.categoryItems.removeAll( removedChildren );
        // When this returns true, the parent is re-expanded with the selected child marked.
        // Otherwise expandableCategory itself is marked selected if it is still in the list.
        if( SelectionAdapter.isDifferentCategory( expandableCategory, selectionAdapter.selector ) )
        {
            int categoryIndex = -1;
            // Finds the parent's position in the collapsed list, then marks the child whose id
            // matches the selector.
            for( int i = 0; i < selectionAdapter.categoryItems.size(); ++i )
            {
                if( selectionAdapter.categoryItems.get( i ).getCategory().getCategoryId() ==
                        expandableCategory.category.getCategoryId() )
                {
                    categoryIndex = i;
                    expandableCategory.expanded = true;

                    for( int childCategoryIndex = 0; childCategoryIndex < expandableCategory.children.size(); ++childCategoryIndex )
                    {
                        if( ( (SelectablePromotionCategory) expandableCategory.children.get( childCategoryIndex ) ).category.getCategoryId() ==
                                selectionAdapter.selector.getCategory().getCategoryId() )
                        {
                            ( (SelectablePromotionCategory) expandableCategory.children.get( childCategoryIndex ) ).selected = true;
                            break;
                        }
                    }
                }
            }

            selectionAdapter.categorySelection.position = categoryIndex;
            selectionAdapter.categorySelection.value = expandableCategory;
            // If the parent sits at index 3, its children are inserted from index 4 onward. If the
            // parent is not found, categoryIndex stays -1 and the children go in at the start of
            // the list.
            selectionAdapter.categoryItems.addAll( categoryIndex + 1, expandableCategory.children );
        }
        else
        {
            for( int i = 0; i < selectionAdapter.categoryItems.size(); ++i )
            {
                if( selectionAdapter.categoryItems.get( i ).getCategory().getCategoryId() ==
                        expandableCategory.category.getCategoryId() )
                {
                    expandableCategory.selected = true;
                }
            }
        }

        selectionAdapter.notifyDataSetChanged();
        // Shown only after the adapter has been notified, so the dialog opens with the rebuilt
        // list.
        this.parent.owner.selectionDialog.dialog.show();
    }

    @Override
    public final void onItemClick( PromoteSalePageHolder holder, int position )
    {
        // Shows loading, records the holder on the owner, and keeps the fetch subscription in the
        // owner's subscriptions so it can be tracked there.
        PromotionPresenter.showLoading(parent.owner);
        parent.owner.pendingHolder = holder;
        parent.owner.subscriptions.add(TorlaNixApiClient.getSalePage(holder.list.getSalePageId())
                .subscribe(new SkuSelectSubscriber(this, position, holder)));
    }

    @Override
    public final void onSalePageClick( PromoteSalePageList data )
    {
        // In promote sale page mode this opens SalePageActivity with -1 and a Shop source.
        // Otherwise it opens ProductPlusAdapter with the owner's selected category id.
        if( this.parent.owner.isPromoteSalePage )
        {
            FragmentActivity activity = this.parent.owner.getActivity();
            Bundle bundle = SalePageActivity.createArguments( data.getSalePageId(), -1, PageSource.Shop );
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.anim_slide_in_from_right;
            navigator.exitAnim = R.anim.anim_slide_out_to_left;
            navigator.activityClass = SalePageActivity.class;
            navigator.extras = bundle;
            navigator.navigate( activity );
        }
        else
        {
            FragmentActivity fragmentActivity = this.parent.owner.getActivity();
            Bundle extras = ProductPlusAdapter.createArguments(
                    data.getSalePageId(),
                    this.parent.owner.getSelectedCategoryId(),
                    PageSource.Shop,
                    null);
            ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.anim_slide_in_from_right;
            navigator.exitAnim = R.anim.anim_slide_out_to_left;
            navigator.activityClass = ProductPlusAdapter.class;
            navigator.extras = extras;
            navigator.navigate( fragmentActivity );
        }
    }

    @Override
    public final void onLoadError()
    {
        // Cancels the progress dialog first. The alert cannot be closed with the back key, so only
        // its OK button, which runs FinishActivityListener, closes it.
        this.parent.owner.progressDialog.cancel();
        new AlertDialog.Builder(parent.owner.getActivity())
                .setTitle(this.parent.owner.getString(R.string.loading_product_failed_title))
                .setCancelable(false)
                .setMessage(this.parent.owner.getString(R.string.loading_product_failed_text))
                .setPositiveButton(this.parent.owner.getString(R.string.ok),
                        new FinishActivityListener(this) )
                .show();
    }
}
