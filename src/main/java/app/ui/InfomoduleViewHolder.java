/*
 * RecyclerView view holders for info module rows, one per InfoModuleItem2 subtype: a banner with a
 * paging image gallery, web content with HTML and a preview image, rich text, a hidden button, a
 * placeholder and a product row. Each holder looks up its views once in its constructor. bind then
 * writes one item into them each time the holder is reused. The banner, web content, rich text and
 * product holders create new listeners or WebView clients in bind, so these refer to the item
 * being shown.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataItemListModel;

/**
 * T fixes which item subtype bind accepts, so the adapter has to pair each holder with items of
 * that subtype.
 */
public abstract class InfomoduleViewHolder<T extends InfoModuleItem2> extends RecyclerView.ViewHolder {

	public InfomoduleViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * bind runs again on every reuse, so any view state it does not set keeps the value from the
	 * previous item.
	 */
	public abstract void bind(T item, int position);

	public static final class BannerHolder extends InfomoduleViewHolder<InfoModuleItem2.AlbumItem> {

		private TextView titleView, updateView;
		private ViewGroup bannerContainer;
		private LinearLayout leftBar, rightBar;
		ViewPager viewPager;
		TextView pageIndicator;
		private TextView descriptionView;

		/**
		 * Index 0 is opaque white and index 1 is opaque black. The bars use colors[index] and the
		 * text uses the other entry.
		 */
		private static final int[] colors = new int[]{0xFFFFFFFF, 0xFF000000};

		/**
		 * The animator is kept so that a running fade can be cancelled before a new fade starts or
		 * before the alpha is reset.
		 */
		ObjectAnimator animator;

		ImagePagerAdapter adapter;

		IndexCallback listener;

