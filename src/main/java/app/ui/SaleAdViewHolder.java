/*
 * Shows one full-width ad image whose height follows the block's size code, and reports a click
 * with the home section's title as the analytics label.
 */
package app.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

public final class SaleAdViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder implements View.OnClickListener {

	private ImageView adImage;

	public SaleAdViewHolder(ImageView itemView, ThemeAdapter adapter) {
		super(itemView, adapter);
		adImage = itemView;
		adImage.setOnClickListener(this);
	}

	@Override
	public void bindItem(ThemeItem item) {
		ThemeBlockItem1004 blockItem = (ThemeBlockItem1004) item;
		super.bindItem(blockItem);

		ImageItem imageItem = blockItem.block;

		// Height equals screen width times the size code over 640. Code 320 on a 1080 px screen
		// gives a ratio of 2 and a height of 540. Code 0 gives an infinite ratio and a height of
		// 0.
		float ratio = 640f / imageItem.getType();
		int adHeight = Math.round(AppHelper.getScreenWidth() / ratio);

		this.adImage.setVisibility(View.VISIBLE);
		String url = AppHelper.toProductionUrl(imageItem.getImageUrl());

		if (adHeight != 0) {
			adImage.getLayoutParams().height = adHeight;
		} else {
			// With a height of 0, the default image is shown, and its own height is used so the
			// view does not collapse.
			adImage.setImageDrawable(ContextCompat.getDrawable(this.adImage.getContext(), R.drawable.commen_img_default));
			adImage.getLayoutParams().height = adImage.getDrawable().getIntrinsicHeight();
		}

		ImageLoader.getInstance(itemView.getContext()).display("http:" + url, adImage);

		// The tag keeps the bound ImageItem on the view for code that reads it later.
		this.adImage.setTag(imageItem);
	}

	@Override
	public void onClick(View v) {
		AppContext.getAppResources();
		AppContext.getAppResources();
		// The label comes from the section title for the bound item's key, so the item must be
		// bound before a click.
		Analytics.sendEvent("\u9996\u9801\u7248\u4f4d",
				"ad_click",
				HomeSectionRegistry.SectionInfo.titleFor(item.getItemKey()));

		notifyItemClicked();
	}
}
