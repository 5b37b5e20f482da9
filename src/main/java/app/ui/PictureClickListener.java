package app.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.torlanix.product.LargePicturePagerActivity;

import java.util.ArrayList;

/**
 * Opens the product's pictures full-screen at the tapped one; the page shown there comes back as
 * the result of request 1.
 */
final class PictureClickListener implements View.OnClickListener {
    private SalePageAdapter2.SalePageImagePagerAdapter adapter;
    private int position;

    PictureClickListener(SalePageAdapter2.SalePageImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The same URLs as the pager shows: links without scheme and extension.
        ArrayList<String> imageUrls = new ArrayList<String>();
        for (int i = 0; i < adapter.images.size(); i++) {
            imageUrls.add("http:" + adapter.images.get(i).PicUrl + ".png");
        }
        Intent intent = new Intent(adapter.activity, LargePicturePagerActivity.class);
        intent.putExtra("com.torlanix.product.extra.imageUrls", imageUrls);
        // This position indexes imageUrls, so it must be within the images list.
        intent.putExtra("com.torlanix.product.extra.imageIndex", position);
        // The cast selects the Parcelable overload of putExtra. A bare null would be ambiguous.
        intent.putExtra("com.torlanix.product.extra.pictureDescription", (Parcelable) null);
        // Request code 1 is how the shown page is recognised in onActivityResult.
        adapter.activity.startActivityForResult(intent, 1);
    }
}
