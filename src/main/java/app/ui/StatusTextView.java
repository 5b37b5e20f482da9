/*
 * Text view used as a coupon status button. Each setStatus method sets the text, the enabled flag,
 * the background and the text color together. The three unavailable states share the disabled
 * background and a fixed grey color. Init and draw-out use the enabled background and
 * defaultTextColor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StatusTextView
  extends TextView
{
  /**
   * Assigned only here and never changed, so init and draw-out always use the same color.
   */
  private int defaultTextColor = -1;
  
  public StatusTextView(Context context)
  {
    // Both shorter constructors chain to the three-argument one, with defStyleAttr 0 when no style
    // is given.
    this(context, null);
  }
  
  public StatusTextView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public StatusTextView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public void setStatusInit()
  {
    // Unlike the other states, init leaves the current text as it is, and it shows the enabled
    // background while the view is disabled.
    setEnabled(false);
    setFocusable(false);
    setTextColor(this.defaultTextColor);
    setBackgroundResource(R.drawable.btn_coupon_status_enabled);
  }
  
  public void setStatusYouAlreadyPick()
  {
    setText(R.string.ecoupon_status_already_picked);
    setBackgroundResource(R.drawable.btn_coupon_status_disabled);
    setEnabled(false);
    getResources();
    setTextColor(-6579301);
  }
  
  public void setStatusOutOfStock()
  {
    setText(R.string.ecoupon_status_out_of_stock);
    setEnabled(false);
    setBackgroundResource(R.drawable.btn_coupon_status_disabled);
    getResources();
    setTextColor(-6579301);
  }
  
  public void setStatusInvalidateQualification()
  {
    setText(R.string.ecoupon_status_not_qualified);
    setEnabled(false);
    setBackgroundResource(R.drawable.btn_coupon_status_disabled);
    getResources();
    setTextColor(-6579301);
  }
  
  public void setStatusDrawout(CharSequence text)
  {
    // The only state that enables the view; the text comes from the caller.
    setEnabled(true);
    setText(text);
    setTextColor(this.defaultTextColor);
    setBackgroundResource(R.drawable.btn_coupon_status_enabled);
  }
}
