package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class ProductImageLoadCallback implements BitmapCallback {

	private InfomoduleViewHolder.WebContentHolder holder;

	ProductImageLoadCallback(InfomoduleViewHolder.WebContentHolder webContentHolder) {
		super();
		this.holder = webContentHolder;
	}

	@Override
	public final void onBitmapLoaded(Bitmap result) {
		ImageView productImage = (ImageView) this.holder.container.findViewById(R.id.image1);

		// Both operands are ints, so the division drops the remainder before it becomes a double:
		// a 1080 screen and a 400 wide bitmap give 2, not 2.7.
		double scaleRatio = AppHelper.getScreenWidth() / result.getWidth();
		RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) productImage.getLayoutParams();
		// The cast applies to scaleRatio alone; with ratio 2 and a height of 300 the view becomes
		// 700 px high, including a fixed 100 px.
		mLayoutParams.height = (int) scaleRatio * result.getHeight() + 100;
		productImage.setLayoutParams(mLayoutParams);
		productImage.setImageBitmap(result);
	}
}
