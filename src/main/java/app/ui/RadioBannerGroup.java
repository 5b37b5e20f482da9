/*
 * Radio group of three newsletter banner buttons, inflated from a layout and styled at
 * construction by either constructor. A check change goes through RadioGroupCheckListener, which
 * reports the checked button's child index to the listener set with setRadioBannerOnClickListener,
 * if one has been set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioBannerGroup extends RadioGroup {

    /**
     * Null until set; the check listener skips the callback while it is null, so checks made
     * before registration are not reported.
     */
    OnRadioBannerClickListener listener;

    public RadioBannerGroup(Context context) {
        super(context);
        initView();
    }

    public RadioBannerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the returned view is this group itself and the lookups below
        // search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_newsletter_radio_banner_view, this, true);

        RadioButton radio_newsletter_vip = (RadioButton) view.findViewById(R.id.radio_newsletter_vip);
        RadioButton radio_newsletter_event = (RadioButton) view.findViewById(R.id.radio_newsletter_event);
        RadioButton radio_newsletter_product = (RadioButton) view.findViewById(R.id.radio_newsletter_product);
        AppContext.getAppResources();
        AppContext.getAppResources();
        // Each button gets its own checked drawable along with the same pair of colour values.
        ViewUtils.applyButtonBackground(radio_newsletter_vip, R.drawable.icon_newsletter_banner01_checked, -11752116, -4934476);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.applyButtonBackground(radio_newsletter_event, R.drawable.icon_newsletter_banner02_checked, -11752116, -4934476);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.applyButtonBackground(radio_newsletter_product, R.drawable.icon_newsletter_banner03_checked, -11752116, -4934476);
        this.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
    }

    public void setRadioBannerOnClickListener(OnRadioBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnRadioBannerClickListener {
        /**
         * index is the checked view's position among the group's direct children, or -1 when no
         * button is checked.
         */
        void onRadioBannerClick(int index);
    }
}
