/*
 * Layout that shows payment and shipping icons for a sale page. Every constructor inflates
 * view_salepage_info into this view and looks up five icon views. showPayTypeIcons then walks the
 * page's PayTypeDefList and makes visible the icon for each name it recognizes. Icons are only
 * ever made visible, never hidden, so calling it again for another page keeps icons from earlier
 * calls.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SalePageData;

import java.util.Iterator;

public class SalePageInfoView extends LinearLayout
{
    private ImageView creditCardOnceIcon;
    private ImageView familyIcon;
    private ImageView installmentInterestIcon;
    private ImageView installmentNoInterestIcon;
    private ImageView sevenElevenIcon;

    public SalePageInfoView(final Context context)
    {
        super(context);
        this.initViews(context);
    }

    public SalePageInfoView(final Context context, final AttributeSet set)
    {
        super(context, set);
        this.initViews(context);
    }

    public SalePageInfoView(final Context context, final AttributeSet set, final int n)
    {
        super(context, set, n);
        this.initViews(context);
    }

    private void initViews(final Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.view_salepage_info, this);
        this.installmentInterestIcon = (ImageView) this.findViewById(R.id.image_salepage_info_installment_interest);
        this.creditCardOnceIcon = (ImageView) this.findViewById(R.id.image_salepage_info_creditcard_once);
        this.familyIcon = (ImageView) this.findViewById(R.id.image_salepage_info_family_icon);
        this.sevenElevenIcon = (ImageView) this.findViewById(R.id.image_salepage_info_seven_eleven_icon);
        this.installmentNoInterestIcon = (ImageView) this.findViewById(R.id.image_salepage_info_installment_no_interest);
    }

    public final void showPayTypeIcons(final SalePageData salePageData)
    {
        // A null page leaves every icon unchanged.
        if (salePageData == null)
        {
            return;
        }
        // PayTypeDefList must be non-null, and so must InstallmentList when installment is listed,
        // since both are read without checks.
        final int size = salePageData.PayTypeDefList.size();
        if (size > 0)
        {
            for (int i = 0; i < size; ++i)
            {
                final String s = (String) salePageData.PayTypeDefList.get(i);
                // Names are compared exactly, case-sensitive, against the enum constant names.
                if (s.equals(PaymentMethod.CreditCardInstallment.name()))
                {
                    // Each installment plan turns on either the interest icon or the no-interest
                    // icon, so a page with both kinds shows both and an empty list shows neither.
                    final Iterator<InstallmentShopInstallmentList> iterator = salePageData.InstallmentList.iterator();
                    while (iterator.hasNext())
                    {
                        if (iterator.next().isHasInterest())
                        {
                            installmentInterestIcon.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            installmentNoInterestIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else if (s.equals(PaymentMethod.Family.name()))
                {
                    this.familyIcon.setVisibility(View.VISIBLE);
                }
                else if (s.equals(PaymentMethod.CreditCardOnce.name()))
                {
                    this.creditCardOnceIcon.setVisibility(View.VISIBLE);
                }
                else if (s.equals(ShopType.SevenEleven.name()))
                {
                    this.sevenElevenIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
