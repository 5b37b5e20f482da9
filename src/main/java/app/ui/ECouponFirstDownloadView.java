package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * Coupon item view for a first-download coupon; the stored picked flag controls which status it
 * shows.
 */
public final class ECouponFirstDownloadView extends ECouponBaseItemView
{
  public ECouponFirstDownloadView(Context context)
  {
    super(context);
  }

  public ECouponFirstDownloadView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }

  public ECouponFirstDownloadView(Context context, AttributeSet attributeSet, int defStyle)
  {
    super(context, attributeSet, defStyle);
  }

  @Override
  protected final View createChildView()
  {
    return LayoutInflater.from(getContext()).inflate(2130903120, this, true);
  }

  @Override
  protected final void showNormalCoupon()
  {
    this.priceView.setVisibility(0);
    this.statusView.setStatusYouAlreadyPick();
    // Records the pick with a synchronous commit, so later member-coupon views read it
    // immediately.
    SharedPreferences.Editor editor = new EcouponStorage(getContext()).preferences.edit();
    editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
    editor.commit();
  }

  @Override
  protected final void showMemberCoupon(ECouponDetail detail)
  {
    // A total count of zero or less means out of stock.
    boolean inStock = detail.CouponTotalCount > 0;
    if (inStock)
    {
      // Once the flag is set, the coupon shows as not qualifying even if it is still in stock.
      if (!new EcouponStorage(getContext()).preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false))
      {
        // Creates the shared ProjectInfo lazily on first use.
        if (ProjectInfo.instance == null)
        {
          ProjectInfo.instance = new ProjectInfo();
        }
        // Claiming is offered only when the project creation date falls within the coupon period.
        if (!ObjectUtil.isWithinCouponPeriod(ProjectInfo.instance.getProjectCreateDate(), detail))
        {
          this.statusView.setStatusInvalidateQualification();
          this.priceView.setVisibility(4);
        }
        else
        {
          this.statusView.setStatusDrawout(this.buildClaimText());
          this.priceView.setVisibility(4);
        }
      }
      else
      {
        this.statusView.setStatusInvalidateQualification();
        this.priceView.setVisibility(4);
      }
    }
    else
    {
      this.statusView.setStatusOutOfStock();
      this.priceView.setVisibility(4);
    }
  }

  @Override
  protected final void bindCouponState(ECouponDetail detail)
  {
    this.statusView.setOnClickListener(new ECouponPickClickListener(this, detail));
    // The price is always drawn in grey, #999999.
    this.priceView.setTextColor(Color.parseColor("#999999"));
  }
}
