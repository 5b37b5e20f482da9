/*
 * Draws one shipping-option row: a non-clickable radio, the name with an optional icon, a
 * recommend badge with secondary text, fee rows for the selected delivery types, and the total
 * fee. setupData matches the option's profile-type string against six ShippingProfileType names.
 * Each match sets the label and looks up the matching ShopShippingDetail for extra display text
 * and color. Delivery types are grouped by temperature to decide whether the expand button shows.
 * Whether any chilled or frozen entry exists decides the flag passed to the fee formatter. The row
 * and the expand button get listener objects that hold this view and the item, and the store-list
 * button opens the pickup-location screen.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShippingTypeItemView extends RelativeLayout {
  /**
   * Set through setOnCheckRadioClickListener and null until that call.
   */
  OnCheckRadioClickListener checkRadioListener;
  private TextView storeListButton;
  private TextView totalFeeView;
  private TextView shippingNameView;
  private TextView expandButton;
  private LayoutInflater inflater;
  private TextView recommendView;
  /**
   * Created once in initViews and reused to format every delivery-type fee row.
   */
  private DeliveryFeeFormatter formatter;
  private TextView secondaryTextView;
  private RadioButton radioButton;
  /**
   * Row index stored by setupData.
   */
  int position;
  /**
   * Receives one inflated fee row for each selected delivery type.
   */
  private LinearLayout deliveryListContainer;

  public ShippingTypeItemView(Context context) {
    super(context);
    initViews();
  }

  public ShippingTypeItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ShippingTypeItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * All three constructors run this, so every child-view field is set before setupData is called.
   */
  private void initViews() {
    setGravity(Gravity.CENTER_VERTICAL);
    formatter = new DeliveryFeeFormatter();
    inflater = LayoutInflater.from(getContext());
    // The layout is attached to this view, so the lookups below search the inflated children.
    View container = inflater.inflate(R.layout.shipping_type_item_view, this, true);
    radioButton = (RadioButton) container.findViewById(R.id.shipping_type_radio);
    shippingNameView = (TextView) container.findViewById(R.id.shipping_type_name);
    expandButton = (TextView) container.findViewById(R.id.shipping_type_expand);
    deliveryListContainer = (LinearLayout) container.findViewById(R.id.shipping_type_delivery_list);
    recommendView = (TextView) container.findViewById(R.id.shipping_type_recommend);
    secondaryTextView = (TextView) container.findViewById(R.id.shipping_type_secondary_text);
    storeListButton = (TextView) container.findViewById(R.id.shipping_type_store_list);
    totalFeeView = (TextView) container.findViewById(R.id.shipping_type_total_fee);
  }

  public final void setOnCheckRadioClickListener(OnCheckRadioClickListener l) {
    checkRadioListener = l;
  }

  public final void setupData(int position, ShippingTypeItem shippingTypeItem, ShopShipping allShippingDetails) {
    float density = getContext().getResources().getDisplayMetrics().density;
    // Minimum height of 80dp. At density 3.0 that is 240 pixels.
    int minHeight = (int) (density * 80.0f);
    setBackgroundResource(R.drawable.selector_list_item_bg);
    setMinimumHeight(minHeight);

    this.position = position;
    DisplayShippingTypeList displayShippingType = shippingTypeItem.displayShippingType;
    // The radio only shows the item's flag. Taps are taken by the row's own click listener set
    // further down.
    radioButton.setClickable(false);
    radioButton.setChecked(shippingTypeItem.selected);
    ShopShippingDetail currentShippingDetail = null;
    // Must be non-null because equals is called on it. A value matching none of the six names sets
    // no label and leaves currentShippingDetail null, so the detail block below is skipped.
    String shippingProfileTypeDef = displayShippingType.getShippingProfileTypeDef();
    // Each branch compares the type string with an enum constant's name and shows that constant's
    // label. The label is span-built when the item is selected.
    if (shippingProfileTypeDef.equals(ShippingProfileType.Family.name())) {
      String str = ShippingProfileType.Family.label;
      CharSequence displayText = str;
      if (shippingTypeItem.selected) {
        PlainText text = new PlainText(str);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        displayText = spanBuilder.build();
      }
      // The icon goes to the left of the name through compound drawables.
      Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_shipping_family_mart);
      shippingNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      shippingNameView.setText(displayText);
      // The lookup compares this name with each entry's ShippingProfileTypeDef, ignoring case.
      currentShippingDetail = findShippingDetail(allShippingDetails, ShippingProfileType.Family.name());
    } else if (shippingProfileTypeDef.equals(ShippingProfileType.SevenEleven.name())) {
      String str = ShippingProfileType.SevenEleven.label;
      CharSequence displayText = str;
      if (shippingTypeItem.selected) {
        PlainText text = new PlainText(str);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        displayText = spanBuilder.build();
      }
      Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_shipping_seven_eleven);
      shippingNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      shippingNameView.setText(displayText);
      currentShippingDetail = findShippingDetail(allShippingDetails, ShippingProfileType.SevenEleven.name());
    } else if (shippingProfileTypeDef.equals(ShippingProfileType.Home.name())) {
      String str = ShippingProfileType.Home.label;
      CharSequence displayText = str;
      if (shippingTypeItem.selected) {
        PlainText text = new PlainText(str);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        displayText = spanBuilder.build();
      }
      // This branch sets no compound drawable on the name view.
      shippingNameView.setText(displayText);
      currentShippingDetail = findShippingDetail(allShippingDetails, ShippingProfileType.Home.name());
    } else if (shippingProfileTypeDef.equals(ShippingProfileType.LocationPickup.name())) {
      // Only this branch shows the store-list button, whose StoreListClickListener opens the
      // pickup-location list.
      storeListButton.setVisibility(View.VISIBLE);
      storeListButton.setText("\u9580\u5e02\u5217\u8868");
      storeListButton.setOnClickListener(new StoreListClickListener(this));
      String str = ShippingProfileType.LocationPickup.label;
      CharSequence displayText = str;
      if (shippingTypeItem.selected) {
        PlainText text = new PlainText(str);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        displayText = spanBuilder.build();
      }
      shippingNameView.setText(displayText);
      currentShippingDetail = findShippingDetail(allShippingDetails, ShippingProfileType.LocationPickup.name());
    } else if (shippingProfileTypeDef.equals(ShippingProfileType.FamilyPickup.name())) {
      String str = ShippingProfileType.FamilyPickup.label;
      CharSequence displayText = str;
      if (shippingTypeItem.selected) {
        PlainText text = new PlainText(str);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        displayText = spanBuilder.build();
      }
      // Uses the same icon as the first branch. Only the label and the lookup key differ.
      Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_shipping_family_mart);
      shippingNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      shippingNameView.setText(displayText);
      currentShippingDetail = findShippingDetail(allShippingDetails, ShippingProfileType.FamilyPickup.name());
    } else if (shippingProfileTypeDef.equals(ShippingProfileType.SevenElevenPickup.name())) {
      String str = ShippingProfileType.SevenElevenPickup.label;
      CharSequence displayText = str;
      if (shippingTypeItem.selected) {
        PlainText text = new PlainText(str);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        displayText = spanBuilder.build();
      }
      // Uses the same icon as the second branch. Only the label and the lookup key differ.
      Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_shipping_seven_eleven);
      shippingNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      shippingNameView.setText(displayText);
      currentShippingDetail = findShippingDetail(allShippingDetails, ShippingProfileType.SevenElevenPickup.name());
    }

    // INVISIBLE keeps the badge's space in the layout, unlike GONE. The detail block below may
    // show the badge again.
    if (displayShippingType.getIsRecommand()) {
      recommendView.setVisibility(View.VISIBLE);
    } else {
      recommendView.setVisibility(View.INVISIBLE);
    }

    // Detail text and color apply only while DisplayEndDateTime is still in the future. For
    // example, an end time one hour ahead applies them, while an end time already passed leaves
    // the badge as set above.
    if (currentShippingDetail != null
            && currentShippingDetail.DisplayEndDateTime.getTimeLong() > System.currentTimeMillis()) {
        // Two or more strings fill both the badge and the secondary text, and any further strings
        // are ignored. One string fills only the badge, and none leaves both texts unchanged.
        if (currentShippingDetail.DisplayText.size() >= 2) {
            recommendView.setText(currentShippingDetail.DisplayText.get(0));
            secondaryTextView.setText(currentShippingDetail.DisplayText.get(1));
        } else if (currentShippingDetail.DisplayText.size() > 0) {
            recommendView.setText(currentShippingDetail.DisplayText.get(0));
        }
        String colorCodeString = currentShippingDetail.ColorCode;
        // matches() requires the whole string to fit, so #1a2B3c passes, while #abc or #80ff8800
        // are skipped and the default colors stay.
        Pattern colorCodeChecker = Pattern.compile("#([A-F]|[a-f]|[0-9]){6}");
        Matcher patternMatcher = colorCodeChecker.matcher(colorCodeString);
        if (patternMatcher.matches()) {
            recommendView.setBackgroundColor(Color.parseColor(currentShippingDetail.ColorCode));
            secondaryTextView.setTextColor(Color.parseColor(currentShippingDetail.ColorCode));
        }
        // Both views are made visible even when no text or valid color was supplied.
        recommendView.setVisibility(View.VISIBLE);
        secondaryTextView.setVisibility(View.VISIBLE);
    }

    // Both listeners hold this view and the item, so they can read the current position when
    // tapped.
    expandButton.setOnClickListener(new ShippingOptionRadioClickListener(this, shippingTypeItem));
    setOnClickListener(new ShippingOptionClickListener(this, shippingTypeItem));

    // Stays true only if no delivery type is chilled or frozen. For example, one normal entry plus
    // one freezer entry makes it false.
    boolean mode = true;

    // Any Refrigerator or Freezer entry clears the flag. The loop does not stop early, but the
    // outcome is the same.
    for (DeliveryTypeList delivery : displayShippingType.getDeliveryTypeLists()) {
      if (delivery.getTemperatureTypeDef().equals(TemperatureTypeDef.Refrigerator.name())
              || delivery.getTemperatureTypeDef().equals(TemperatureTypeDef.Freezer.name())) {
          mode = false;
      }
    }

    // Three temperature buckets, joined below in normal, refrigerator, freezer order. Entries with
    // any other temperature string are left out of all three.
    ArrayList<DeliveryTypeList> normalTemperaturetList = new ArrayList();
    ArrayList<DeliveryTypeList> refrigeratorTemperaturetList = new ArrayList();
    ArrayList<DeliveryTypeList> freezerTemperaturetList = new ArrayList();

    groupByTemperature(displayShippingType, normalTemperaturetList,
            refrigeratorTemperaturetList, freezerTemperaturetList);

    ArrayList<DeliveryTypeList> temp = new ArrayList();
    temp.addAll(normalTemperaturetList);
    temp.addAll(refrigeratorTemperaturetList);
    temp.addAll(freezerTemperaturetList);

    // The expand button appears only when a single temperature holds two or more delivery types.
    // One normal and one freezer entry hides it, while two normal entries show it.
    boolean isMoreThanOneType = normalTemperaturetList.size() > 1
            || refrigeratorTemperaturetList.size() > 1
            || freezerTemperaturetList.size() > 1;
    if (isMoreThanOneType) {
        expandButton.setVisibility(View.VISIBLE);
    } else {
        expandButton.setVisibility(View.GONE);
    }

    // Only delivery types flagged as selected get a fee row, and they appear in bucket order.
    for (DeliveryTypeList delivery : temp) {
        if (delivery.getIsSelected()) {
            // With a null root, the layout's root layout attributes are dropped, and addView gives
            // the row the container's default params.
            View deliveryTypeItemView = inflater.inflate(R.layout.delivery_type_fee_item, null);
            TextView name = (TextView) deliveryTypeItemView.findViewById(R.id.delivery_type_name);
            TextView fee = (TextView) deliveryTypeItemView.findViewById(R.id.delivery_type_fee);
            name.setText(delivery.getTypeName());
            // formatFee gets true exactly when the option has a chilled or frozen delivery type,
            // the inverse of mode.
            if (mode) {
                fee.setText(formatter.formatFee(delivery, false));
            } else {
                fee.setText(formatter.formatFee(delivery, true));
            }
            deliveryListContainer.addView(deliveryTypeItemView);
        }
    }

    // An exact zero total shows a fixed text instead of an amount. Otherwise the total is
    // formatted with grouping and no decimals, so 1500.4 becomes $1,500.
    if (displayShippingType.getTotalFee().doubleValue() == 0.0) {
      totalFeeView.setText("免運");
    } else {
        totalFeeView.setText(String.format("$%,.0f", displayShippingType.getTotalFee()));
    }

    if (shippingTypeItem.selected) {
        totalFeeView.setTypeface(Typeface.DEFAULT_BOLD);
    } else {
        totalFeeView.setTypeface(Typeface.DEFAULT);
    }

    // Done last, so the selector background matches the item's flag once all content is in place.
    setSelected(shippingTypeItem.selected);
  }

  /**
   * Returns null when details or its Data list is null or no entry matches. Otherwise it returns
   * the first entry whose profile type equals type ignoring case, so "Home" matches an entry
   * holding "HOME".
   */
  private static ShopShippingDetail findShippingDetail(ShopShipping details, String type) {
    if (details == null) {
      return null;
    }
    ArrayList<ShopShippingDetail> detailsList = details.Data;
    if (detailsList != null) {
      for (ShopShippingDetail detail : detailsList) {
        String detailProfileType = type.toLowerCase();
        String apiProfileType = detail.ShippingProfileTypeDef.toLowerCase();
        if (detailProfileType.equals(apiProfileType)) {
          return detail;
        }
      }
    }
    return null;
  }

  /**
   * Appends to the caller's lists instead of returning new ones. Calling equals on the enum name
   * means a null temperature string is simply not grouped.
   */
  private static void groupByTemperature(
          DisplayShippingTypeList currentShipping,
          ArrayList<DeliveryTypeList> normalTemperaturetList,
          ArrayList<DeliveryTypeList> refrigeratorTemperaturetList,
          ArrayList<DeliveryTypeList> freezerTemperaturetList) {

      for (DeliveryTypeList delivery : currentShipping.getDeliveryTypeLists()) {

          if (TemperatureTypeDef.Normal.name().equals(delivery.getTemperatureTypeDef())) {
              normalTemperaturetList.add(delivery);
              continue;
          } else if (TemperatureTypeDef.Refrigerator.name().equals(delivery.getTemperatureTypeDef())) {
              refrigeratorTemperaturetList.add(delivery);
              continue;
          } else if (TemperatureTypeDef.Freezer.name().equals(delivery.getTemperatureTypeDef())) {
              freezerTemperaturetList.add(delivery);
              continue;
          }
      }
  }

  /**
   * Callback pair that carries the row's position and item, one method for selection and one for
   * the detail action.
   */
  public interface OnCheckRadioClickListener {
    void onShippingSelected(int position, ShippingTypeItem shippingTypeItem);

    void onShippingDetailClick(int position, ShippingTypeItem shippingTypeItem);
  }
}
