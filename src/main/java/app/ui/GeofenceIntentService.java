/*
 * Handles geofence transition intents on the IntentService worker thread. On transition code 1 it
 * looks up the stored O2O model for each triggering fence. It keeps the models that pass the
 * trigger timer, business hours and date range checks, and saves them through LbsDao. The kept
 * models are narrowed to one, sorted by GeoModelComparator when there are several. That model
 * drives one analytics event and one notification, which opens WelcomePageActivity with extras
 * naming the location and its target screen. Error events and other transition codes produce
 * nothing.
 */
package app.ui;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class GeofenceIntentService extends IntentService {
    private static final String TAG = GeofenceIntentService.class.getName();
    private EmptyHolder helper;

    /**
     * IntentService needs this no-argument constructor so the system can create it. The name
     * passed up labels the worker thread.
     */
    public GeofenceIntentService() {
        super(TAG);

        this.helper = new EmptyHolder();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppHelper.noOp();

        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A null event ends handling with no action.
        if (event != null) {
            if (event.hasError()) {
                int errorCode = event.getErrorCode();
            } else {
                switch (event.getGeofenceTransition()) {
                    case -1:
                        AppHelper.noOp();
                        return;
                    case 1:
                        AppHelper.noOp();

                        List<Geofence> geofences = event.getTriggeringGeofences();
                        // Only a non-empty list of triggering fences goes further; an empty or
                        // null list returns at once.
                        if (geofences != null && geofences.size() > 0) {
                            EmptyHolder helper = this.helper;
                            List models = new ArrayList();
                            // The DAO session opened here is closed after the matching step,
                            // whether or not the DomainSettings check allowed the lookup.
                            LbsDao dao = new LbsDao(AppContext.getInstance());
                            boolean psi = false;
                            // Without the DomainSettings key, no fence is checked, models stays
                            // empty and no notification is shown.
                            if (DomainSettings.hasOctonaryKey()) {

                                geofences.size();
                                AppHelper.noOp();

                                for (Geofence fence : geofences) {
                                    // Fences with a blank request id are skipped. Any other id
                                    // must be numeric, because parseInt throws
                                    // NumberFormatException for text such as "abc".
                                    if (!TextUtil.isBlank(fence.getRequestId())) {
                                        Integer requestId = Integer.parseInt(fence.getRequestId());
                                        // Only the first row with a matching LocationId is used.
                                        List<O2OLBSGeoModel> iterable = dao.dao.queryBuilder().where(new WhereCondition.PropertyCondition(O2OLBSGeoModelDao.Properties.LocationId, "=?", requestId)).build().list();
                                        O2OLBSGeoModel lbsGeoModel = null;
                                        if (iterable.size() > 0) {
                                            lbsGeoModel = (O2OLBSGeoModel) iterable.get(0);
                                        }
                                        if (lbsGeoModel != null) {
                                            // The three checks run in order and stop at the first
                                            // one that fails. A model is kept only when the timer,
                                            // the opening hours and the date range all pass; for
                                            // example, a closed store never reaches the date range
                                            // check.
                                            boolean expired = new GeoTriggerTimer(lbsGeoModel).isExpired();
                                            if (expired) {
                                                expired = new StoreBusinessHours(lbsGeoModel).isOpenNow();
                                                if (expired) {
                                                    expired = new O2OTimeRange(lbsGeoModel).isWithinDateRange();
                                                }
                                            }
                                            // psi records whether any fence passed, so the save
                                            // below runs when at least one model matched.
                                            if (expired) {
                                                psi = true;
                                                models.add(lbsGeoModel);
                                            }
                                        }

                                    }
                                }
                                if (psi) {
                                    dao.saveModels(models);
                                }
                            }

                            dao.session.close();

                            O2OLBSGeoModel lbsGeoModel1;
                            // With one match, that model is used directly. With several, the list
                            // is sorted and the first model after sorting wins.
                            if (models.size() > 0) {
                                List list = models;
                                if (models.size() == 1) {
                                    lbsGeoModel1 = (O2OLBSGeoModel) list.get(0);
                                } else if (list.size() > 1) {
                                    Collections.sort(list, new GeoModelComparator());
                                    lbsGeoModel1 = (O2OLBSGeoModel) list.get(0);
                                } else {
                                    lbsGeoModel1 = new O2OLocationModel();
                                }

                                // An O2OLocationModel instance gets neither the analytics event
                                // nor the notification.
                                if (!(lbsGeoModel1 instanceof O2OLocationModel)) {
                                    String lbsId = lbsGeoModel1.getLbsName();
                                    String locationId = lbsGeoModel1.getLocationName();
                                    // Sends one analytics event with the lbs name as its label and
                                    // the location name as a custom dimension.
                                    Analytics.sendEventWithParams("lbs_log", "receive_lbs", lbsId,
                                            new HitBuilders.EventBuilder().setCustomDimension(Analytics.getTypeOne(), "2255")
                                            .setCustomDimension(Analytics.getTypeTwo(), AppContext.getInstance().getPackageName())
                                            .setCustomDimension(Analytics.getTypeFour(), locationId).build());

                                    NotificationBuilderHolder noti = new NotificationBuilderHolder(this);
                                    String msg = lbsGeoModel1.getGeoName();
                                    NotifyMessage baseModel = new NotifyMessage();
                                    // The model type picks where the notification leads.
                                    // "location" opens the location list. "coupon" opens the
                                    // coupon and passes its id in CustomField1. Any other type
                                    // opens the shop home.
                                    if ("location".equals(lbsGeoModel1.getType())) {
                                        baseModel.TargetType = NotifyTargetType.LocationList.toString();
                                    } else if ("coupon".equals(lbsGeoModel1.getType())) {
                                        baseModel.TargetType = NotifyTargetType.Coupon.toString();
                                        baseModel.CustomField1 = String.valueOf(lbsGeoModel1.getCouponId());
                                    } else {
                                        baseModel.TargetType = NotifyTargetType.ShopHome.toString();
                                    }
                                    Bundle extras = new Bundle();
                                    extras.putString("com.torlanix.o2o.lbsId", lbsGeoModel1.getLbsName());
                                    extras.putString("com.torlanix.o2o.locationId", lbsGeoModel1.getLocationName());
                                    extras.putParcelable("com.torlanix.o2o.notify.message", baseModel);
                                    RedirectIntents intents = new RedirectIntents();
                                    // A tap goes through WelcomePageActivity, which receives
                                    // HomeActivity as the activity to redirect to, along with the
                                    // location extras.
                                    intents.intent = new Intent(this, WelcomePageActivity.class);
                                    intents.intent.setFlags(268468224);
                                    intents.intent.putExtra(RedirectIntents.activityExtra, HomeActivity.class);
                                    intents.intent.putExtras(extras);
                                    // With FLAG_UPDATE_CURRENT and a fixed request code, a newer
                                    // notification replaces the extras of the earlier pending
                                    // intent instead of creating a second one.
                                    PendingIntent gcmPendingIntent = PendingIntent.getActivity(this, 2255, intents.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    noti.builder.setContentText(msg);
                                    noti.builder.setContentIntent(gcmPendingIntent);
                                    msg = lbsGeoModel1.getGeoName();
                                    noti.builder.setTicker(msg);
                                    msg = getString(R.string.app_name);
                                    noti.builder.setContentTitle(msg);
                                    noti.builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                                    // Because the notification id is fixed, each new geofence
                                    // notification replaces the previous one instead of stacking.
                                    Notification nf = noti.builder.build();
                                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(134217728, nf);
                                }
                            }
                            return;
                        }
                        return;
                    default:
                        break;
                }
            }
            AppHelper.noOp();
        }
    }

}
