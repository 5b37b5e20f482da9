/*
 * Row view holder for a promotion. Each time onAction runs, it compares the promotion's end time
 * with the current clock and either shows the date range, shows a live countdown, or reports the
 * end to the listener. bind stores the promotion and runs onAction at once. CountdownHelper picks
 * the state from the split remaining time and draws the countdown.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class PromotionCountdownViewHolder extends BaseBindViewHolder implements ActionCallback3 {

	private PromotionV2Data promotion;

	private final TextView dateText;
	private final View countdownView;
	private final CountdownHelper countdown;
	private SalePageAdapter4.OnItemClickListener listener;

	@Override
	public final void bind(Object obj, int pos) {
		PromotionItem item = (PromotionItem)obj;
		// promotion is assigned before onAction, which dereferences it, so bind must run before
		// any other onAction call.
		promotion = item.getPromotion().getData();

		onAction();
	}

	public PromotionCountdownViewHolder(View v, SalePageAdapter4.OnItemClickListener listener) {
		super(v);

		dateText = (TextView) v.findViewById(R.id.promotion_date_text);
		countdownView = v.findViewById(R.id.promotion_countdown);

		countdown = new CountdownHelper(v);

		this.listener = listener;
	}


	@Override
	public final void onAction() {

		Calendar now = Calendar.getInstance();
		// Negative once the end time has passed, which splitDuration carries into negative parts.
		long diffInMillis = promotion.getEndDateTime().getTimeLong() - now.getTimeInMillis();
		RemainingTime remain = splitDuration(diffInMillis);
		int state = CountdownHelper.getState(remain);
		String startDate = promotion.getStartDateTime().getTime();
		// Both the start and the end dates are formatted with the start timezone.
		String startTimezone = promotion.getStartDateTime().getTimezone();
		String endDate = promotion.getEndDateTime().getTime();

		if (state == CountdownHelper.State.DATE_RANGE) {
			itemView.getContext();
			dateText.setText(String.format("%s ~ %s",
					AppHelper.formatDate(startDate, startTimezone),
					AppHelper.formatDate(endDate, startTimezone)));
			dateText.setVisibility(View.VISIBLE);
			countdownView.setVisibility(View.GONE);
		} else if (state == CountdownHelper.State.ENDED) {
			// Only the countdown is hidden here; dateText keeps the visibility it had from an
			// earlier bind.
			listener.onCountdownEnded();
			countdownView.setVisibility(View.GONE);
		} else {
			dateText.setVisibility(View.GONE);
			countdownView.setVisibility(View.VISIBLE);

		/* Construct countdown */
			countdown.setRemaining(remain);
		}
	}

	/**
	 * Takes the largest unit first and subtracts it before computing the next, dropping leftover
	 * milliseconds. For example, 90,061,500 ms gives 1 day, leaving 3,661,500 ms, which gives 1
	 * hour, leaving 61,500 ms, which gives 1 minute and 1 second. TimeUnit truncates toward zero,
	 * so negative input yields non-positive parts.
	 */
	private static RemainingTime splitDuration(final long millis) {
		long aggregate = millis;

		long days = TimeUnit.MILLISECONDS.toDays(aggregate);
		aggregate -= TimeUnit.DAYS.toMillis(days);

		long hours = TimeUnit.MILLISECONDS.toHours(aggregate);
		aggregate -= TimeUnit.HOURS.toMillis(hours);

		long minutes = TimeUnit.MILLISECONDS.toMinutes(aggregate);
		aggregate -= TimeUnit.MINUTES.toMillis(minutes);

		long seconds = TimeUnit.MILLISECONDS.toSeconds(aggregate);

		return new RemainingTime(days, hours, minutes, seconds);
	}

	/**
	 * Holds the four split parts; for non-negative input, hours stay below 24 and minutes and
	 * seconds below 60.
	 */
	public static final class RemainingTime {

		public long days;
		public long hours;
		public long minutes;
		public long seconds;

		public RemainingTime(long days, long hours, long minutes, long seconds) {
			this.days = days;
			this.hours = hours;
			this.minutes = minutes;
			this.seconds = seconds;
		}
	}
}
