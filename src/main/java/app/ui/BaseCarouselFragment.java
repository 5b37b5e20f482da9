/*
 * Base tab fragment whose content comes from one layout holding a ViewPager, a styled tab strip
 * and a coupon input view. The input view is set up with the activity in onStart and detached in
 * onStop, where its listener is cleared and it is unregistered from the default EventBus, so the
 * two run as a pair on each visible period.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;

import de.greenrobot.event.EventBus;

/**
 * 有 CouponInput 的 TabFragment
 */
public abstract class BaseCarouselFragment extends BaseTabFragment {

    private CouponInputView carousel;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.content_coupon_carousel, container, false);
        viewPager = (ViewPager) root.findViewById(R.id.list_pager);
        tabLayout = (CustomTabStrip) root.findViewById(R.id.coupon_carouselTabLayout);
        carousel = (CouponInputView) root.findViewById(R.id.coupon_carousel);
        ViewUtils.applyTabStyle(tabLayout);
        return root;
    }

    /**
     * Left empty, so finished requests have no effect here unless a subclass overrides this
     * method.
     */
    @Override
    public void onRequestFinished(Request request, Bundle resultData) {

    }


    @Override
    public void onStart() {
        this.carousel.setup(this.getActivity());
        super.onStart();
    }


    @Override
    public void onStop() {
        // Clearing the listener and unregistering here stops events and callbacks from reaching
        // the carousel while the fragment is stopped.
        CouponInputView inputView = this.carousel;
        inputView.listener = null;
        EventBus.getDefault().unregister(inputView);
        super.onStop();
    }

}
