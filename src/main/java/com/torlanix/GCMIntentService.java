/*
 * Turns incoming GCM push intents into a system notification whose tap opens WelcomePageActivity,
 * which then forwards to the activity class stored under RedirectIntents.activityExtra. Only
 * intents that carry a "message" extra and have the regular message type are shown. The target
 * activity and PendingIntent flags are chosen from the parsed NotifyMessage.TargetType. The title
 * and text are styled from optional extras through buildStyledText. After the notification is
 * posted under the fixed id 1, an "onReceiveGcmMessage" string is posted on the default EventBus.
 * Every intent, shown or not, is passed to GCMReceiver.completeWakefulIntent at the end.
 */
package com.torlanix;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.torlanix.data.model.NotifyMessage;

import app.ui.AbsoluteSizeText;
import app.ui.ActionMenuWrapper;
import app.ui.AppHelper;
import app.ui.ImageLoader;
import app.ui.PageSource;
import app.ui.ColorSpanBuilder;
import app.ui.HomeActivity;
import app.ui.NotifyTargetType;
import app.ui.PlainText;
import app.ui.ProductPlusAdapter;
import app.ui.RedirectIntents;
import app.ui.RequestFactory;
import app.ui.SpanBuilder;
import app.ui.TextSource;

import de.greenrobot.event.EventBus;

public class GCMIntentService extends IntentService {

