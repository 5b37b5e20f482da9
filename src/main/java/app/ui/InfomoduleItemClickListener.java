package app.ui;

import android.view.View;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataItemListModel;

/**
 * Click handler for an infomodule product row that passes the row's data model to the listener
 * held by its ProductItemHolder.
 */
final class InfomoduleItemClickListener
        implements View.OnClickListener
{
    private InfomoduleViewHolder.ProductItemHolder listener;
    private InfomoduleCommonDetailDataItemListModel model;

    InfomoduleItemClickListener(InfomoduleViewHolder.ProductItemHolder paramProductItemHolder, InfomoduleCommonDetailDataItemListModel paramInfomoduleCommonDetailDataItemListModel)
    {
        this.listener = paramProductItemHolder;
        this.model = paramInfomoduleCommonDetailDataItemListModel;
    }

    public final void onClick(View paramView)
    {
        // If the holder has no listener set, the click is ignored.
        if (this.listener.listener != null)
            this.listener.listener.onDataItemsReady(this.model);
    }
}
