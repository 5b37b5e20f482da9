/*
 * Binds one promotion discount row. It shows the name, a status badge, the start-to-end date text
 * and a row of sale page images. The badge is chosen by comparing the promotion's start and end
 * times with a timestamp taken when the holder was created. The row and the image strip each get a
 * new click listener carrying the bound wrapper.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;

public final class PromotionDiscountViewHolder extends ItemViewHolder2<PromotionDiscountWrapper> {

	private TextView titleView, statusView, dateView;
	private LinearLayout imageContainer;
	private RelativeLayout clickArea;
	private DisplayMetrics displayMetrics;

	DiscountListAdapter.OnItemActionListener listener;

	/**
	 * This timestamp is taken once, when the holder is built, and not on each bind, so badges are
	 * judged against that moment even after the holder has been reused.
	 */
	private long startTime = System.currentTimeMillis();

	public PromotionDiscountViewHolder(View itemView, DiscountListAdapter.OnItemActionListener listener) {
		super(itemView);

		this.listener = listener;

		titleView = (TextView) itemView.findViewById(R.id.promodiscount_item_title);
		statusView = (TextView) itemView.findViewById(R.id.promodiscount_item_status);
		dateView = (TextView) itemView.findViewById(R.id.promodiscount_item_date);
		imageContainer = (LinearLayout) itemView.findViewById(R.id.promodiscount_item_image_container);
		clickArea = (RelativeLayout) itemView.findViewById(R.id.promodiscount_item_container);
		displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
	}

	@Override
	public void bind(PromotionDiscountWrapper wrapper) {
		PromotionDiscountWrapper data = wrapper;
		// The base class bind runs first, before any views are set here.
		super.bind(data);

		// Image views from the previous bind are removed first, since they are added again below.
		imageContainer.removeAllViews();

		titleView.setText(data.getName());

		long endTime = data.getEndTime();

		// The ending-soon check runs first, so a promotion that both ends and starts within 24
		// hours gets the red ending badge.
		if (PromotionDiscountUtils.isEndTimeLessThan24hours(startTime, endTime)) {
			itemView.getContext();
			statusView.setText("\u5373\u5c07\u7d50\u675f");
			statusView.setVisibility(View.VISIBLE);
			itemView.getContext();
			statusView.setTextColor(0xFFFF5353);
			statusView.setBackgroundResource(R.drawable.promodiscount_status_bg_will_end);
		} else {
			long discountStartTime = data.getStartTime();

			// The new badge is checked only when the ending-soon test fails. The badge uses white
			// text on its own background.
			if (PromotionDiscountUtils.isStartTimeLessThan24hours(startTime, discountStartTime)) {
				statusView.setVisibility(View.VISIBLE);
				itemView.getContext();
				statusView.setText("\u6700\u65b0");

				itemView.getContext();
				statusView.setTextColor(0xFFFFFFFF);
				statusView.setBackgroundResource(R.drawable.promodiscount_status_bg_is_new);
			} else {
				// When neither time falls within 24 hours, the badge is removed from the layout.
				statusView.setVisibility(View.GONE);
			}
		}

		// Example: start text "A" and end text "B" are shown as "A~B".
		String date = data.getStartDateText() + "~" + data.getEndDateText();
		dateView.setText(date);

		int size = data.getSalePageList().size();
		if (size == 0) {
			imageContainer.setVisibility(View.GONE);
		} else {
			imageContainer.setVisibility(View.VISIBLE);
			// Exactly four images are cut to three; every other count is shown in full. For
			// example, 2 gives 2, 4 gives 3 and 5 gives 5.
			if (size == 4) {
				size = 3;
			}
			for (int i = 0; i < size; ++i) {
				ImageView imageView = new ImageView(itemView.getContext());

				// Each image is a 94dp square with a 7dp right margin. At a density of 3.0 that is
				// 282px with a 21px margin.
				int width = Math.round(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94,
								displayMetrics));

				int height = Math.round(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94,
								displayMetrics));

				int marginSize = Math.round(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
								displayMetrics));

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
				layoutParams.rightMargin = marginSize;

				// "http:" is put in front of each sale page image URL, and the images are added in
				// list order.
				ImageLoader.getInstance(itemView.getContext()).display("http:" + data.getSalePageList().get(i).getSalePageImageUrl(), imageView);
				imageContainer.addView(imageView, layoutParams);
			}
		}


		// Both listeners are created again on each bind, so they refer to the current wrapper.
		clickArea.setOnClickListener(new DiscountClickListener(this, data));
		imageContainer.setOnClickListener(new ImageContainerClickListener(this, data));
	}
}
