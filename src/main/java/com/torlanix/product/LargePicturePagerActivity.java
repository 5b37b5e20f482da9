/*
 * Shows a full-screen, swipeable set of pictures built from three intent extras: the image URL
 * list, the start index and an optional parcelable description. onCreate gives the pager a zoom
 * adapter and a page listener that keeps the counter text in step. The activity itself is passed
 * to the adapter as the click listener, and onClick only finishes. finish is overridden, so every
 * call to it, from a tap or elsewhere, reports the current page as the result.
 */
package com.torlanix.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;

import java.util.ArrayList;

import app.ui.BaseActionBarActivity;
import app.ui.PageIndicatorListener2;
import app.ui.PictureDescriptionCreator;
import app.ui.ZoomPagerAdapter;
import app.ui.ZoomViewPager;

/**
 * Full-screen pager of zoomable pictures, opened at the tapped picture with an n/total counter
 * and, when given, a description. A tap on a picture, or Back, closes it and hands the page shown
 * back as "resultExtraPageIndex", so the caller's pager can follow.
 */
public class LargePicturePagerActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Kept as a field so finish can read the current page long after onCreate.
     */
    private ZoomViewPager viewPager;

    /**
     * Text shown under the pictures.
     */
    public static final class PictureDescription implements Parcelable {
        /**
         * Objects are rebuilt from a Parcel through PictureDescriptionCreator. That creator and
         * writeToParcel must agree on the single string field.
         */
        public static final Parcelable.Creator CREATOR = new PictureDescriptionCreator();
        public String description;

        public PictureDescription(Parcel in, byte unused) {
            this.description = in.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.large_picture_pager);
        Intent intent = getIntent();
        // The URL list must be present, because its size is read below. The index defaults to 0,
        // the first picture.
        ArrayList<String> imageUrls = intent.getStringArrayListExtra("com.torlanix.product.extra.imageUrls");
        int imageIndex = intent.getIntExtra("com.torlanix.product.extra.imageIndex", 0);
        PictureDescription pictureDescription = intent.getParcelableExtra("com.torlanix.product.extra.pictureDescription");

        TextView pageText = (TextView) findViewById(R.id.large_picture_page_counter);
        viewPager = (ZoomViewPager) findViewById(R.id.large_picture_pager);
        viewPager.setAdapter(new ZoomPagerAdapter(this, imageUrls, this));
        viewPager.setOnPageChangeListener(new PageIndicatorListener2(this, pageText, imageUrls.size()));
        viewPager.setCurrentItem(imageIndex);
        // The counter is 1-based while the pager index is 0-based. For example, index 2 of 5
        // pictures shows "3/5". This sets the text for the opening page.
        pageText.setText(imageIndex + 1 + "/" + imageUrls.size());

        // Without a description, the description view keeps the visibility the layout gives it.
        if (pictureDescription != null) {
            TextView descriptionText = (TextView) findViewById(R.id.large_picture_description);
            descriptionText.setText(pictureDescription.description);
            descriptionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        // The index is read at finish time, so the caller gets the page the user last saw, not the
        // one the pager opened on.
        result.putExtra("resultExtraPageIndex", viewPager.getCurrentItem());
        setResult(RESULT_OK, result);
        super.finish();
    }
}