		public BannerHolder(View itemView, InfomoduleAdapter infomoduleAdapter) {
			super(itemView);

			titleView = (TextView) itemView.findViewById(R.id.infomodule_title);
			updateView = (TextView) itemView.findViewById(R.id.infomodule_update);
			leftBar = (LinearLayout) itemView.findViewById(R.id.infomodule_banner_left_bar);
			rightBar = (LinearLayout) itemView.findViewById(R.id.infomodule_banner_right_bar);
			viewPager = (ViewPager) itemView.findViewById(R.id.infomodule_banner_pager);

			viewPager.setClipToPadding(false);
			// Horizontal padding of 90dp with clipping off lets the neighbouring pages show at
			// both edges, and the page margin sets a 45dp gap between pages. At a density of 2.0
			// this gives 180px of padding on each side and a 90px margin.
			viewPager.setPadding(
					Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, AppContext.getAppResources().getDisplayMetrics())),
					0,
					Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, AppContext.getAppResources().getDisplayMetrics())),
					0);
			viewPager.setPageMargin(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, AppContext.getAppResources().getDisplayMetrics())));

			bannerContainer = (ViewGroup) itemView.findViewById(R.id.infomodule_banner_custom_container);
			pageIndicator = (TextView) itemView.findViewById(R.id.infomodule_banner_page_indicator);
			descriptionView = (TextView) itemView.findViewById(R.id.infomodule_banner_description);

			// The assignment compiles only because InfomoduleAdapter is an IndexCallback; the
			// adapter passed in becomes the holder's callback.
			listener = infomoduleAdapter;
		}

		// text uses the opposite of the bar color
		private static void applyTextColor(int colorIndex, TextView... textViews) {
			// Example: colorIndex 0 gives white bars, so the text gets colors[1], which is black.
			// colorIndex must be 0 or 1, or the array index goes out of range.
			final int textColor = colors[1 - colorIndex];
			// The loop always covers exactly three views, so callers must pass at least three
			// TextViews; any extra ones are ignored.
			for (int i = 0; i < 3; i++) {
				textViews[i].setTextColor(textColor);
			}
		}

		// fades the page indicator out after a short delay
		private void fadeOutPageIndicator() {
			if (animator != null) {
				animator.cancel();
			}
			// Alpha goes from 1 to 0 over 500ms, after a 3000ms delay.
			animator = ObjectAnimator.ofFloat(pageIndicator, "alpha", new float[]{1.0f, 0.0f});
			animator.setStartDelay(3000);
			animator.setDuration(500);
			animator.start();
		}

		private void showPageIndicator() {
			if (animator != null) {
				animator.cancel();
			}
			// cancel stops a fade at its current alpha, so alpha is set back to 1 explicitly to
			// make the indicator fully visible again.
			pageIndicator.setAlpha(1.0f);
		}

		@Override
		public void bind(InfoModuleItem2.AlbumItem item, int position) {
			titleView.setText(TextUtil.emptyIfBlank(item.title));
			AppContext.getInstance();
			// A fixed suffix is added after the published date; a blank date leaves only the
			// suffix.
			updateView.setText(TextUtil.emptyIfBlank(item.publishedDate) + "\u66f4\u65b0");

			viewPager.setVisibility(View.VISIBLE);
			bannerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			// The banner container is stretched to full width at a fixed height of 300dp.
			bannerContainer.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, AppContext.getAppResources().getDisplayMetrics());

			// The adapter is created on each bind, so its click listener reports the item shown.
			adapter = new ImagePagerAdapter(AppContext.getInstance(), new ImageClickListener(this, item));
			viewPager.setAdapter(adapter);

			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// An empty adapter returns early here, which avoids a modulo by zero below.
					if (adapter.getCount() == 0) {
						return;
					}
					// Example: position 5 with 3 images gives 5 % 3 + 1 = 3, so the text reads
					// "3/3".
					pageIndicator.setText((position % adapter.getCount() + 1) + "/" + adapter.getCount());
				}

				@Override
				public void onPageSelected(int position) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					// When scrolling stops, the delayed fade is scheduled. Dragging or settling
					// shows the indicator again and cancels any pending fade.
					if (state == ViewPager.SCROLL_STATE_IDLE) {
						fadeOutPageIndicator();
					} else {
						showPageIndicator();
					}
				}
			});

			// The indicator text is set only when there is a page to count, so "1/0" is never
			// shown.
			if (adapter.getCount() != 0) {
				pageIndicator.setText("1/" + adapter.getCount());
			}

			// Images are loaded from the bound item's gallery, replacing any the adapter holds.
			if (adapter != null && item.galleryList != null) {
				pageIndicator.setVisibility(View.VISIBLE);
				adapter.items.clear();
				adapter.items.addAll(item.galleryList);
				adapter.notifyDataSetChanged();
				pageIndicator.setText("1/" + adapter.getCount());
				// The pager goes back to the first page, matching the "1/N" label just set.
				viewPager.setCurrentItem(0);
			}

			descriptionView.setText(item.subtitle);
			descriptionView.setVisibility(View.VISIBLE);

			// Only a black or a white background is offered, as index 1 or 0 of colors.
			int colorIndex = "#000000".equalsIgnoreCase(item.backgroundColor) ? 1 : 0;
			leftBar.setBackgroundColor(colors[colorIndex]);
			rightBar.setBackgroundColor(colors[colorIndex]);

			// The three views are passed in as the minimum that applyTextColor reads, so all of
			// them get the color opposite to the bars.
			applyTextColor(colorIndex, updateView, titleView, descriptionView);

			// Focus is requested while the pager is focusable, and then focusability is turned
			// off, so the pager takes focus this once and does not stay a focus target.
			viewPager.setFocusable(true);
			viewPager.requestFocus();
			viewPager.setFocusable(false);
		}
	}

	public static final class WebContentHolder extends InfomoduleViewHolder<InfoModuleItem2.VideoItem> {

		private TextView titleView, updateView;
		ViewGroup container;
		private ImageRequestBuilder.ImageOptions imageHelper;
		private WebView webView;
		/**
		 * url is written only when pictureUrl is blank. It holds the clipLink parsed by
		 * ImageOptions.parse, or null.
		 */
		String url;

		public WebContentHolder(View itemView) {
			super(itemView);

			titleView = (TextView) itemView.findViewById(R.id.infomodule_title);
			updateView = (TextView) itemView.findViewById(R.id.infomodule_update);
			container = (ViewGroup) itemView.findViewById(R.id.infomodule_webcontent_img_container);
			webView = (WebView) itemView.findViewById(R.id.infomodule_html);

			imageHelper = new ImageRequestBuilder.ImageOptions();
		}

		@Override
		public void bind(final InfoModuleItem2.VideoItem item, int position) {
			titleView.setText(TextUtil.emptyIfBlank(item.title));
			AppContext.getInstance();
			updateView.setText(TextUtil.emptyIfBlank(item.publishedDate) + "\u66f4\u65b0");

			webView.setVisibility(View.VISIBLE);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setJavaScriptEnabled(true);
			// The introduction HTML is loaded with no base URL and no history URL; a blank
			// introduction loads an empty page.
			webView.loadDataWithBaseURL(null, TextUtil.emptyIfBlank(item.introduction), "text/html", "UTF-8", null);
			// The client is given this holder and the bound item.
			webView.setWebViewClient(new WebContentWebViewClient(this, item));

			// Example: a non-blank pictureUrl goes straight to bindImages. A blank pictureUrl with
			// a clipLink that parses to a blank url only makes the image view visible and loads
			// nothing.
			if (TextUtil.isBlank(item.pictureUrl)) {
				// url is a field; with a null clipLink it is cleared so the placeholder is shown.
				if (item.clipLink != null) {
					url = ImageRequestBuilder.ImageOptions.parse(item.clipLink);
				} else {
					url = null;
				}

				if (TextUtil.isBlank(url)) {
					ImageView imageContainerPlaceHolder = (ImageView) container.findViewById(R.id.infomodule_webcontent_img);
					imageContainerPlaceHolder.setVisibility(View.VISIBLE);
					// Returning early skips bindImages, so the magnifier stays as it was and no
					// click listener is set for this item.
					return;
				} else {
					bindImages(item);
				}
			} else {
				bindImages(item);
			}
		}

		private void bindImages(InfoModuleItem2.VideoItem item) {
			ImageView imageContainerView = (ImageView) container.findViewById(R.id.infomodule_webcontent_img);
			imageContainerView.setVisibility(View.VISIBLE);
			// The image URL is built from clipLink through formatUrl. The load callback receives
			// this holder.
			ImageLoader.getInstance(itemView.getContext()).load(imageHelper.formatUrl(item.clipLink), new ProductImageLoadCallback(this));
			ImageView imageMagView = (ImageView) container.findViewById(R.id.infomodule_webcontent_img_mag);
			imageMagView.setVisibility(View.VISIBLE);
			imageContainerView.setOnClickListener(new WebContentImageClickListener(this, item));
			// The same focus-then-unfocusable steps as in the banner, applied to the image
			// container.
			container.setFocusable(true);
			container.requestFocus();
			container.setFocusable(false);
		}
	}

	public static final class RichTextHolder extends InfomoduleViewHolder<InfoModuleItem2.ArticleItem> {

		private TextView titleView, updateView;
		private InfomoduleImageView imageView;
		private WebView webView;

		public RichTextHolder(View itemView) {
			super(itemView);

			titleView = (TextView) itemView.findViewById(R.id.infomodule_title);
			updateView = (TextView) itemView.findViewById(R.id.infomodule_update);
			imageView = (InfomoduleImageView) itemView.findViewById(R.id.infomodule_richtext_image);
			webView = (WebView) itemView.findViewById(R.id.infomodule_html);
		}

		@Override
		public void bind(InfoModuleItem2.ArticleItem item, int position) {
			titleView.setText(TextUtil.emptyIfBlank(item.title));
			AppContext.getInstance();
			updateView.setText(TextUtil.emptyIfBlank(item.publishedDate) + "\u66f4\u65b0");
			// The image URL is handed to the loader exactly as it is stored on the item.
			ImageLoader.getInstance(itemView.getContext()).display(item.imageUrl, imageView);
			webView.setVisibility(View.VISIBLE);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadDataWithBaseURL(null, TextUtil.emptyIfBlank(item.introduction), "text/html", "UTF-8", null);
			// As in the web content holder, the WebView client is created per bind with this
			// holder and the item.
			webView.setWebViewClient(new UrlOverrideWebViewClient(this, item));
			imageView.setFocusable(true);
			imageView.requestFocus();
			imageView.setFocusable(false);
		}
	}

	public static final class HiddenButtonHolder extends InfomoduleViewHolder<InfoModuleItem2> {

		private TextView textView;
		private Button button;

		public HiddenButtonHolder(View itemView) {
			super(itemView);
			textView = (TextView) itemView.findViewById(R.id.infomodule_hidden_button_text);
			button = (Button) itemView.findViewById(R.id.infomodule_hidden_button_button);
			AppContext.getAppResources();
			AppContext.getAppResources();
			// The button's two colors are set to the same green once, at creation, and are not
			// changed again in bind.
			ViewUtils.setColors((TextView) button, 0xFF4CAD4C, 0xFF4CAD4C);
		}

		@Override
		public void bind(InfoModuleItem2 item, int position) {
			// Every item hides both views, whatever the item holds.
			textView.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
		}
	}

	public static final class PlaceholderHolder extends InfomoduleViewHolder<InfoModuleItem2.ShopInfo> {

		private TextView textView;

		public PlaceholderHolder(View itemView) {
			super(itemView);
			textView = (TextView) itemView.findViewById(R.id.infomodule_not_supported_text);
		}

		/**
		 * The not-supported text keeps whatever the layout gives it.
		 */
		@Override
		public void bind(InfoModuleItem2.ShopInfo item, int position) {
			// nothing to bind
		}
	}

	public static final class ProductItemHolder extends InfomoduleViewHolder<InfoModuleItem2.DataItem> {

		private ImageView imageView;
		private TextView titleView;
		private TextView priceView;
		private SegmentedControl selectionView;

		private RelativeLayout container;

		/**
		 * The listener stays null unless the constructor argument also implements
		 * InfomoduleDataListener.
		 */
		InfomoduleAdapter.InfomoduleDataListener listener;

		public ProductItemHolder(View itemView, InfomoduleAdapter.InfomoduleMarker infomoduleDataListener) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.infomodule_item_image);
			titleView = (TextView) itemView.findViewById(R.id.infomodule_item_title);
			priceView = (TextView) itemView.findViewById(R.id.infomodule_item_price);

			AppContext.getAppResources();
			priceView.setTextColor(0xFFFF9933);

			selectionView = (SegmentedControl) itemView.findViewById(R.id.infomodule_item_selection);
			selectionView.setVisibility(View.VISIBLE);

			container = (RelativeLayout) itemView.findViewById(R.id.infomodule_item_container);

			// A marker that is not a data listener leaves listener unset, with no error.
			if (infomoduleDataListener instanceof InfomoduleAdapter.InfomoduleDataListener) {
				listener = (InfomoduleAdapter.InfomoduleDataListener) infomoduleDataListener;
			}
		}

		@Override
		public void bind(InfoModuleItem2.DataItem item, int position) {
			final InfomoduleCommonDetailDataItemListModel data = item.model;

			ImageLoader.getInstance(itemView.getContext()).display("http:" + TextUtil.emptyIfBlank(data.PicUrl), imageView);

			titleView.setText(TextUtil.emptyIfBlank(data.Title));
			AppContext.getAppResources();
			// The price is formatted by TextUtil and prefixed with "$".
			priceView.setText("$" + TextUtil.formatNumber(data.Price));

			// The control is reset to mode 0 and checked by the item's SalePageId, passing false.
			// The same id is then stored as the view's tag.
			selectionView.setMode(0);
			selectionView.setCheckedWithId(data.SalePageId, false);
			selectionView.setTag(data.SalePageId);

			// A new click listener is created per bind with this holder and the bound item's data.
			container.setOnClickListener(new InfomoduleItemClickListener(this, data));
		}
	}
}
