/*
 * Screen that shows one promotion's details, read once in onCreate from a PromotionV2Data parcel
 * in the launching intent. It sets up a toolbar whose tinted back icon returns through
 * onBackPressed. It then fills in the name, a formatted start-to-end date line, the promotion
 * rules, the description, and a notice when the promotion has excluded sale pages. Nothing is
 * refreshed after creation.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

public class PromotionInfoActivity extends BaseActionBarActivity
{
    private TextView excludedSalePageView;
    private TextView descriptionText;
    private TextView dateText;
    private TextView conditionText;
    private PromotionV2Data promotionData;
    private TextView nameText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_promotion_info);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.app_toolbar);

        toolbar.setTitle(R.string.promotion_info_title);
        // Must come before getSupportActionBar, which returns the action bar set here.
        setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The back icon is tinted before use and replaces the default up arrow enabled above.
        Drawable navigationIcon = this.getResources().getDrawable(R.drawable.ninyi_icon_back);

        AppContext.getAppResources();

        AppContext.getAppResources();
        Drawable tintedNavigationIcon = ViewUtils.tintDrawable(navigationIcon, -1, -1);

        toolbar.setNavigationIcon(tintedNavigationIcon);
        toolbar.setNavigationOnClickListener(new NavigateBackClickListener(this));

        AppContext.getAppResources();
        toolbar.setTitleTextColor(-1);
        // The launcher must put the data under this exact key, because the lines below use it
        // without a null check.
        this.promotionData = this.getIntent().getParcelableExtra("com.torlanix.promoteinfo.activity.data");
        this.nameText = (TextView)this.findViewById(R.id.promotion_name);
        this.excludedSalePageView = (TextView)this.findViewById(R.id.excludedSalePage);
        this.dateText = (TextView)this.findViewById(R.id.date);
        this.conditionText = (TextView)this.findViewById(R.id.condition);
        this.descriptionText = (TextView)this.findViewById(R.id.description);
        this.nameText.setText(promotionData.getName());
        String startTimeString = promotionData.getStartDateTime().getTime();
        String startTimeZone = promotionData.getStartDateTime().getTimezone();
        String endtTimeString = promotionData.getEndDateTime().getTime();
        String formattedString = this.getString(R.string.promotion_date_format);
        // The localized format takes the formatted start and end times as its two arguments, in
        // that order.
        String time = String.format(formattedString, AppHelper.formatFullDateTime(startTimeString, startTimeZone), AppHelper.formatFullDateTime(endtTimeString, startTimeZone));

        this.dateText.setText(time);

        // The rules come back as styled Spanned text and are set on the view as they are.
        Spanned spanned = NotifyIntentHandler.buildPromotionRules(this, this.promotionData);

        this.conditionText.setText(spanned);
        this.descriptionText.setText(this.promotionData.getDescription());
        // GONE rather than INVISIBLE, so the notice takes no space when the flag is false.
        this.excludedSalePageView.setVisibility(this.promotionData.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);
    }
}
