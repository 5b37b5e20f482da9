/*
 * Holds the views of one fan-page feed row and fills them from an FBData post. The constructor
 * looks up every child view and tints the share button. bindMessage, bindPicture and bindName each
 * show their view when the field is present and hide it otherwise, which resets anything a
 * recycled row left behind. Message text is turned into clickable links that go to a
 * LinkClickHandler for this holder.
 */
package app.ui;

import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.fanpage.FBData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class FanPageViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Used by bindPicture to turn a resolvable link into an image URL.
	 */
	private ImageRequestBuilder.ImageOptions linkResolver = new ImageRequestBuilder.ImageOptions();

	RelativeLayout imageLayout;
	ImageView avatarImage;
	TextView dateText;
	TextView subtitleText;
	View divider;
	private LinkTextView messageText;
	ImageView pictureImage;
	private TextView nameText;
	RelativeLayout pictureLayout;
	ImageButton shareButton;
	ViewPager mediaPager;

	public FanPageViewHolder(View view) {
		super(view);
		imageLayout = (RelativeLayout) view.findViewById(R.id.fb_feed_info);
		avatarImage = (ImageView) view.findViewById(R.id.fb_feed_info_userlogo);
		dateText = (TextView) view.findViewById(R.id.fb_feed_info_date);
		subtitleText = (TextView) view.findViewById(R.id.fb_feed_info_name);
		divider = view.findViewById(R.id.fb_feed_item_divider);
		messageText = (LinkTextView) view.findViewById(R.id.fb_feed_content_msg);
		pictureImage = (ImageView) view.findViewById(R.id.fb_feed_img);
		nameText = (TextView) view.findViewById(R.id.fb_feed_content_name);
		pictureLayout = (RelativeLayout) view.findViewById(R.id.rl_feed_content_link);
		shareButton = (ImageButton) view.findViewById(R.id.fb_feed_info_btn_share);
		AppContext.getAppResources();
		AppContext.getAppResources();
		// Applies the same fixed colour to both tint states of the share button.
		ViewUtils.tintImage(shareButton, -11752116, -11752116);
		mediaPager = (ViewPager) view.findViewById(R.id.fb_feed_pager_layout);
	}

	/**
	 * Reduces the post's creation time to year/month/day form. Dashes become slashes so that a
	 * dash-separated date fits the pattern, and any text after the day, such as a time part, is
	 * ignored by parse. If parsing fails, the stack trace is printed and an empty string is
	 * returned.
	 */
	static String formatCreatedTime(FBData data) {
		final SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
		String formatDate = "";
		try {
			final Date date = simpleFormat.parse(data.getCreatedTime().replace("-", "/"));
			formatDate = simpleFormat.format(date.getTime());
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return formatDate;
	}

	void bindMessage(FBData data) {
		if(data.getMessage() != null) {
			// The message is URL-decoded before links are searched for.
			linkifyText(messageText, Uri.decode(data.getMessage()));
			messageText.setVisibility(View.VISIBLE);
		} else {
			messageText.setVisibility(View.GONE);
		}
	}

	private void linkifyText(LinkTextView linkText, String text) {
		linkText.setOnTextLinkClickListener(new LinkClickHandler(this));
		// Matches http and https URLs that may contain CJK characters. The last character class
		// leaves out ?, !, :, comma, period and semicolon, so punctuation that ends a sentence
		// after a URL is not part of the link.
		linkText.linkify(text,
				new PatternHolder(
						"\\b(https?|http)://[-a-zA-Z0-9\u4e00-\u9fa5+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9\u4e00-\u9fa5+&@#/%=~_|]"),
				false);

		linkText.setTextColor(Color.BLACK);
		linkText.setLinkTextColor(Color.BLUE);
		final MovementMethod m = linkText.getMovementMethod();
		// Installs a link movement method only when none is set and links are clickable, so one
		// already present is never replaced.
		if ((m == null || !(m instanceof LinkMovementMethod)) && linkText.getLinksClickable()) {
			linkText.setMovementMethod(LinkTextView.MovementFactory.getInstance());
		}
	}

	void bindPicture(FBData data) {
		if(data.getPicture() != null) {
			// For a resolvable link the image comes from the formatted link, not from the picture
			// URL; getPicture only decides whether any image is shown.
			if (ImageRequestBuilder.ImageOptions.isLinkResolvable(data.getLink())) {
				ImageLoader.getInstance(itemView.getContext()).display(linkResolver.formatUrl(data.getLink()), pictureImage);
			} else {
				ImageLoader.getInstance(itemView.getContext()).display(data.getPicture(), pictureImage);
			}
			pictureImage.setVisibility(View.VISIBLE);
		} else {
			pictureImage.setVisibility(View.GONE);
		}
	}

	void bindName(FBData data) {
		if(data.getName() != null) {
			nameText.setText(data.getName());
			nameText.setVisibility(View.VISIBLE);
		} else {
			nameText.setVisibility(View.GONE);
		}
	}
}
