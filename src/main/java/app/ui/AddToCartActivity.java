/*
 * Shows a sliding bottom panel where the user picks SKU options and a quantity for one sale page,
 * then adds it to the cart, buys it at once, or confirms a promotion choice. onCreate reads the
 * intent action and the parceled SalePageData. It builds one selector row per SKU dimension of the
 * first major and chains the rows so that each notifies the next. onResume sends a price request
 * (type 503) and a stock request (type 505). onRequestFinished updates the price labels, disables
 * sold-out options and handles the cart result (type 900). Every selection change goes through
 * onValueChanged, which rebuilds the ';'-joined key and resets the quantity limit and the product
 * image.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SKUData;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SellingQty;

import java.util.ArrayList;

/**
 * Every selector row gets this activity as its SkuValueCallback, so the rows call getValue and
 * onValueChanged when the user taps an option.
 */
public class AddToCartActivity extends BaseRequestActivity implements SkuPropertyMap.SkuValueCallback
{

	private LayoutInflater inflater;

	private LinearLayout skuContainer;

	View overlayView;
	RelativeLayout slidePanel;
	/**
	 * The ';'-joined option names last built by getValue, used as the lookup key into
	 * skuHelper.skuIdToPosition.
	 */
	String selectedSkuKey;
	private ImageLoader imageLoader;

	private TextView suggestPriceView;
	private TextView priceView;
	private ImageView productImage;
	/**
	 * Set only for the add-to-cart and buy-now actions; it stays null for PromotionDetail.
	 */
	String actionHint;

	QuantityView quantityView;

	SalePageData salePageData;

	ProgressBar progressBar;

	private final String simpleName = this.getClass().getSimpleName();

	enum Action
	{
		AddToCard, BuyNow, ShoppingCartAddToCart, PromotionDetail
	}

	/**
	 * Stays AddToCard when the intent has no action or an action none of the cases match.
	 */
	Action action = Action.AddToCard;
	/**
	 * onBackPressed starts the slide-out only while this is false.
	 */
	boolean animating = false;
	SkuPropertyMap skuHelper;

	/**
	 * Holds the selector rows in the same order as they are added to skuContainer. buildSkuViews
	 * links each row to the next, and updateSkuEnabled starts the notification chain from index 0.
	 */
	private ArrayList<SkuPropertyMap.ChainedNotifier> skuViews = new ArrayList<SkuPropertyMap.ChainedNotifier>();
	private ShoppingCartCounter presenter;

	@Override
	public void onBackPressed()
	{
        if (!animating) {
            // slide out animation
            final AnimatorSet animatorSet = new AnimatorSet();
            // Slides the panel down by its own height while fading the overlay from opaque to
            // clear, over 500 ms. super.onBackPressed is not called, so this method itself does
            // not finish the activity.
            ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(slidePanel, "translationY", 0f, slidePanel.getHeight());
            ObjectAnimator overlayAnimation = ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f);
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.playTogether(slideAnimation, overlayAnimation);
            animatorSet.addListener(new ClosingAnimationListener(this));
            animatorSet.addListener(new OpeningAnimationListener(this));
            animatorSet.start();
        }
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Maps the intent action string to an Action. An unrecognised string leaves the field
		// unchanged.
		if (getIntent() != null && getIntent().getAction() != null)
		{
			switch (getIntent().getAction())
			{
				case "com.torlanix.product.ADD_TO_CART":
					action = Action.AddToCard;
					break;
				case "com.torlanix.product.PROMOTION_DETAIL":
					action = Action.PromotionDetail;
					break;
				case "com.torlanix.product.BUY_NOW":
					action = Action.BuyNow;
					break;
				case "com.torlanix.product.SHOPPINGCART_ADD_TO_CART":
					action = Action.ShoppingCartAddToCart;
					break;
			}
		}

		imageLoader = ImageLoader.getInstance(this);

		setContentView(R.layout.popup_add_to_cart);

		presenter = new ShoppingCartCounter(this);
		inflater = LayoutInflater.from(this);

		// The extra must be present, because Title, the prices and the SKU data are read from it
		// straight away.
		salePageData = (SalePageData) getIntent().getParcelableExtra("com.torlanix.product.extra.salePageData");

		skuHelper = new SkuPropertyMap();
		// Fills the property sets, the key-to-position map and the display names that getValue,
		// updateSkuEnabled, onValueChanged and getPropertyNames read later.
		skuHelper.createSkuPropertyMapFrom(salePageData);

		progressBar = (ProgressBar) findViewById(R.id.add_to_cart_progress);
		productImage = (ImageView) findViewById(R.id.add_to_cart_productImage);
		((TextView) findViewById(R.id.add_to_cart_productTitle)).setText(salePageData.Title);

