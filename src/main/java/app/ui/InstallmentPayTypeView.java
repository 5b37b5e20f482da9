/*
 * Draws one selectable pay-type row: a non-clickable radio button and the display name, plus a
 * per-period price and a bank count for credit-card installment types. setupData stores the row
 * position and installs click listeners that report that position and item through
 * OnInstallmentSelectedListener. A tap anywhere on the row reports a selection, and a tap on the
 * bank count asks for the bank list. The item's selected flag sets the radio state, the view's
 * selected state, whether the price is bold and whether the name is span-built.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

public final class InstallmentPayTypeView extends BasePayTypeView {
  /**
   * Only the listener constructor sets this. The XML constructors leave it null, and
   * PayTypeClickListener skips the call in that case.
   */
  OnInstallmentSelectedListener listener;
  private TextView bankCountView;
  private TextView installmentPriceView;
  private RadioButton radioButton;
  private TextView displayNameView;
  /**
   * Index of the row in the list, stored by setupData and read by the click listeners when they
   * fire.
   */
  int position;

  public InstallmentPayTypeView(Context context) {
    super(context);
    initViews();
  }

  public InstallmentPayTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public InstallmentPayTypeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * PayTypeListView uses this constructor and passes its shared forwarder, so row events reach the
   * list's own listener.
   */
  public InstallmentPayTypeView(Context context, OnInstallmentSelectedListener l) {
    super(context);
    initViews();
    listener = l;
  }

  private void initViews() {
    float density = getContext().getResources().getDisplayMetrics().density;
    // Fixed 70dp row height. At density 2.0 this is 140 pixels.
    int height = (int) (70.0f * density);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    setGravity(Gravity.CENTER_VERTICAL);
    // The layout is attached directly to this view, so the findViewById calls below search this
    // view's own children.
    View container = LayoutInflater.from(getContext()).inflate(R.layout.installment_pay_type_view, this, true);
    radioButton = (RadioButton) container.findViewById(R.id.installment_pay_type_radio);
    displayNameView = (TextView) container.findViewById(R.id.installment_pay_type_name);
    installmentPriceView = (TextView) container.findViewById(R.id.installment_pay_type_price);
    bankCountView = (TextView) container.findViewById(R.id.installment_pay_type_bank_count);

    // The selector background follows the selected state that setupData sets from the item's flag.
    setBackgroundResource(R.drawable.selector_list_item_bg);
  }

  /**
   * Each call creates fresh click listeners bound to the given item, replacing the earlier ones on
   * this row.
   */
  @Override public final void setupData(int position, PayTypeItem item) {
    this.position = position;
    DisplayPayTypeList payType = item.displayPayType;
    // The radio only mirrors the item's state. Taps go to the whole row through
    // PayTypeClickListener.
    radioButton.setClickable(false);
    radioButton.setChecked(item.selected);
    setOnClickListener(new PayTypeClickListener(this, item));

    // Compares the type string with the enum constant's name, so only an exact match shows the
    // price and bank count.
    if (payType.getStatisticsTypeDef().equals(StatisticsTypeDef.CreditCardInstallment.name())) {
      //installment item
      installmentPriceView.setText(String.format("\u6bcf\u671f$%,.0f",
          payType.getInstallmentType().getEachInstallmentPrice()));
      // Without a bank list, the count label keeps its earlier text and gets no click listener,
      // yet it is still made visible below.
      if (payType.getInstallmentType().getBankList() != null) {
        int size = payType.getInstallmentType().getBankList().size();
        bankCountView.setText(String.format("%d\u5bb6\u9280\u884c", size));
        bankCountView.setOnClickListener(new BankListClickListener(this, item));
      }
      installmentPriceView.setVisibility(View.VISIBLE);
      bankCountView.setVisibility(View.VISIBLE);
    }

    if (item.selected) {
      setSelected(true);
      installmentPriceView.setTypeface(Typeface.DEFAULT_BOLD);
      // A selected row's name is wrapped through PlainText and SpanBuilder instead of being set as
      // a plain string.
      PlainText text = new PlainText(payType.getDisplayName());
      SpanBuilder spanBuilder = new SpanBuilder(text);
      displayNameView.setText(spanBuilder.build());
    } else {
      installmentPriceView.setTypeface(Typeface.DEFAULT);
      setSelected(false);
      displayNameView.setText(payType.getDisplayName());
    }
  }

  public interface OnInstallmentSelectedListener {
    void onInstallmentSelected(int position, PayTypeItem item);
    void onBankListRequested(int position, PayTypeItem item);
  }
}
