/*
 * Four-option sort selector in which each option is a radio button plus a label. Only the labels
 * are clickable, and they share one OrderByClickListener. Each selectOption method leaves exactly
 * one radio checked and one label selected. setOrderByOptionText sets the label texts and the
 * initial selection from a SortType. A tap reports the chosen SortType to the ResultListener and
 * then runs the dropdown Action.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.R;

public class SearchOrderView  extends LinearLayout implements SearchDropdownHost, Refreshable
{
	Action dropdownView;

	private RadioButton optionOneRadio;
	private RadioButton optionTwoRadio;
	private RadioButton optionThreeRadio;
	private RadioButton optionFourRadio;
	private TextView optionOneText;
	private TextView optionTwoText;
	private TextView optionThreeText;
	private TextView optionFourText;

	/**
	 * Field initializers run before the constructor body, so this listener exists by the time
	 * initView attaches it.
	 */
	private OrderByClickListener optionClickListener = new OrderByClickListener(this);
	/**
	 * Receives the chosen SortType on each tap; it may be null.
	 */
	ResultListener submitListener;

	private void initView()
	{
		View mainView = LayoutInflater.from(getContext()).inflate(R.layout.search_order, this, true);

		optionOneRadio = (RadioButton) mainView.findViewById(R.id.search_order_by_1);
		optionTwoRadio = (RadioButton) mainView.findViewById(R.id.search_order_by_2);
		optionThreeRadio = (RadioButton) mainView.findViewById(R.id.search_order_by_3);
		optionFourRadio = (RadioButton) mainView.findViewById(R.id.search_order_by_4);

		optionOneText = (TextView) mainView.findViewById(R.id.search_order_by_1_text);
		optionTwoText = (TextView) mainView.findViewById(R.id.search_order_by_2_text);
		optionThreeText = (TextView) mainView.findViewById(R.id.search_order_by_3_text);
		optionFourText = (TextView) mainView.findViewById(R.id.search_order_by_4_text);

		// Each of the four radios gets its own separately loaded and tinted copy of the selector
		// drawable.
		Drawable draw01 = getContext().getResources().getDrawable(R.drawable.ic_checkbox_selector);
		AppContext.getAppResources();
		draw01 = ViewUtils.tintDrawable(draw01, -11752116, Color.TRANSPARENT);
		Drawable draw02 = getContext().getResources().getDrawable(R.drawable.ic_checkbox_selector);
		AppContext.getAppResources();
		draw02 = ViewUtils.tintDrawable(draw02, -11752116, Color.TRANSPARENT);
		Drawable draw03 = getContext().getResources().getDrawable(R.drawable.ic_checkbox_selector);
		AppContext.getAppResources();
		draw03 = ViewUtils.tintDrawable(draw03, -11752116, Color.TRANSPARENT);
		Drawable draw04 = getContext().getResources().getDrawable(R.drawable.ic_checkbox_selector);
		AppContext.getAppResources();
		draw04 = ViewUtils.tintDrawable(draw04, -11752116, Color.TRANSPARENT);
		optionOneRadio.setButtonDrawable(draw01);
		optionTwoRadio.setButtonDrawable(draw02);
		optionThreeRadio.setButtonDrawable(draw03);
		optionFourRadio.setButtonDrawable(draw04);

		AppContext.getAppResources();
		ViewUtils.setTextColors(optionOneText, -11752116, Color.BLACK);
		AppContext.getAppResources();
		ViewUtils.setTextColors(optionTwoText, -11752116, Color.BLACK);
		AppContext.getAppResources();
		ViewUtils.setTextColors(optionThreeText, -11752116, Color.BLACK);
		AppContext.getAppResources();
		ViewUtils.setTextColors(optionFourText, -11752116, Color.BLACK);

		// Only the labels listen for taps; OrderByClickListener tells them apart by view id.
		optionOneText.setOnClickListener(optionClickListener);
		optionTwoText.setOnClickListener(optionClickListener);
		optionThreeText.setOnClickListener(optionClickListener);
		optionFourText.setOnClickListener(optionClickListener);
	}

	/**
	 * Option texts apply only when exactly four are given; a three-element array, for example,
	 * leaves every label as inflated, though the selection is still applied. currentSortType must
	 * not be null, because a switch on a null enum throws NullPointerException.
	 */
	public void setOrderByOptionText(String[] options, SortType currentSortType)
	{
		if (options.length == 4) {
			optionOneText.setText(options[0]);
			optionTwoText.setText(options[1]);
			optionThreeText.setText(options[2]);
			optionFourText.setText(options[3]);
		}
		// The mapping c to one, n to two, h to three and l to four matches the one in
		// OrderByClickListener.
		switch(currentSortType)
		{
		case c:
			selectOptionOne();
			break;
		case n:
			selectOptionTwo();
			break;
		case h:
			selectOptionThree();
			break;
		case l:
			selectOptionFour();
			break;
		}
	}

	/**
	 * Sets all eight views explicitly, so the previous choice is cleared whichever it was; it is
	 * package-visible so that OrderByClickListener can call it.
	 */
	final void selectOptionOne()
	{
		optionOneRadio.setChecked(true);
		optionTwoRadio.setChecked(false);
		optionThreeRadio.setChecked(false);
		optionFourRadio.setChecked(false);

		optionOneText.setSelected(true);
		optionTwoText.setSelected(false);
		optionThreeText.setSelected(false);
		optionFourText.setSelected(false);
	}

	/**
	 * Same pattern as selectOptionOne, for the second option (SortType n).
	 */
	final void selectOptionTwo()
	{
		optionOneRadio.setChecked(false);
		optionTwoRadio.setChecked(true);
		optionThreeRadio.setChecked(false);
		optionFourRadio.setChecked(false);

		optionOneText.setSelected(false);
		optionTwoText.setSelected(true);
		optionThreeText.setSelected(false);
		optionFourText.setSelected(false);
	}

	/**
	 * Same pattern, for the third option (SortType h).
	 */
	final void selectOptionThree()
	{
		optionOneRadio.setChecked(false);
		optionTwoRadio.setChecked(false);
		optionThreeRadio.setChecked(true);
		optionFourRadio.setChecked(false);

		optionOneText.setSelected(false);
		optionTwoText.setSelected(false);
		optionThreeText.setSelected(true);
		optionFourText.setSelected(false);
	}

	/**
	 * Same pattern, for the fourth option (SortType l).
	 */
	final void selectOptionFour()
	{
		optionOneRadio.setChecked(false);
		optionTwoRadio.setChecked(false);
		optionThreeRadio.setChecked(false);
		optionFourRadio.setChecked(true);

		optionOneText.setSelected(false);
		optionTwoText.setSelected(false);
		optionThreeText.setSelected(false);
		optionFourText.setSelected(true);
	}

	public void setSearchOrderSubmitListener(ResultListener searchOrderSubmitListener)
	{
		this.submitListener = searchOrderSubmitListener;
	}

	@Override
	public void setISearchDropdownView(Action iSearchDropdownView)
	{
		this.dropdownView = iSearchDropdownView;
	}

	@Override
	public final void refresh()
	{
	}

	public SearchOrderView(Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs, defStyle);
	    initView();
	}

	public SearchOrderView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initView();
	}

	public SearchOrderView(Context context) {
	    super(context);
	    initView();
	}
}
