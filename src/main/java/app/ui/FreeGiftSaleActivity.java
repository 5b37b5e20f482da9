/*
 * Shows one free gift sale page, whose id comes from the launching intent. Each onResume sends
 * request type 1003. When the result arrives, it fills the title, splits the HTML list description
 * into one text row per entry, loads the images into the pager and sets the page counter. The
 * counter is faded by HideTextHandler: message 0 schedules a fade-out and message 1 cancels it and
 * shows the counter at full opacity. The static helpers let other classes send those messages.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

public class FreeGiftSaleActivity extends BaseRequestActivity {

    private ProgressBar progressBar;
    private FreeGiftSalePage freeGiftSalePage;
    private LinearLayout descriptionContainer;
    private TextView titleView;
    private WrapHeightViewPager viewPager;
    ImagePagerAdapter imageAdapter;

    TextView pageIndicator;
    /**
     * Created in onCreate on the main thread, so its messages and the animations they start run on
     * the UI thread.
     */
    HideTextHandler messageHandler;

    // Shows the page indicator again right away.
    static void showPageIndicator(FreeGiftSaleActivity activity) {
        if (activity.messageHandler != null) {
            activity.messageHandler.sendEmptyMessage(1);
        }
    }

    // Fades the page indicator out after a delay.
    static void fadePageIndicator(FreeGiftSaleActivity activity) {
        if (activity.messageHandler != null) {
            activity.messageHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Handler to hide and show the page indicator with animation.
     */
    static final class HideTextHandler extends Handler {
        TextView fadingView;
        private ObjectAnimator fadeAnimator;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Both cases read fadingView, which onCreate sets before sending the first message.
            switch (msg.what) {
                case 0:
                    // Any running or pending fade is cancelled first, so two animators never drive
                    // the same view.
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                    fadeAnimator = ObjectAnimator.ofFloat(fadingView, "alpha", 1f, 0f);
                    // The counter stays visible for 3000 ms and then fades over 500 ms, so it is
                    // gone 3.5 s after the message.
                    fadeAnimator.setStartDelay(3000);
                    fadeAnimator.setDuration(500);
                    fadeAnimator.start();
                    break;
                case 1:
                    if (fadeAnimator != null) {
                        fadeAnimator.cancel();
                    }
                    // Cancelling alone would leave a part-faded alpha, so full opacity is set
                    // directly.
                    fadingView.setAlpha(1f);
                    break;
                default:
                    // Do nothing.
            }
        }
    }

    final class ImagePagerAdapter extends PagerAdapter {
        ArrayList<SalePageImage> images;
        private FreeGiftSaleActivity activity;

        private ImagePagerAdapter() {
            images = new ArrayList<>();
            activity = FreeGiftSaleActivity.this;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * No pager state is saved or restored; after recreation the pages are rebuilt from images
         * once the request completes again.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.list_item_promotion_gift_image, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.promotion_gift_image);
            String imageUrl = images.get(position).PicUrl;
            // The scheme is prefixed here, so PicUrl is used as an address that has no scheme of
            // its own.
            ImageLoader.getInstance(AppContext.getInstance()).display("http:" + imageUrl, imageView);
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key object, so the key and the
            // view are compared directly.
            return view.equals(o);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_gift_sale);

        messageHandler = new HideTextHandler();

        viewPager = (WrapHeightViewPager) findViewById(R.id.promotion_gift_viewPager);
        pageIndicator = (TextView) findViewById(R.id.promotion_gift_page_counter);
        titleView = (TextView) findViewById(R.id.promotion_gift_title);
        descriptionContainer = (LinearLayout) findViewById(R.id.promotion_gift_description_container);
        progressBar = (ProgressBar) findViewById(R.id.promotion_gift_progress);

        imageAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(imageAdapter);

        final PageCounterListener listener = new PageCounterListener(this);
        viewPager.setOnPageChangeListener(listener);

        // Set before the first message is sent, because handleMessage uses fadingView right away.
        messageHandler.fadingView = pageIndicator;
        if (messageHandler != null) {
            // The counter starts visible and fades out 3 s after the screen is created.
            messageHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without the extra, id 0 is sent.
        int freeGiftSalePageId = getIntent().getIntExtra("com.torlanix.promote.freeGiftSalePageId", 0);

        Request request = new Request(1003);
        request.put("com.torlanix.extra.freeGiftSalePageId", Integer.toString(freeGiftSalePageId));
        // Runs on every resume; with the memory cache on, a repeated request can be answered from
        // an earlier result.
        request.setMemoryCacheEnabled(true);
        sendRequest(request);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {

        // Results for requests this screen is no longer tracking are ignored; removing the request
        // makes each result handled once.
        if (requestList.contains(request)) {

            requestList.remove(request);

            switch (request.getRequestType()) {
                case 1003:
                    progressBar.setVisibility(View.GONE);
                    // Stays null if the result lacks this extra, and then only the progress bar is
                    // hidden.
                    freeGiftSalePage = resultData.getParcelable("com.torlanix.extra.promotionGiftSalePage");

                    if (freeGiftSalePage != null) {
                        titleView.setText(freeGiftSalePage.Data.Title);
                        String descriptions = freeGiftSalePage.Data.ShortDescription;

                        if (descriptions != null) {
                            // For "<ul><li>A</li><li>B</li></ul>", stripping the tags leaves
                            // "A</li>B</li>", and splitting gives ["A", "B"], because Java's split
                            // drops trailing empty strings.
                            String[] parsed = descriptions.replace("<ul>", "").replace("</ul>", "").replace("<li>", "").split("</li>");

                            descriptionContainer.removeAllViews();
                            for (int i = 0; i < parsed.length; i++) {
                                if (parsed[i].length() > 0) {
                                    // With a null parent, the row's own root layout parameters are
                                    // not applied when it is added to the container.
                                    View row = LayoutInflater.from(this).inflate(R.layout.list_item_promotion_gift_description, null);
                                    TextView textView = (TextView) row.findViewById(R.id.promotion_gift_description_text);
                                    textView.setText(parsed[i]);
                                    textView.setTextColor(0xFF666666);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

                                    descriptionContainer.addView(row);
                                }
                            }
                        }

                        ArrayList<SalePageImage> imageList = freeGiftSalePage.Data.ImageList;
                        if (imageList != null) {
                            imageAdapter.images.clear();
                            imageAdapter.images.addAll(imageList);
                            imageAdapter.notifyDataSetChanged();
                        }
                        // The int sum is taken before the string join, so item 0 of 4 images reads
                        // "1/4"; with no image list in the result, the old count is kept.
                        pageIndicator.setText(viewPager.getCurrentItem() + 1 + "/" + imageAdapter.getCount());
                    }

                    break;

                default:
                    // Do nothing
                    break;
            }
        }
    }
}
