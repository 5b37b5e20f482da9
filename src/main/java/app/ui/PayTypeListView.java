/*
 * Vertical list that rebuilds its children from a list of PayTypeItem. It adds a title row and a
 * gray divider, then one row per item, each followed by a divider. Store-pay and the two
 * credit-card type strings get an InstallmentPayTypeView wired to a shared forwarder, and any
 * other type gets an EmptyPayTypeView. Row events pass through the forwarder to the listener set
 * with setOnCheckoutViewItemClickListener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

import java.util.List;

public class PayTypeListView extends LinearLayout {
  /**
   * May be null. The forwarder reads it when an event fires, so it can be set before or after
   * setupData.
   */
  OnPayTypeItemClickListener listener;
  /**
   * One forwarder shared by all the installment rows built in setupData.
   */
  private PayTypeListenerForwarder itemClickHandler = new PayTypeListenerForwarder(this);

  public PayTypeListView(Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
  }

  public PayTypeListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
  }

  public PayTypeListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(LinearLayout.VERTICAL);
  }

  public void setupData(List<PayTypeItem> list) {
    // Clears earlier children, so a repeated call replaces the list instead of appending to it.
    // For three items the result is the title and a divider, then a row and a divider three times:
    // eight children.
    removeAllViews();
    // Inflated with attachToRoot false, so the title is added explicitly a few lines below.
    View titleView = LayoutInflater.from(getContext()).inflate(R.layout.checkout_list_title, this, false);
    TextView title = (TextView) titleView.findViewById(R.id.checkout_list_title);
    title.setText("付款方式");
    addView(titleView);
    addDivider();

    for (int i = 0; i < list.size(); i++) {
      BasePayTypeView view;
      DisplayPayTypeList payType = list.get(i).displayPayType;
      if (payType.getStatisticsTypeDef().equals(StatisticsTypeDef.StorePay.name())
          || payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardInstallment.name())
          || payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardOnce.name())) {
        //cc or store pay
        view = new InstallmentPayTypeView(getContext(), itemClickHandler);
      } else {
        view = new EmptyPayTypeView(this, getContext());
      }
      // The index i equals the item's position in the list, and row events report this value.
      view.setupData(i, list.get(i));
      addView(view);
      addDivider();
    }
  }

  private void addDivider() {
    TextView divider = new TextView(getContext());
    // One-pixel, full-width line. The height is in raw pixels, not dp, so it stays one pixel on
    // every density.
    divider.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 1));
    divider.setBackgroundColor(Color.parseColor("#d0d0d0"));
    addView(divider);
  }

  public void setOnCheckoutViewItemClickListener(OnPayTypeItemClickListener onPayTypeViewSelectedListener) {
    listener = onPayTypeViewSelectedListener;
  }

  public interface OnPayTypeItemClickListener {
    void onPayTypeSelected(PayTypeItem payType);
    void onPayTypeChanged(int position);
  }
}
