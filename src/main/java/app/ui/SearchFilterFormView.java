/*
 * Form for the price and pay/shipping part of a search filter: two price inputs, a summary of the
 * original price range, and check boxes for pay and shipping types. It works on two FilterState
 * objects. setupView loads draftState into the inputs, while the text watchers and check listeners
 * write each edit into targetState. The owning panel supplies both states through
 * setSearchFilterRegisterHelper, replacing the ones created in initView. clearFilters empties the
 * inputs, the check boxes and targetState.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.R;
import com.torlanix.data.model.search.PayAndShippingList;
import com.torlanix.data.model.search.PayAndShippingType;
import com.torlanix.data.model.search.SearchPriceRange;

public class SearchFilterFormView extends LinearLayout
{
	EditText minPriceInput;
	EditText maxPriceInput;
	private TextView priceSummary;
	private TextView priceTitle;

	ColumnFlowLayout payContainer;
	ColumnFlowLayout shippingContainer;

	/**
	 * Editing state: it receives live input from the watchers and check listeners, and setupView
	 * overwrites it from draftState.
	 */
	FilterState targetState;
	/**
	 * Source state that setupView loads into the inputs; this class only reads it.
	 */
	private FilterState draftState;
	/**
	 * One listener serves every pay box, because it reads the value from each box's tag.
	 */
	private PayCheckListener payCheckListener = new PayCheckListener(this);
	private ShippingCheckListener shippingCheckListener =
			new ShippingCheckListener(this);

	private void initView()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.search_filter_form, this, true);

		minPriceInput = (EditText) view.findViewById(R.id.search_filter_min_price_input);
		maxPriceInput = (EditText) view.findViewById(R.id.search_filter_max_price_input);
		priceSummary = (TextView) view.findViewById(R.id.search_filter_price_summary);
		// A zero range fills the summary text until real data arrives through setPriceRange.
		SearchPriceRange range = new SearchPriceRange();
		range.Min = 0.0;
		range.Max = 0.0;
		setPriceRange(range);
		// targetState is created only at the end of initView, so nothing between here and there
		// may change the input text, or a watcher would dereference null.
		minPriceInput.addTextChangedListener(new MinPriceTextWatcher(this));
		maxPriceInput.addTextChangedListener(new MaxPriceTextWatcher(this));
		priceTitle = (TextView) view.findViewById(R.id.search_filter_price_title_text);
		// Tapping the price title clears the whole form.
		priceTitle.setOnClickListener(new ClearClickListener(this));

		payContainer = (ColumnFlowLayout) findViewById(R.id.search_filter_pay_container);
		shippingContainer = (ColumnFlowLayout) findViewById(R.id.search_filter_shipping_container);

		// These are placeholders; the owning panel normally replaces both through
		// setSearchFilterRegisterHelper.
		targetState = new FilterState();
		draftState = new FilterState();
	}

	/**
	 *	Reloads the inputs from the saved filter state and copies it into the editing state.
	 */
	public void setupView()
	{
		// A box is checked exactly when its tag is in draftState; for example, selectedValues =
		// {"A"} checks only the pay box tagged "A".
		for (int i = 0; i < payContainer.getChildCount(); i++) {
			View child = payContainer.getChildAt(i);
			if (draftState.selectedValues.contains(child.getTag().toString())) {
				((CheckBox) child).setChecked(true);
			} else {
				((CheckBox) child).setChecked(false);
			}
		}
		for (int i = 0; i < shippingContainer.getChildCount(); i++) {
			View child = shippingContainer.getChildAt(i);
			if (draftState.selectedLabels.contains(child.getTag().toString())) {
				((CheckBox) child).setChecked(true);
			} else {
				((CheckBox) child).setChecked(false);
			}
		}
		// setText fires the text watchers, so targetState.keyword and label are already written
		// here; the assignments below set them again directly.
		minPriceInput.setText(draftState.keyword);
		maxPriceInput.setText(draftState.label);

		targetState.keyword = draftState.keyword;
		targetState.label = draftState.label;

		// The setChecked calls above fire the check listeners, which add or remove tags in
		// targetState. Clearing and refilling here makes targetState an exact copy of draftState,
		// whatever those callbacks did.
		targetState.selectedValues.clear();
		targetState.selectedValues.addAll(draftState.selectedValues);

		targetState.selectedLabels.clear();
		targetState.selectedLabels.addAll(draftState.selectedLabels);
	}

	/**
	 * Appends boxes without removing existing ones, so a second call adds a second set; pay boxes
	 * feed selectedValues and shipping boxes feed selectedLabels.
	 */
	public void setPayAndShipping(PayAndShippingList list)
	{
		for (PayAndShippingType item : list.PayTypeList) {
			CheckBox checkBox = createCheckBox(item);
			checkBox.setOnCheckedChangeListener(payCheckListener);
			payContainer.addView(checkBox);
		}
		for (PayAndShippingType item : list.ShippingTypeList) {
			CheckBox checkBox = createCheckBox(item);
			checkBox.setOnCheckedChangeListener(shippingCheckListener);
			shippingContainer.addView(checkBox);
		}
	}

	/**
	 * Builds a full-width box with its check mark replaced by a transparent drawable, so only the
	 * text and the background show. The tag carries the type code the listeners store, and the
	 * text shows its description.
	 */
	private AppCompatCheckBox createCheckBox(PayAndShippingType item)
	{
		AppCompatCheckBox child = new AppCompatCheckBox(getContext());
		child.setCompoundDrawables(null, null, null, null);
		child.setButtonDrawable(android.R.color.transparent);
		child.setGravity(Gravity.CENTER);
		child.setText(item.TypeDefDesc);
		child.setTag(item.TypeDef);

		// This cast assumes bg_frame_10dp inflates to a GradientDrawable; the fill color is set
		// before the ripple wraps it.
		GradientDrawable backgroundSelector = (GradientDrawable) getResources()
				.getDrawable(R.drawable.bg_frame_10dp);
		if (backgroundSelector != null) {
			AppContext.getAppResources();
			backgroundSelector.setColor(-11752116);
			Drawable drawable = ViewUtils.withRipple(getContext(), backgroundSelector);
			child.setBackgroundDrawable(drawable);
		}

		ViewUtils.applyCheckBoxStyle(child);

		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		child.setLayoutParams(params);

		return child;
	}

	/**
	 * Builds the summary from four colored spans: a black header, gray opening text, the min–max
	 * range in red, and gray closing text. Only the range text comes from resources, through the
	 * search_filter_source_range format.
	 */
	public void setPriceRange(SearchPriceRange range)
	{
		getResources();
		SpannableString header = new SpannableString("\u50f9\u683c\u5340\u9593");
		getResources();
		SpannableString source = new SpannableString("(\u539f\u59cb\u5340\u9593\uff1a");
		// Both bounds go through TextUtil.formatNumber; for example, the zero range set in
		// initView passes 0.0 and 0.0 into the format.
		SpannableString content = new SpannableString(getResources().getString(R.string.search_filter_source_range,
				TextUtil.formatNumber(range.Min),
				TextUtil.formatNumber(range.Max)));
		getResources();
		SpannableString footer = new SpannableString("\u5143)");

		// set header color
		header.setSpan(new ForegroundColorSpan(Color.BLACK), 0, header.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// set source title color
		source.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, source.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// set range color
		content.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, content.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// set source end color
		footer.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, footer.length(),
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// TextUtils.concat keeps the spans of each part, so all four colors survive in the
		// combined text.
		priceSummary.setText(TextUtils.concat(header, source, content, footer));
	}

	/**
	 * The first argument becomes draftState, the source that setupView reads, and the second
	 * becomes targetState, which edits write to. SearchFilterPanel passes its applied filterState
	 * first and its draftState second.
	 */
	public void setSearchFilterRegisterHelper(FilterState helper,
			FilterState bufferHelper)
	{
		this.draftState = helper;
		this.targetState = bufferHelper;
	}

	public SearchFilterFormView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    initView();
	}

	public SearchFilterFormView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initView();
	}

	public SearchFilterFormView(Context context) {
	    super(context);
	    initView();
	}

	/**
	 * Resets targetState first. The setText("") calls then fire the watchers, so keyword and label
	 * end as empty strings. Unchecking fires the check listeners, whose removals act on the
	 * already reset collections.
	 */
	static void clearFilters(SearchFilterFormView view)
	{
		view.targetState.reset();
		view.minPriceInput.setText("");
		view.maxPriceInput.setText("");
		for (int i = 0; i < view.payContainer.getChildCount(); i++) {
			CheckBox item = (CheckBox) view.payContainer.getChildAt(i);
			item.setChecked(false);
		}
		for (int i = 0; i < view.shippingContainer.getChildCount(); i++) {
			CheckBox item = (CheckBox) view.shippingContainer.getChildAt(i);
			item.setChecked(false);
		}
	}
}
