/*
 * LinearLayout subtype with no added behavior. GiftListLayout checks for this type to tell gift
 * rows from other children when clearing old rows.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 *
 * 贈品項目
 */
public class GiftItemLayout extends LinearLayout {

  public GiftItemLayout(Context context) {
    super(context);
  }

  public GiftItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GiftItemLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
