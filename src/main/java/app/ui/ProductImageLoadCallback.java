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

		// The screen width is taken as a double, so the division keeps its remainder:
		// a 1080 screen and a 400 wide bitmap give 2.7.
		double scaleRatio = (double) AppHelper.getScreenWidth() / result.getWidth();
		RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) productImage.getLayoutParams();
		// The cast applies to the scaled height; with ratio 2.7 and a height of 300 the view becomes
		// 910 px high, including a fixed 100 px.
		mLayoutParams.height = (int) (scaleRatio * result.getHeight()) + 100;
		productImage.setLayoutParams(mLayoutParams);
		productImage.setImageBitmap(result);
	}
}