		suggestPriceView = (TextView) findViewById(R.id.add_to_cart_productSuggestedPrice);
		AppContext.getAppResources();
		suggestPriceView.setText("\u539f\u50f9$" + TextUtil.formatNumber(salePageData.SuggestPrice));
		priceView = (TextView) findViewById(R.id.add_to_cart_productPrice);
		AppContext.getAppResources();
		priceView.setText("\u539f\u50f9$" + TextUtil.formatNumber(salePageData.Price));

		skuContainer = (LinearLayout) findViewById(R.id.addtocart_skuly);

		slidePanel = (RelativeLayout) findViewById(R.id.addtocart_popup);
		overlayView = (View) findViewById(R.id.alpha_overlay);
		// The overlay starts fully transparent; onBackPressed fades it from 1 back to 0.
		overlayView.setAlpha(0f);

		View closeButton = (View) findViewById(R.id.addtocart_close);
		closeButton.setOnClickListener(new BackPressClickListener(this));

		progressBar = (ProgressBar) findViewById(R.id.addtocart_progress);
		quantityView = (QuantityView) this.findViewById(R.id.addtocart_qty_view);
		quantityView.setPlusListener(new QuantityIncrementListener(this));
		quantityView.setMinusListener(new QuantityDecreaseClickListener(this));

		Button buttonAddtocart = (Button) findViewById(R.id.addtocart_add_button);

		// The button text, the icon background and actionHint depend on the resolved action.
		// PromotionDetail sets no hint.
		switch (getAction2())
		{
			case AddToCard:
			case ShoppingCartAddToCart:
				buttonAddtocart.setText("\u78ba\u8a8d\u52a0\u5165\u8cfc\u7269\u8eca");
				Drawable addToCartIcon = getResources().getDrawable((R.drawable.add_cart_icon));
				AppContext.getAppResources();
				AppContext.getAppResources();
				buttonAddtocart.setBackgroundDrawable(ViewUtils.createButtonBackground(addToCartIcon, -26317, -26317));
				actionHint = getString(R.string.cart_add_success_hint);
				break;
			case BuyNow:
				buttonAddtocart.setText("\u78ba\u8a8d\u7acb\u5373\u7d50\u5e33");
				Drawable buynowIcon = getResources().getDrawable((R.drawable.buynow_cart_icon));
				AppContext.getAppResources();
				AppContext.getAppResources();
				buttonAddtocart.setBackgroundDrawable(ViewUtils.createButtonBackground(buynowIcon, -55472, -55472));
				actionHint = getString(R.string.cart_buynow_hint);
				break;
			case PromotionDetail:
				buttonAddtocart.setText("\u78ba\u8a8d");
				Drawable addIcon = getResources().getDrawable((R.drawable.add_cart_icon));
				AppContext.getAppResources();
				AppContext.getAppResources();
				buttonAddtocart.setBackgroundDrawable(ViewUtils.createButtonBackground(addIcon, -26317, -26317));
				break;
		}
		buttonAddtocart.setOnClickListener(new AddToCartClickListener(this));

		buildSkuViews();

		// The slide-in is tied to the pre-draw pass, when the panel has been measured and its
		// height is known.
		slidePanel.getViewTreeObserver().addOnPreDrawListener(new SlideInPreDrawListener(this));

	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Analytics.setScreenName2(getString(R.string.ga_screen_AddToCart));
		Analytics.sendScreenHit();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		int productId = salePageData.Id;

		// fetch base price first
		Request requestBasePrice = new Request(503);
		requestBasePrice.setMemoryCacheEnabled(true);
		requestBasePrice.put("com.torlanix.extra.productId", Integer.toString(productId));
		sendRequest(requestBasePrice);

		// The keys of propertySets become the id list for the stock request.
		ArrayList<Integer> skuPropertyIds = new ArrayList<Integer>(skuHelper.propertySets.keySet());

		// fetch quantity for all PropertySet
		Request renewRequest = new Request(505);
		renewRequest.setMemoryCacheEnabled(true);
		// For example, the list [12, 15] prints as "[12, 15]", and stripping the whitespace and
		// brackets leaves "12,15".
		String keys = skuPropertyIds.toString().replaceAll("[\\s\\[\\]]", ""); // remove whitespace and brackets
		renewRequest.put("com.torlanix.extra.productIds", keys);
		sendRequest(renewRequest);

