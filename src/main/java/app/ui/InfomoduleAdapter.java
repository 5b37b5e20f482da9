/*
 * Renders a list of InfoModuleItem2 entries as mixed RecyclerView rows, mapping each item's view
 * type to a layout and holder. It also keeps the banner's selected page: as IndexCallback it
 * stores each index passed to onIndexSelected and restores that page whenever a banner row is
 * rebound. Set items and the listener before holders are created, because product holders capture
 * the listener when they are built.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataItemListModel;

import java.util.ArrayList;

public final class InfomoduleAdapter extends RecyclerView.Adapter implements IndexCallback {

	InfomoduleMarker listener;
	ArrayList<InfoModuleItem2> items = new ArrayList<>();
	/**
	 * Last banner page index reported through onIndexSelected; starts at 0.
	 */
	private int currentPosition;

	void setListener(InfomoduleMarker listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Supported types are 4, 7, 8, 9, 10 and 11; any other type falls through to return null.
		if (viewType == 4) {
			View view = inflater.inflate(R.layout.infomodule_highlights_item_placeholder, parent, false);
            return new InfomoduleViewHolder.PlaceholderHolder(view);
		} else if (viewType == 7) {
			View view = inflater.inflate(R.layout.infomodule_richtext_item, parent, false);
            return new InfomoduleViewHolder.RichTextHolder(view);
		} else if (viewType == 8) {
			View view = inflater.inflate(R.layout.infomodule_banner_item, parent, false);
            return new InfomoduleViewHolder.BannerHolder(view, this);
		} else if (viewType == 9) {
			View view = inflater.inflate(R.layout.infomodule_web_item, parent, false);
			return new InfomoduleViewHolder.WebContentHolder(view);
		} else if (viewType == 11) {
			View view = inflater.inflate(R.layout.infomodule_hidden_button_item, parent,
                    false);
            return new InfomoduleViewHolder.HiddenButtonHolder(view);
		} else if (viewType == 10) {
			View view = inflater.inflate(R.layout.infomodule_item_product, parent,
					false);
			return new InfomoduleViewHolder.ProductItemHolder(view, listener);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder created above must extend InfomoduleViewHolder, since this cast applies to
		// each bound row.
		InfomoduleViewHolder viewHolder = (InfomoduleViewHolder) holder;
		viewHolder.bind(items.get(position), position);
		if (viewHolder instanceof InfomoduleViewHolder.BannerHolder) {
			InfomoduleViewHolder.BannerHolder bannerHolder = (InfomoduleViewHolder.BannerHolder) viewHolder;
			if (bannerHolder.viewPager != null) {
				// Reapplies the stored page after bind so the banner shows the last index reported
				// through onIndexSelected.
				bannerHolder.viewPager.setCurrentItem(currentPosition);
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getViewType();
	}

	@Override
	public void onIndexSelected(int index) {
		currentPosition = index;
	}

	/**
	 * Linear scan that returns the first position whose item has this view type, or -1 if none
	 * does; for example, types [7, 8, 8] and type 8 give 1.
	 */
	public int findPositionByType(int type) {
		for (int i = 0; i < getItemCount(); i++) {
			if (items.get(i).getViewType() == type) {
				return i;
			}
		}
		return -1;
	}

	interface InfomoduleMarker {
    }

	interface InfomoduleDataListener extends  InfomoduleMarker{
		void onDataItemsReady(InfomoduleCommonDetailDataItemListModel module);
	}

}
