/*
 * Screen showing one promotion's rule details: title, start and end dates, detail text, a bulleted
 * rule list and fixed notices. onCreateView reads the PromotionDetail that
 * PromotionRuleClickListener stores in the arguments under the same key, fills the views, and
 * builds one rule TextView whose first part, the rules, is colored while the notice text after it
 * stays plain. onActivityCreated sets the action-bar title.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionDetail;

public class PromotionDetailFragment extends BaseActivity {

	private TextView titleText;
	private TextView dateText;
	private TextView detailText;
	private LinearLayout rulesContainer;
	private TextView htmlText;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
		View view =layoutInflater.inflate(R.layout.shopping_cart_close_promotion_page, null);
		
		Bundle bundle = getArguments();
		// getArguments must be non-null and hold the detail under this key, otherwise the field
		// reads below throw NullPointerException.
		PromotionDetail promotionDetail = bundle.getParcelable("com.torlanix.shoppingcart.reachqty.promote.rule");
		titleText = (TextView) view.findViewById(R.id.promotion_page_name_textview);
		AppContext.getAppResources();
		titleText.setTextColor(0xFF26802A);
		dateText = (TextView) view.findViewById(R.id.promotion_page_promotion_date_textview);
		detailText = (TextView) view.findViewById(R.id.promotion_page_detail_text);
		rulesContainer = (LinearLayout) view.findViewById(R.id.promotion_page_rule_container);
		htmlText = (TextView) view.findViewById(R.id.promotion_page_bottom_html_text);
		titleText.setText(promotionDetail.PromotionDetail.Title);
		
		// Start and end are each formatted with their own timezone, then placed into the
		// promotion_detail_page_date format string in start, end order.
		String startTime =  AppHelper.formatFullDateTime(promotionDetail.PromotionDetail.StartTime.getTime(), promotionDetail.PromotionDetail.StartTime.getTimezone());
		String endTime =  AppHelper.formatFullDateTime(promotionDetail.PromotionDetail.EndTime.getTime(), promotionDetail.PromotionDetail.EndTime.getTimezone());
		
		dateText.setText(String.format(getString(R.string.promotion_detail_page_date), startTime, endTime));
		detailText.setText(promotionDetail.PromotionDetail.Detail);
		
		TextView ruleTextView = (TextView)layoutInflater.inflate(R.layout.shopping_cart_close_promotion_rule_text, rulesContainer, false);
		StringBuilder ruleBuilder = new StringBuilder();
		
		// Rules are joined one per line, each with the same prefix character and a space, e.g.
		// rules A and B give prefix A, newline, prefix B; an empty Rules list gives an empty
		// colored part.
		for (String rule : promotionDetail.PromotionDetail.Rules) {
			if(ruleBuilder.length() != 0) {
				ruleBuilder.append("\n");
				ruleBuilder.append("\u25cf " + rule);
			} else {
				ruleBuilder.append("\u25cf " + rule);
			}
		}
		
		ColorSpanBuilder b = new ColorSpanBuilder(new PlainText(ruleBuilder.toString()), Color.parseColor("#FF5353"));
		// The notice part is the refuse-invoice string followed directly by the prefix and the
		// notice string; no newline separates it from the rules or its two pieces.
		PlainText plainText = new PlainText(
				getString(R.string.shopping_cart_promotion_rule_refuse_invoice)
						+ "\u25cf " + getString(R.string.promotion_rule_notice));
		CharSequence translated = TextUtils
				.concat(b.build(), plainText.getText());
		ruleTextView.setText(translated);
		
		rulesContainer.addView(ruleTextView);
		
		htmlText.setText(Html.fromHtml(getString(R.string.promotion_page_bottom_html_text)));
		
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		toolbarMenu.hideMenuItems(false, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		String title = getString(R.string.promotion_rule_title);
		// isAdded limits the title update to when the screen is attached to an activity.
		if (isAdded()) {
			ActionBarDelegate.setTitle(title, activity);
		}
	}

	@Override
	public final MenuHelper createToolbarMenu(Menu menu) {
		return new ActionMenuWrapper(menu);
	}
}