	/**
	 * The name passed to IntentService is used for its worker thread, on which onHandleIntent runs
	 * one intent at a time.
	 */
	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String messageType = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
		// Both checks must pass before the message type is looked at, so an intent without a
		// "message" extra never produces a notification.
		if (!intent.getExtras().isEmpty()) {
			if (intent.getExtras().containsKey("message")) {
				// Send-error and deleted messages fall into empty branches and are dropped
				// silently.
				if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
					NotificationCompat.Builder builder = ActionMenuWrapper.createNotification(this);

					// This plain text is replaced by the styled summary or big text in the style
					// branch below, so it never reaches the built notification.
					builder.setContentText(intent.getStringExtra("message"));

					// Both objects are parsed from the same intent: nm fills the extras and picks
					// the target activity, while message picks the PendingIntent flags further
					// down.
					NotifyMessage message = RequestFactory.parseNotifyMessage(intent);
					NotifyMessage nm = RequestFactory.parseNotifyMessage(intent);
					Intent intentActivity = null;
					Bundle extras = new Bundle();
					// String.valueOf stores the text "null" if the "message" key is present with a
					// null value.
					extras.putString("com.torlanix.gcm.message.text", String.valueOf(intent.getStringExtra("message")));
					extras.putParcelable("com.torlanix.gcm.notify.message", nm);
					// A missing TargetType routes to HomeActivity. The frcode and fromwhere extras
					// are what WelcomePageActivity.handleLaunchIntent reads to save the ad-track
					// id.
					if(nm.TargetType == null){
						extras.putString("com.torlanix.welcomepageactivity.frcode", nm.TraceFR);
						extras.putString("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
						RedirectIntents redirectIntents = new RedirectIntents();
						redirectIntents.intent = new Intent(this, WelcomePageActivity.class);
						// NEW_TASK with CLEAR_TASK starts WelcomePageActivity in a fresh task,
						// removing whatever activities the task held before.
						redirectIntents.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						redirectIntents.intent.putExtra(RedirectIntents.activityExtra, HomeActivity.class);
						redirectIntents.intent.putExtras(extras);
						intentActivity = redirectIntents.intent;
					} else if(nm.TargetType.equals(NotifyTargetType.SalePage.name())){
						// CustomField1 carries the sale page id for SalePage targets; categoryId
						// -1 with PageSource.Shop marks an entry that did not come from a
						// category list.
						extras.putInt("com.torlanix.product.extra.salePageId", AppHelper.parseTrimmedInt(nm.CustomField1));
						extras.putInt("com.torlanix.product.extra.categoryId", -1);
						extras.putSerializable("com.torlanix.product.extra.categoryType", PageSource.Shop);
						extras.putString("com.torlanix.welcomepageactivity.frcode", nm.TraceFR);
						extras.putString("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
						RedirectIntents redirectIntents = new RedirectIntents();
						redirectIntents.intent = new Intent(this, WelcomePageActivity.class);
						redirectIntents.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						redirectIntents.intent.putExtra(RedirectIntents.activityExtra, ProductPlusAdapter.class);
						redirectIntents.intent.putExtras(extras);
						// Only SalePage targets set hasParentExtra, which
						// WelcomePageActivity.hasSaleExtra tests for presence.
						redirectIntents.intent.putExtra(RedirectIntents.hasParentExtra, true);
						intentActivity = redirectIntents.intent;
					}else{
						// MallHome, ShopHome and every unrecognised type build the same
						// HomeActivity redirect as the null case. They differ only in the
						// PendingIntent flags chosen below.
						if(nm.TargetType.equals(NotifyTargetType.MallHome.name())
								|| nm.TargetType.equals(NotifyTargetType.ShopHome.name())
								){
							extras.putString("com.torlanix.welcomepageactivity.frcode", nm.TraceFR);
							extras.putString("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
							RedirectIntents redirectIntents = new RedirectIntents();
							redirectIntents.intent = new Intent(this, WelcomePageActivity.class);
							redirectIntents.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							redirectIntents.intent.putExtra(RedirectIntents.activityExtra, HomeActivity.class);
							redirectIntents.intent.putExtras(extras);
							intentActivity = redirectIntents.intent;
						}else{
							extras.putString("com.torlanix.welcomepageactivity.frcode", nm.TraceFR);
							extras.putString("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
							RedirectIntents redirectIntents = new RedirectIntents();
							redirectIntents.intent = new Intent(this, WelcomePageActivity.class);
							redirectIntents.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							redirectIntents.intent.putExtra(RedirectIntents.activityExtra, HomeActivity.class);
							redirectIntents.intent.putExtras(extras);
							intentActivity = redirectIntents.intent;
						}

					}
						

					PendingIntent contIntent;
					
					// Every branch uses request code 0 and the same WelcomePageActivity component,
					// so FLAG_UPDATE_CURRENT makes a new push overwrite the extras of any earlier
					// pending intent. Tapping an older notification therefore opens the newest
					// target.
					if(message.TargetType == null){
						contIntent = PendingIntent.getActivity(this, 0, intentActivity, PendingIntent.FLAG_UPDATE_CURRENT);
					}else if(message.TargetType.equals(NotifyTargetType.SalePage.name())){
						contIntent = PendingIntent.getActivity(this, 0, intentActivity, PendingIntent.FLAG_UPDATE_CURRENT);
					}else{
                        if(message.TargetType.equals(NotifyTargetType.MallHome.name())
								|| message.TargetType.equals(NotifyTargetType.ShopHome.name())
														){
	                        	  contIntent = PendingIntent.getActivity(this, 0, intentActivity, PendingIntent.FLAG_UPDATE_CURRENT);
						}else{
								  // Unrecognised target types also add FLAG_ONE_SHOT, so their
								  // PendingIntent can be sent only once.
								  contIntent = PendingIntent.getActivity(this, 0, intentActivity, 
								    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
						}
					}

					builder.setContentIntent(contIntent);


					// The image path is tried only when "image_url" is present and non-empty. If
					// the loader returns null, the text-only style below is used instead.
					boolean hasImage = intent.hasExtra("image_url") && !"".equals(intent.getStringExtra("image_url"));
					Bitmap bitmap = hasImage ? ImageLoader.getInstance(this).getBitmap(intent.getStringExtra("image_url")) : null;
					if (bitmap != null) {
						// The picture style's summary uses only the mc colour and mb strong
						// extras. The ms size extra is ignored here.
						NotificationCompat.BigPictureStyle bigTextStyle = new NotificationCompat.BigPictureStyle();
						bigTextStyle.bigPicture(bitmap);
						builder.setContentText(buildSummaryText(intent));
						bigTextStyle.setSummaryText(buildSummaryText(intent));
						builder.setStyle(bigTextStyle);
					} else {
						// With no picture, the big text also applies the ms size extra.
						NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
						builder.setContentText(buildBigText(intent));
						bigTextStyle.bigText(buildBigText(intent));
						builder.setStyle(bigTextStyle);
					}

					builder.setContentTitle(buildTitle(intent));

					// The ticker repeats the styled title built from the t, tc and tb extras.
					builder.setTicker(buildTitle(intent));

					builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

					Notification notification = builder.build();
					NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					// The fixed id 1 makes each new push replace the previous notification instead
					// of adding another one.
					notificationManager.notify(1, notification);
					EventBus.getDefault().post("onReceiveGcmMessage");
				}
			}
		}

		// This sits outside every condition, so ignored and dropped intents are also completed.
		GCMReceiver.completeWakefulIntent(intent);
	}

	/**
	 * Reads mc as the colour and mb as the strong flag, and passes an empty size so no size span
	 * is applied.
	 */
	private CharSequence buildSummaryText(Intent intent) {
		String textColor = intent.hasExtra("mc") && !"".equals(intent.getExtras().get("mc")) ?
				(String) intent.getExtras().get("mc") : "";

		String textStrong = intent.hasExtra("mb") && !"".equals(intent.getExtras().get("mb")) ?
				(String) intent.getExtras().get("mb") : "";

		return buildStyledText(intent.getStringExtra("message"), textColor, "", textStrong);
	}

	/**
	 * Like buildSummaryText but also reads ms. For example, ms "18" is passed to Integer.parseInt
	 * and reaches AbsoluteSizeText as 18.
	 */
	private CharSequence buildBigText(Intent intent) {
		String textColor = intent.hasExtra("mc") && !"".equals(intent.getExtras().get("mc")) ?
				(String) intent.getExtras().get("mc") : "";

		String textSize = intent.hasExtra("ms") && !"".equals(intent.getExtras().get("ms")) ?
				(String) intent.getExtras().get("ms") : "";

		String textStrong = intent.hasExtra("mb") && !"".equals(intent.getExtras().get("mb")) ?
				(String) intent.getExtras().get("mb") : "";

		return buildStyledText(intent.getStringExtra("message"), textColor, textSize, textStrong);
	}

	/**
	 * Styles the title from tc (colour) and tb (strong). There is no size extra for the title.
	 */
	private CharSequence buildTitle(Intent intent) {
		String textColor = intent.hasExtra("tc") && !"".equals(intent.getExtras().get("tc")) ?
				(String) intent.getExtras().get("tc") : "";

		String textStrong = intent.hasExtra("tb") && !"".equals(intent.getExtras().get("tb")) ?
				(String) intent.getExtras().get("tb") : "";

		return buildStyledText(getTitleExtra(intent), textColor, "", textStrong);
	}

	/**
	 * Uses the "t" extra when it is present and non-empty; otherwise the app_name string resource.
	 */
	private String getTitleExtra(Intent intent) {
		boolean useCustomTitle = intent.hasExtra("t") && !"".equals(intent.getExtras().get("t"));
		String title = useCustomTitle ?
				intent.getStringExtra("t") : getString(R.string.app_name);
		return title;
	}

	/**
	 * Wraps the text in decorators in a fixed order: PlainText, then colour, then size, then
	 * SpanBuilder. An empty argument skips its layer. Color.parseColor throws
	 * IllegalArgumentException on an unknown colour string, and a non-numeric size makes
	 * Integer.parseInt throw NumberFormatException. For textStrong only emptiness is checked, so a
	 * value such as "false" still adds the SpanBuilder layer.
	 */
	private static CharSequence buildStyledText(String message, String textColor, String textSize, String textStrong) {
		TextSource source = new PlainText(message);
		if (!textColor.isEmpty()) {
			source = new ColorSpanBuilder(source, Color.parseColor(textColor));
		}
		if (!textSize.isEmpty()) {
			source = new AbsoluteSizeText(source, Integer.parseInt(textSize));
		}
		if (!textStrong.isEmpty()) {
			source = new SpanBuilder(source);
		}
		return source.getText();
	}
}
