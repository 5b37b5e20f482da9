/*
 * Coupon item view for a first-download coupon, built on ECouponItemView3 with its own layout. A
 * flag in the coupon preferences records that the coupon was picked: showNormalCoupon sets it and
 * showMemberCoupon reads it. Once the flag is set, an in-stock coupon shows the
 * invalid-qualification status. Otherwise the member view chooses between out of stock, invalid
 * qualification and a claim action, and it hides the price in every one of those cases.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public final class ECouponFirstDownloadView extends ECouponItemView3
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
    // With attachToRoot true, the layout is added under this view and the returned View is this
    // view itself.
    return LayoutInflater.from(getContext()).inflate(R.layout.ecoupon_first_download_view, this, true);
  }

  @Override
  protected final void showNormalCoupon()
  {
    // Visibility 0 is View.VISIBLE. commit writes the picked flag synchronously before the method
    // returns.
    this.priceView.setVisibility(0);
    this.statusView2.setStatusYouAlreadyPick();
    SharedPreferences.Editor editor = new EcouponStorage(getContext()).preferences.edit();
    editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
    editor.commit();
  }

  @Override
  protected final void showMemberCoupon(ECouponDetail detail)
  {
    // A total count of zero or less counts as out of stock. Visibility 4 used below is
    // View.INVISIBLE, which hides the price but keeps its space.
    boolean inStock = detail.CouponTotalCount > 0;
    if (inStock)
    {
      if (!new EcouponStorage(getContext()).preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false))
      {
        // Creates the shared SingletonHelper lazily on first use.
        if (SingletonHelper.instance == null)
        {
          SingletonHelper.instance = new SingletonHelper();
        }
        // Claiming is offered only when the app register date falls within the coupon period.
        if (!ForegroundCallback.isWithinCouponPeriod(SingletonHelper.instance.getRegisterDate(), detail))
        {
          this.statusView2.setStatusInvalidateQualification();
          this.priceView.setVisibility(4);
        }
        else
        {
          this.statusView2.setStatusDrawout(this.buildClaimText());
          this.priceView.setVisibility(4);
        }
      }
      else
      {
        this.statusView2.setStatusInvalidateQualification();
        this.priceView.setVisibility(4);
      }
    }
    else
    {
      this.statusView2.setStatusOutOfStock();
      this.priceView.setVisibility(4);
    }
  }

  @Override
  protected final void bindCouponState(ECouponDetail detail)
  {
    // Each bind installs a new click listener holding this detail, replacing any earlier one, and
    // greys the price text.
    this.statusView2.setOnClickListener(new ECouponClickListener3(this, detail));
    this.priceView.setTextColor(Color.parseColor("#999999"));
  }
}