		// Runs once now, so the quantity limit and image match the current selection before the
		// stock results arrive.
		onValueChanged();
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData)
	{
		// Only requests that this activity sent and still tracks are handled. Each is removed once
		// handled, so a repeat delivery is ignored.
		if (requestList.contains(request))
		{
			setSupportProgressBarIndeterminateVisibility(Boolean.valueOf(false));
			requestList.remove(request);

			switch (request.getRequestType())
			{
				case 503:
					SalePagePrice spp = resultData.getParcelable("com.torlanix.extra.salePagePrice");
					AppContext.getAppResources();
					suggestPriceView.setText("\u539f\u50f9$" + TextUtil.formatNumber(spp.SuggestPrice));

					AppContext.getAppResources();
					// The sale price drops the prefix used for the suggested price and becomes "$"
					// plus the formatted number. The whole string is set to 20dip and bold.
					String priceString = "$" + TextUtil.formatNumber(spp.Price);
					SpannableString wordtoSpan = new SpannableString(priceString);
					wordtoSpan.setSpan(new AbsoluteSizeSpan(20, true), 0, wordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					wordtoSpan.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, wordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					priceView.setText(wordtoSpan);
					break;
				case 505:
					ArrayList<SellingQty> skuAndQtyList = resultData.getParcelableArrayList("com.torlanix.extra.sellingQtyList");
					// Stock must be stored in skuHelper before updateSkuEnabled reads it through
					// getAvailableQty.
					skuHelper.updateSellingQty(skuAndQtyList);
					// A product without options has no SKU row whose options could be turned off.
					if (skuContainer.getChildCount() > 0)
						updateSkuEnabled();
					break;

				// The cart request result. API0001 refreshes the cart count with a retry handler.
				// API0002 shows the server message; then BuyNow opens the cart and closes,
				// add-to-cart closes, and PromotionDetail stays open. A null or any other code
				// shows a generic failure toast.
				case 900:
					if(progressBar!=null && progressBar.getVisibility()!=View.GONE){
						progressBar.setVisibility(View.GONE);
					}
					final ReturnCode returnCode = resultData.getParcelable("com.torlanix.extra.returnCode");

					if(returnCode!=null && returnCode.ReturnCode.equals(ApiReturnCode.API0001.toString())){
						this.presenter.updateCountOfShoppingCart(new ApiErrorRetry(this));
					}else if(returnCode!=null && returnCode.ReturnCode.equals(ApiReturnCode.API0002.toString())){

						AppHelper.showLongToast(this, returnCode.Message);

						switch (getAction2())
						{
							case BuyNow:
								NavigationHelper.openCart(AddToCartActivity.this);
								onBackPressed();
								break;
							case AddToCard:
							case ShoppingCartAddToCart:
								onBackPressed();
								break;
						}

					}else{
						AppHelper.showLongToast(this, getString(R.string.addtocart_error_action_fail));
					}

					break;
			}

		}
	}

	private void buildSkuViews()
	{
		// Leaves skuContainer empty when the page has no SKU or no major. Later code checks the
		// child count for this case.
		if (!salePageData.HasSKU)
			return;

		// only the first major's SKU list is used
		if (salePageData.MajorList.size() <= 0)
		{
			return;
		}

		ArrayList<SKUData> skuList = salePageData.MajorList.get(0).SKUList;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// These margins are in pixels, since LayoutParams margins take pixel values.
		layoutParams.setMargins(0, 10, 0, 10);
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

		// Each SKUData becomes one inflated row with its Title as the label. Its selector gets an
		// adapter over PropertyList, this activity as callback and one clickable item per
		// property.
		for (int i = 0; i < skuList.size(); i++)
		{
			View skuView = inflater.inflate(R.layout.item_product_sku, null);
			TextView skuLabel = (TextView) skuView.findViewById(R.id.sku_name);
			skuLabel.setText(skuList.get(i).Title);

			SkuSelectorLayout skuSelectorLayout = (SkuSelectorLayout) skuView.findViewById(R.id.product_sku_selector);

			SkuPropertyAdapter adapter = new SkuPropertyAdapter(this, skuList.get(i).PropertyList);
			skuSelectorLayout.setAdapter(adapter);
			skuSelectorLayout.setSalePageSKUHelper(skuHelper);
			skuSelectorLayout.setCallback(this);
			for (int k = 0; k < skuList.get(i).PropertyList.size(); k++)
			{
				skuSelectorLayout.addItem(inflater, k, new PropNameClickListener(this, skuSelectorLayout));
			}
			skuViews.add(skuSelectorLayout);
			skuContainer.addView(skuView);
		}

		// Links row i to row i+1, so three rows chain as 0→1→2 and the last row has no next
		// notifier.
		for (int i = 0; i < skuViews.size(); i++)
		{
			SkuPropertyMap.ChainedNotifier splunk = skuViews.get(i);
			if (i + 1 < skuViews.size())
				splunk.setNextNotifier(skuViews.get(i + 1));
		}
	}

	@Override
	public final String getValue()
	{
		// Joins the propName of each row that has one, in row order, with ';'. For example, rows
		// set to "A" and "B" give "A;B".
		StringBuffer skuValue = new StringBuffer();
		int totalSkuViews = skuContainer.getChildCount();
		for (int i = 0; i < totalSkuViews; i++)
		{
			ViewGroup section = (ViewGroup) skuContainer.getChildAt(i);
			SkuSelectorLayout skuSelectorLayout = (SkuSelectorLayout) section.findViewById(R.id.product_sku_selector);
			if (skuSelectorLayout.propName != null)
			{
				skuValue.append(skuSelectorLayout.propName);
				if ((i + 1) < totalSkuViews)
				{
					skuValue.append(";");
				}
			}
		}
		return skuValue.toString();
	}

	private void updateSkuEnabled()
	{
		// Only the options in the first row get an enabled state here. The rows further down are
		// reached through the notifyChanged chain at the end.
		ViewGroup firstLayout = (ViewGroup) skuContainer.getChildAt(0);
		SkuSelectorLayout skuSelectorLayout = (SkuSelectorLayout) firstLayout.findViewById(R.id.product_sku_selector);

		for (View view : skuSelectorLayout.adapter.getViews())
		{
			String nameEnum = view.getTag().toString();
			int resultElement = 0;
			int qualifiedElements = 0;

			// Counts the property sets whose name set equals the option or starts with it plus
			// ';', and how many of the prefix matches are sold out. An exact match with no stock
			// zeroes both counts and stops, which disables the option.
			for (SKUPropertySet propertySet : skuHelper.propertySets.values())
			{
				if (propertySet.PropertyNameSet.equals(nameEnum))
				{
					// found the entry; if it is sold out the option is disabled
					resultElement++;
					if (skuHelper.getAvailableQty(propertySet.SaleProductSKUId) == 0)
					{
						qualifiedElements = 0;
						resultElement = 0;
						break;
					}
				}
				else if (propertySet.PropertyNameSet.startsWith(nameEnum + ";"))
				{
					// contains it
					resultElement++;
					if (skuHelper.getAvailableQty(propertySet.SaleProductSKUId) == 0)
					{
						qualifiedElements++;
					}
				}
			}

			AppHelper.noOp();
			// The option stays enabled only if some matching set still has stock. For example,
			// "Red" with "Red;S" at qty 0 and "Red;M" at qty 3 gives 2 versus 1, so it is enabled.
			// With no matches at all, both counts are 0 and the option is disabled.
			view.setEnabled(qualifiedElements != resultElement);
		}
		skuViews.get(0).notifyChanged();
	}

	@Override
	public final void onValueChanged()
	{
		selectedSkuKey = getValue();
		AppHelper.noOp();
		// The position is -1 when the joined key is not in the map, for example while not every
		// row has a selection.
		int positionInSkuVector = skuHelper.skuIdToPosition.get(selectedSkuKey) != null ? skuHelper.skuIdToPosition.get(selectedSkuKey).intValue() : -1;
		//update quantity
		quantityView.setMaxQty(skuHelper.getAvailableQty(positionInSkuVector));
		// The quantity goes back to 1 on every selection change, after the new maximum is applied.
		quantityView.setQty(1);
		AppHelper.noOp();

		AppHelper.noOp();
		SKUPropertySet propertySet = skuHelper.propertySets.get(positionInSkuVector);
		// The image changes only when propertySets has an entry at the looked-up position. Its URL
		// is "http:" plus PicUrl plus ".png".
		if (propertySet != null)
		{
			AppHelper.noOp();
			int picPosition = skuHelper.skuIdToPosition.get(selectedSkuKey) != null ? skuHelper.skuIdToPosition.get(selectedSkuKey).intValue() : -1;
			SKUPropertySetWithPic propertySetWithPic = skuHelper.propertySets.get(picPosition);
			String imageUrl = propertySetWithPic == null ? "http:.png" : "http:" + propertySetWithPic.PicUrl + ".png";
			imageLoader.display(imageUrl, productImage);
		}
	}

	Action getAction2()
	{
		// Resolves the action by its own name through EnumUtils. The switches in onCreate and
		// onRequestFinished use the result.
		return EnumUtils.findEnumByName(action.name(), Action.values());
	}

	// joins the display names of a ';'-separated property key set with " / "
	String getPropertyNames(String propertyNameSet)
	{
		if (propertyNameSet != null)
		{
			// For example, "c1;s2", with c1 named Red and s2 named M, gives "Red / M". The
			// separator goes only between names, and null input returns "".
			String[] propertyKeys = propertyNameSet.split(";");
			String names = "";
			for (int i = 0; i < propertyKeys.length; i++)
			{
				if (i == propertyKeys.length - 1)
				{
					names = names + skuHelper.propertyNames.get(propertyKeys[i]);
				}
				else
				{
					names = names + skuHelper.propertyNames.get(propertyKeys[i]) + " / ";
				}
			}
			return names;
		}
		return "";
	}

	void openCartAndClose()
	{
		// Opens the cart first, then starts the slide-out used for closing the panel.
		NavigationHelper.openCart(this);
		onBackPressed();
	}
}
