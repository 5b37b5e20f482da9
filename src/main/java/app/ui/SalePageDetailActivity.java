/*
 * Shows the details of a sale page passed in the launch intent, together with payment and shipping
 * options. onCreate reads the sale page and sets up the layouts and toolbar; onResume starts a
 * shop shipping request whose subscriber calls showSalePageData, hides the progress bar and sets
 * loaded. showSalePageData then fills the image, title and prices from the sale page data and lets
 * the payment options adapter add payment and shipping rows.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class SalePageDetailActivity extends BaseActionBarActivity {

    private static final byte[] encodedArgument = {70, -90, -19, -90, 3, -4, -4, 5, -3};

    private final String tag = this.getClass().getSimpleName();

    /**
     * Holds the shipping request subscription added in onResume.
     */
    private CompositeSubscription  subscriptions = new CompositeSubscription();

    SalePage salePage;

    /**
     * Set by the shipping subscriber after the first response; while it is false, each resume
     * requests shipping again.
     */
    boolean loaded = false;

    ProgressBar progressBar;

    LinearLayout contentLayout;

    RelativeLayout rootLayout;

    // Rebuilds the request argument from the encoded bytes
    private static String decodeArgument() {
        // The output is six bytes: the first is fixed at 50, and each later one is the previous
        // value minus the next table byte, read from index 4 on, minus one.
        byte[] decoded = new byte[6];
        int value = 50;
        int index = 4;
        decoded[0] = (byte) value;
        for (int i = 1; i < decoded.length; i++) {
            value = value - encodedArgument[index++] - 1;
            decoded[i] = (byte) value;
        }
        // The high byte 0 maps each byte straight to a char, and intern shares the result with
        // equal strings.
        return new String(decoded, 0).intern();
    }

    void showSalePageData(SalePageData dataClass, ShopShipping shipping) {
        ImageView img = (ImageView) this.rootLayout.findViewById(R.id.image);
        if (dataClass.ImageList.size() > 0) {
            ImageLoader.getInstance(this).display("http:" + dataClass.ImageList.get(0).PicUrl + ".png", img);
        }
        TextView tv = (TextView) this.rootLayout.findViewById(R.id.title);
        tv.setText(dataClass.Title);
        AppHelper.setBoldText(tv);
        ((LinearLayout)this.rootLayout.findViewById(R.id.layout_count)).removeAllViews();
        this.rootLayout.findViewById(R.id.dottedLine).setVisibility(View.VISIBLE);
        ((TextView)this.rootLayout.findViewById(R.id.suggestPrice)).setText(this.getString(R.string.general_old_price) + this.getString(R.string.general_price_sign) + TextUtil.formatNumber(dataClass.SuggestPrice));
        ((TextView)this.rootLayout.findViewById(R.id.price)).setText(this.getString(R.string.general_price_sign) + TextUtil.formatNumber(dataClass.Price));
        // Payment rows are added before shipping rows, so they appear first in the content layout;
        // shipping is null when the shop did not return a success code.
        PaymentOptionsAdapter ar = new PaymentOptionsAdapter(this.contentLayout, this, new AppResources.LoginDrawableResources(dataClass));
        ar.addPaymentOptions();
        ar.addShippingOptions(shipping);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sale_page);
        this.rootLayout = (RelativeLayout)findViewById(R.id.layout_root);
        this.contentLayout = (LinearLayout)findViewById(R.id.layout_content);
        this.progressBar = ((ProgressBar)findViewById(R.id.progressbar));
        // Requires extras holding a parcelled sale page under this key; showSalePageData reads its
        // data field later.
        this.salePage = this.getIntent().getExtras().getParcelable("com.torlanix.product.extra.salePage");

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final String title = getString(R.string.sale_page_activity_title);
            this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ActionBarDelegate.setTitle(title, this);

            setupToolbarBackButton(toolbar);
            toolbar.setBackgroundColor(AppContext.getAppResources().getColor(R.color.colorPrimary));
            toolbar.setTitleTextColor(AppContext.getAppResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.loaded) {
            // The progress bar stays shown until the subscriber hides it on a response.
            this.subscriptions.add(TorlaNixApiClient.getShopShipping(2255, decodeArgument()).subscribe(new ShippingSubscriber2(this)));
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.setScreenName2(getString(R.string.ga_screen_name_sale_page));
        Analytics.sendScreenHit();
    }
}
