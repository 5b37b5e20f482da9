/*
 * Builds the payment and shipping sections of a sale page by appending views directly to a
 * LinearLayout supplied by the caller, reading the available types from a LoginDrawableResources
 * source. addPaymentOptions and addShippingOptions each add a divider, a header and then rows in
 * the order the source lists the types; a type name that matches no branch adds nothing.
 * Installment plans with more than one bank become clickable rows that carry the plan as their
 * tag. The class is their click listener and opens an InstallmentListFragment with that plan.
 * Nothing is cleared first, so a second call appends the sections again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 付款資訊Adapter
 */
public final class PaymentOptionsAdapter implements OnClickListener
{

    /**
     * Headers, dividers and rows are only ever appended here, in call order.
     */
    private LinearLayout                                      container;
    private LayoutInflater                                    inflater;
    private Context                                           context;
    /**
     * Gives the type counts, the type name at each index, the installment plans and the shipping
     * display strings.
     */
    private AppResources.LoginDrawableResources source;

    public PaymentOptionsAdapter(LinearLayout container, SalePageDetailActivity ctx, AppResources.LoginDrawableResources source)
    {
        this.container = container;
        this.context = ctx;
        this.source = source;
        // The inflater comes from the activity passed in, so inflated rows use that activity's
        // theme.
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 標題列
     */
    private void addHeader(int resId)
    {
        // The header is a RelativeLayout that wraps one TextView so the text can be centred
        // vertically.
        RelativeLayout rl = new RelativeLayout(this.context);
        rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView tv = new TextView(this.context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        tv.setLayoutParams(lp);
        tv.setText(this.context.getString(resId));
        // With no unit given, TextView treats this size as 12sp.
        tv.setTextSize(12);
        tv.setTextColor(0xFF999999);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        rl.addView(tv);

        // The padding is 16dp left, 8dp top, 0 right and 8dp bottom, converted to pixels with the
        // app's display metrics and rounded; at density 2.0 this gives 32px, 16px, 0 and 16px.
        rl.setPadding(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, AppContext.getAppResources()
                .getDisplayMetrics())), Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext
                .getAppResources().getDisplayMetrics())), 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                AppContext.getAppResources().getDisplayMetrics())));

        this.container.addView(rl);
    }

    /**
     * 付款資訊
     */
    public final void addPaymentOptions()
    {
        // When the source lists no payment types, the divider and header are skipped as well.
        if (this.source.getPayProfileTypeCount() > 0)
        {
            addDivider();

            addHeader(R.string.font_payment);
            // 付款資訊
            for (int i = 0; i < this.source.getPayProfileTypeCount(); i++)
            {
                // Type names are compared exactly and case-sensitively with enum constant names;
                // one CreditCardInstallment entry expands into a row for each installment plan.
                String type = this.source.getPayProfileType(i);

                if (type.equals(PaymentMethod.CreditCardInstallment.name()))
                {
                    ArrayList<InstallmentShopInstallmentList> iList = this.source.getInstallmentList();
                    for (InstallmentShopInstallmentList instalmentList : iList)
                    {
                        // The row is inflated without a parent and attached afterwards by addView.
                        View v1 = this.inflater.inflate(R.layout.item_installment, null);
                        RelativeLayout rl = (RelativeLayout) v1.findViewById(R.id.item_installment_layout);

                        TextView textView1 = (TextView) v1.findViewById(R.id.item_installment_title);
                        TextView textView2 = (TextView) v1.findViewById(R.id.item_installment_body);
                        ImageView iconIV = (ImageView) v1.findViewById(R.id.item_installment_icon);
                        // The icon shows whether the plan charges interest.
                        if (instalmentList.isHasInterest())
                        {
                            iconIV.setBackgroundResource(R.drawable.ic_installment_list_itemicon_interest);
                        }
                        else
                        {
                            iconIV.setBackgroundResource(R.drawable.ic_installment_list_itemicon_nointerest);
                        }
                        ImageButton arrow = (ImageButton) v1.findViewById(R.id.item_installment_arrow);
                        textView1.setText(instalmentList.getDisplayName());

                        // With no banks the body text stays as the layout defines it; with one
                        // bank it shows that bank's name; with more it shows the count and the row
                        // becomes clickable.
                        if (instalmentList.getBankList().size() == 0)
                        {
                            //没有设定可使用银行
                        }else if (instalmentList.getBankList().size() == 1)
                        {
                            //显示银行
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(instalmentList.getBankList().get(0));
                        }else
                        {
                            //显示银行数量
                            textView2.setVisibility(View.VISIBLE);
                            // %2d pads the count to two characters, so 3 banks produces a space
                            // followed by 3 inside the text.
                            textView2.setText(String.format("共%2d家銀行",instalmentList.getBankList().size()));
                            arrow.setVisibility(View.VISIBLE);
                            // The listener and the tag are set together, and only here, so onClick
                            // can always cast the tag to an installment plan.
                            rl.setOnClickListener(this);
                            rl.setTag(instalmentList);
                        }
                        this.container.addView(v1);
                    }
                }
                else if (type.equals(PaymentMethod.Family.name()))
                {
                    // These rows use fixed literal text, not string resources.
                    addPaymentRow(R.drawable.ic_option_pay_shipspec_family, "全家付款取貨");
                }
                else if (type.equals(PaymentMethod.CreditCardOnce.name()))
                {
                    addPaymentRow(R.drawable.ic_option_pay_shipspec_credit, "信用卡一次付款");
                }
                else if (type.equals(ShopType.SevenEleven.name()))
                {
                    addPaymentRow(R.drawable.ic_option_pay_shipspec_711, "7-11付款取貨");
                }

            }

        }
    }

    private void addDivider()
    {
        /* Divider */
        ImageView iv = new ImageView(this.context);
        iv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        iv.setBackgroundResource(R.drawable.full_line_f0eded);
        this.container.addView(iv);
    }

    /**
     * 付款Row
     */
    private void addPaymentRow(int iconResId, String text)
    {
        // The installment layout is reused; only the title and icon are set, so the body and arrow
        // keep their layout state.
        View v = this.inflater.inflate(R.layout.item_installment, null);
        TextView textView1 = (TextView) v.findViewById(R.id.item_installment_title);
        ImageView imageView1 = (ImageView) v.findViewById(R.id.item_installment_icon);

        imageView1.setBackgroundResource(iconResId);
        textView1.setText(text);

        this.container.addView(v);
    }

    /**
     * 配送方式
     */
    public final void addShippingOptions(ShopShipping shippingProfileDetail)
    {
        // When the source has no shipping types, the whole shipping section, including its divider
        // and header, is skipped.
        if (this.source.getShippingTypeCount() > 0)
        {
            // Reassigned in every matching branch before it is used, so no value carries over
            // between iterations.
            ShopShippingDetail profile;
            addDivider();

            addHeader(R.string.font_shipping);
            // 配送方式
            for (int i = 0; i < this.source.getShippingTypeCount(); i++)
            {
                // Each branch looks up the detail under the same enum name it matched and labels
                // the row with the source's display string at index i; paired types such as Family
                // and FamilyPickup share an icon.
                String type = this.source.getShippingProfileType(i);
                if (type.equals(ShippingProfileType.Home.name()))
                {
                    profile = findShippingDetail(shippingProfileDetail, ShippingProfileType.Home.name());
                    addShippingRow(this.source.getShippingDisplayString(i), R.drawable.ic_option_pay_shipspec_delivery, profile);
                }
                else if (type.equals(ShippingProfileType.Family.name()))
                {
                    profile = findShippingDetail(shippingProfileDetail, ShippingProfileType.Family.name());
                    addShippingRow(this.source.getShippingDisplayString(i), R.drawable.ic_option_pay_shipspec_family, profile);
                }
                else if (type.equals(ShippingProfileType.FamilyPickup.name()))
                {
                    profile = findShippingDetail(shippingProfileDetail, ShippingProfileType.FamilyPickup.name());
                    addShippingRow(this.source.getShippingDisplayString(i), R.drawable.ic_option_pay_shipspec_family, profile);
                }
                else if (type.equals(ShippingProfileType.SevenEleven.name()))
                {
                    profile = findShippingDetail(shippingProfileDetail, ShippingProfileType.SevenEleven.name());
                    addShippingRow(this.source.getShippingDisplayString(i), R.drawable.ic_option_pay_shipspec_711, profile);
                }
                else if (type.equals(ShippingProfileType.SevenElevenPickup.name()))
                {
                    profile = findShippingDetail(shippingProfileDetail, ShippingProfileType.SevenElevenPickup.name());
                    addShippingRow(this.source.getShippingDisplayString(i), R.drawable.ic_option_pay_shipspec_711, profile);
                }
                else if (type.equals(ShippingProfileType.LocationPickup.name()))
                {
                    profile = findShippingDetail(shippingProfileDetail, ShippingProfileType.LocationPickup.name());
                    addShippingRow(this.source.getShippingDisplayString(i), R.drawable.ic_option_pay_shipspec_pick, profile);
                }
            }

        }
    }

    /**
     * Returns the first entry in Data whose ShippingProfileTypeDef equals name ignoring case, so
     * "Home" matches "HOME". It returns null when the response, its list or a match is missing,
     * and addShippingRow then shows no promotion.
     */
    private static ShopShippingDetail findShippingDetail(ShopShipping shippingProfileDetail, String name)
    {
        if (shippingProfileDetail == null)
            return null;
        ArrayList<ShopShippingDetail> data = shippingProfileDetail.Data;
        if (data != null)
        {
            for (ShopShippingDetail profile : data)
            {
                if (name.toLowerCase().equals(profile.ShippingProfileTypeDef.toLowerCase()))
                {
                    return profile;
                }
            }
        }
        return null;
    }

    /**
     * 配送資訊Row
     */
    private void addShippingRow(String headText, int resId, ShopShippingDetail profile)
    {
        // The container is passed as parent so the row's layout params are resolved against it,
        // but attachToRoot is false; the addView at the end is what attaches it.
        View v = this.inflater.inflate(R.layout.item_installment_shipping, this.container, false);
        TextView textView1 = (TextView) v.findViewById(R.id.item_installment_title);
        ImageView imageView1 = (ImageView) v.findViewById(R.id.item_installment_icon);

        textView1.setText(headText);
        imageView1.setBackgroundResource(resId);
        if (profile != null)
        {
            // The promotion block is shown only while DisplayEndDateTime, in epoch milliseconds,
            // is later than now.
            if (profile.DisplayEndDateTime.getTimeLong() > System.currentTimeMillis())
            {
                View shippingView = v.findViewById(R.id.perferential_layout);
                shippingView.setVisibility(View.VISIBLE);
                TextView feetext1 = (TextView) v.findViewById(R.id.item_shipping_feetext1);
                TextView feetext2 = (TextView) v.findViewById(R.id.item_shipping_feetext2);
                // Only the first two DisplayText entries are used and extra entries are ignored;
                // an empty list leaves both fee texts as the layout defines them.
                if (profile.DisplayText.size() >= 2)
                {
                    feetext1.setText(profile.DisplayText.get(0));
                    feetext2.setText(profile.DisplayText.get(1));
                }
                else if (profile.DisplayText.size() > 0)
                {
                    feetext1.setText(profile.DisplayText.get(0));
                }
                String color = profile.ColorCode;
                // matches() requires the whole string to be # plus exactly six hex digits:
                // "#FF8800" passes, while "#F80" or "#80FF8800" fail and leave the layout colours.
                // This keeps Color.parseColor, which throws on strings it cannot parse, away from
                // other formats.
                Pattern colorPattern = Pattern.compile("#([A-F]|[a-f]|[0-9]){6}");

                Matcher match = colorPattern.matcher(color);
                if (match.matches())
                {
                    // The same colour fills the first fee text's background and colours the second
                    // fee text's letters.
                    feetext1.setBackgroundColor(Color.parseColor(profile.ColorCode));
                    feetext2.setTextColor(Color.parseColor(profile.ColorCode));
                }
            }

        }

        this.container.addView(v);
    }


    /**
     * Reached only from multi-bank installment rows, whose tag was set to the plan when the row
     * was built.
     */
    @Override
    public final void onClick(View v)
    {
        InstallmentShopInstallmentList list= (InstallmentShopInstallmentList) v.getTag();
        Bundle extras = new Bundle();
        // The plan is passed as a Parcelable under this key for the target fragment to read.
        extras.putParcelable("com.extra.shopinstallmentlist", list);
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = InstallmentListFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        // The new screen enters with the default animation, while the empty exit animation keeps
        // the current screen still.
        navigator.enterAnim = R.anim.activity_anim_default;
        navigator.exitAnim = R.anim.activity_anim_empty;
        navigator.arguments = extras;
        navigator.navigate(this.context);
    }
}
