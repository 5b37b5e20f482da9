/*
 * Handles a tap on a banner image: when the tapped slot holds a non-empty string, it opens the
 * large-picture pager with the whole list and the tapped index, started for a result from the
 * fragment stored in the album item.
 */
package app.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.support.v4.app.Fragment;

import com.torlanix.product.LargePicturePagerActivity;

import java.util.ArrayList;

public final class ImageClickListener
	implements ImagePagerAdapter.ImageClickListener{
	private InfomoduleViewHolder.BannerHolder itemsHolder;
	private InfoModuleItem2.AlbumItem fragmentHolder;
	ImageClickListener(InfomoduleViewHolder.BannerHolder items,InfoModuleItem2.AlbumItem fragment) {
		itemsHolder = items;
		fragmentHolder = fragment;
	}

	@Override
	public final void onImageClick(int position) {
		// The cast expects String items; a null or empty entry makes the tap do nothing.
		if (!TextUtils.isEmpty((String) itemsHolder.adapter.items.get(position))) {
			int imageIndex = position;
			Fragment parent = fragmentHolder.listener;
			ArrayList imageUrls = (ArrayList)itemsHolder.adapter.items;
			
			Intent intent = new Intent(parent.getActivity(), LargePicturePagerActivity.class);
			intent.putExtra("com.torlanix.product.extra.imageUrls", imageUrls);
			intent.putExtra("com.torlanix.product.extra.imageIndex", imageIndex);
			// The Parcelable cast selects one putExtra overload, since a bare null would be
			// ambiguous.
			intent.putExtra("com.torlanix.product.extra.pictureDescription", (Parcelable)null);
			parent.startActivityForResult(intent, 1);
		}
	}
}
