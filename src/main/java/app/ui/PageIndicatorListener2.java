/*
 * Keeps a position label in step with a ViewPager, showing the selected page as a 1-based number
 * over the total. The scroll callbacks do nothing.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torlanix.product.LargePicturePagerActivity;

public final class PageIndicatorListener2 implements ViewPager.OnPageChangeListener {
    
    private LargePicturePagerActivity activity;
    private int pageCount;

    private TextView pageText;

    public PageIndicatorListener2(LargePicturePagerActivity activity1, TextView textView, int pageCount) {
        this.activity = activity1;
        this.pageText = textView;
        this.pageCount = pageCount;
    }

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public final void onPageSelected(int paramInt) {
        // paramInt + 1 is added as an int before any string joins it, because evaluation runs left
        // to right. Page index 2 of 5 shows "3/5".
        this.pageText.setText(paramInt + 1 + "/" + this.pageCount);
    }

}
