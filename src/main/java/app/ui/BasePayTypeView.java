/*
 * Abstract base for rows in the pay-type list. Each subclass is a RelativeLayout that fills itself
 * from one PayTypeItem and that item's index.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BasePayTypeView extends RelativeLayout {
  public BasePayTypeView(Context context) {
    super(context);
  }

  public BasePayTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BasePayTypeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * PayTypeListView.setupData calls this once per row, passing the row's index in the item list.
   */
  public abstract void setupData(int position, PayTypeItem payTypeItem);

}
