/*
 * Loads two coupon lists, one of shop e-coupons and one of PHP coupons, through a shared request
 * manager, and then shows at most one coupon-offer dialog. Requests started with executeRequest
 * are tracked in a list, and each listener callback acts only on requests in that list. When both
 * results have arrived, showCouponDialogIfNeeded picks the dialog by priority. The first-download
 * e-coupon comes first, then a matching PHP coupon, then a previously picked e-coupon.
 * Shared-preference flags record shown dialogs so they are not offered twice. onCreate must run
 * before any other method, because it creates the request list and obtains the manager.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class ECouponDownloadHelper implements RequestManager.RequestListener {
    /**
     * The e-coupon chosen by findPickedIndex, which the picked-coupon dialog uses for its discount
     * and id.
     */
    private ECouponDetail pickedDetail;
    /**
     * Requests this helper started that have not yet finished or failed. It is restored from the
     * saved Bundle so results can still be matched after the activity is recreated.
     */
    private ArrayList<Request> requestList;
    private DataRequestManager requestManager;
    public boolean enabled = true;
    /**
     * These two flags are set once per list and never cleared here. Any later finished request of
     * either type therefore runs the dialog choice again.
     */
    private boolean eCouponListLoaded = false;
    private boolean phpCouponListLoaded = false;
    private ECouponShopECouponList shopECouponList;
    private ArrayList<PhpCouponItem> phpCouponList;
    public FragmentActivity activity;
    /**
     * Holds the PHP coupon matched by PhpCouponChecker and is set just before the first-download
     * dialog is shown.
     */
    PhpCouponItem pickedItem;
    public EcouponStorage phpHelper;

    public ECouponDownloadHelper(HomeActivity activity2) {
        this.activity = activity2;
        this.phpHelper = new EcouponStorage(this.activity);
    }

    public final void onCreate(Bundle bundle) {
        this.requestManager = DataRequestManager.getInstance(this.activity);
        // A null bundle means a fresh start. A non-null bundle reuses the list stored by saveState
        // under the same key.
        if (bundle != null) {
            this.requestList = bundle.getParcelableArrayList("savedStateRequestList");
        } else {
            this.requestList = new ArrayList<>();
        }
    }

    public final void unregisterListener() {
        // The listener is only removed while some request is still pending, since executeRequest
        // is what attaches it.
        if (!this.requestList.isEmpty()) {
            this.requestManager.removeRequestListener(this);
        }
    }

    public final void saveState(Bundle bundle) {
        bundle.putParcelableArrayList("savedStateRequestList", this.requestList);
    }

    @Override // com.foxykeep.datadroid.requestmanager.RequestManager.RequestListener
    public final void onRequestConnectionError(Request request, int statusCode) {
        // The contains check ignores callbacks for requests this helper did not start. Removing
        // the request keeps the pending list accurate for unregisterListener.
        if (this.requestList.contains(request)) {
            this.requestList.remove(request);
            AppHelper.showErrorToast(this.activity);
        }
    }

    @Override // com.foxykeep.datadroid.requestmanager.RequestManager.RequestListener
    public final void onRequestDataError(Request request) {
        if (this.requestList.contains(request)) {
            this.requestList.remove(request);
            AppHelper.showDefaultToast(this.activity);
        }
    }

    @Override // com.foxykeep.datadroid.requestmanager.RequestManager.RequestListener
    public final void onRequestCustomError(Request request, Bundle bundle) {
        if (this.requestList.contains(request)) {
            this.requestList.remove(request);
            AppHelper.showDefaultToast(this.activity);
        }
    }

    public final void executeRequest(Request request) {
        // The request is recorded only after execute is called, and the callbacks look for it in
        // this list.
        this.requestManager.execute(request, this);
        this.requestList.add(request);
    }

    @Override // com.foxykeep.datadroid.requestmanager.RequestManager.RequestListener
    public final void onRequestFinished(Request request, Bundle bundle) {
        if (this.requestList.contains(request)) {
            this.requestList.remove(request);
            // Only the two request types below store a result. Any other type is dropped from the
            // list and ignored.
            switch (request.getRequestType()) {
                case 1501:
                    this.phpCouponList = bundle.getParcelableArrayList("com.torlanix.extra.php.couponList");
                    this.phpCouponListLoaded = true;
                    showCouponDialogIfNeeded();
                    return;
                case 3003:
                    this.shopECouponList = (ECouponShopECouponList) bundle.get("com.torlanix.extra.getlistwithoutcode");
                    this.eCouponListLoaded = true;
                    showCouponDialogIfNeeded();
                    return;
                default:
                    return;
            }
        }
    }

    // Once both coupon lists are loaded, shows at most one coupon dialog.
    private void showCouponDialogIfNeeded() {
        // Nothing is shown until both lists are loaded, whichever order they arrive in.
        if (this.eCouponListLoaded && this.phpCouponListLoaded) {
            // Highest priority: the first-download e-coupon. Its "shown" flag is committed right
            // after display so it won't appear again.
            if (shouldShowFirstDownloadECoupon()) {
                ECouponDetail firstDownloadDetail = getFirstDownloadDetail();
                showCouponDialog(firstDownloadDetail);
                EcouponStorage ecouponStorage = this.phpHelper;
                SharedPreferences.Editor edit = ecouponStorage.preferences.edit();
                edit.putBoolean("com.ecoupon.is.firstdownload.dialog.showed", true);
                edit.commit();
                return;
            }
            PhpCouponChecker php = new PhpCouponChecker();
            // Second priority: a PHP coupon. It is shown only if it has a match, neither of its
            // own flags ("com.coupon…", separate from the "com.ecoupon…" keys) is set, and
            // isValidCoupon passes.
            PhpCouponItem findMatchingCoupon = php.findMatchingCoupon(this.phpCouponList);
            if (findMatchingCoupon != null) {
                SharedPreferences pref = this.phpHelper.preferences;
                if (!pref.getBoolean("com.coupon.is.firstdownload.dialog.showed", false)) {
                    SharedPreferences pref2 = this.phpHelper.preferences;
                    if (!pref2.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                        if (PhpCouponChecker.isValidCoupon(findMatchingCoupon)) {
                            this.pickedItem = findMatchingCoupon;
                            showFirstDownloadDialog();
                            EcouponStorage ecouponStorage2 = this.phpHelper;
                            SharedPreferences.Editor edit2 = ecouponStorage2.preferences.edit();
                            edit2.putBoolean("com.coupon.is.firstdownload.dialog.showed", true);
                            edit2.commit();
                            return;
                        }
                    }
                }
            }
            // Last fallback. The index from findPickedIndex is applied to the first shop's
            // ECouponList only, and a negative index means no dialog is shown.
            if (this.phpHelper.hasValidList(this.shopECouponList)) {
                int findPickedIndex = this.phpHelper.findPickedIndex(this.shopECouponList);
                if (findPickedIndex >= 0) {
                    this.pickedDetail = this.shopECouponList.ShopECouponList.get(0).ECouponList.get(findPickedIndex);
                    showPickedECouponDialog();
                }
            }
        }
    }

    /**
     * Returns false if there is no first-download coupon, if its dialog was already shown, or if
     * it was already picked. Otherwise the answer depends on whether the coupon period covers the
     * stored register date.
     */
    private boolean shouldShowFirstDownloadECoupon() {
        ECouponDetail firstDownloadDetail = getFirstDownloadDetail();
        if (firstDownloadDetail == null) {
            return false;
        }
        if (this.phpHelper.preferences.getBoolean("com.ecoupon.is.firstdownload.dialog.showed", false)) {
            return false;
        }
        if (this.phpHelper.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
            return false;
        }
        // SingletonHelper is created lazily here so getRegisterDate has an instance to read from.
        if (SingletonHelper.instance == null) {
            SingletonHelper.instance = new SingletonHelper();
        }
        return ForegroundCallback.isWithinCouponPeriod(SingletonHelper.instance.getRegisterDate(), firstDownloadDetail);
    }

    private ECouponDetail getFirstDownloadDetail() {
        new ECouponTypeChecker();
        // A missing list, or a list with no shops, yields null, and shouldShowFirstDownloadECoupon
        // then returns false.
        if (this.shopECouponList == null || this.shopECouponList.ShopECouponList == null) {
            return null;
        }
        // Scans every shop in order and returns the first detail whose TypeDef, lowercased, equals
        // "firstdownload". For example, "FirstDownload" in the second shop is found once the first
        // shop holds none.
        Iterator<ECouponShopECoupon> it = this.shopECouponList.ShopECouponList.iterator();
        while (it.hasNext()) {
            for (ECouponDetail next : it.next().ECouponList) {
                if (next.TypeDef.toLowerCase().equals("firstdownload")) {
                    return next;
                }
            }
        }
        return null;
    }

    private void showPickedECouponDialog() {
        // Every dialog path stamps the current time under the same last-trigger key before it
        // shows anything.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.phpHelper.preferences.edit();
        edit.putLong("com.ecouponshare.last.trigger", currentTimeMillis);
        edit.commit();
        // The list is saved through EcouponStorage before the dialog is shown.
        this.phpHelper.save(this.shopECouponList);
        // The title is null, so showDialog sets no title. The message joins a prefix, the
        // formatted DiscountPrice and a suffix.
        showDialog(this.activity.getString(R.string.ecoupon_picked_message_prefix) + this.activity.getString(R.string.ecoupon_discount_price, new Object[]{Double.valueOf(this.pickedDetail.DiscountPrice)}) + this.activity.getString(R.string.ecoupon_picked_message_suffix), null, this.pickedDetail.Id);
    }

    private void showFirstDownloadDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.phpHelper.preferences.edit();
        edit.putLong("com.ecouponshare.last.trigger", currentTimeMillis);
        edit.commit();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getString(R.string.ecoupon_first_download_title));
        builder.setMessage(this.activity.getString(R.string.ecoupon_first_download_message));
        builder.setCancelable(true);
        // Unlike showDialog, the positive listener gets only this helper and no coupon id. The
        // pick relies on the helper's state, such as pickedItem.
        builder.setPositiveButton(R.string.ecoupon_dialog_pick, new DialogClickListener3(this));
        builder.setNegativeButton(R.string.ecoupon_dialog_not_now, null);
        builder.create().show();
    }

    private void showCouponDialog(ECouponDetail eCouponDetail) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.phpHelper.preferences.edit();
        edit.putLong("com.ecouponshare.last.trigger", currentTimeMillis);
        edit.commit();
        showDialog(this.activity.getString(R.string.ecoupon_dialog_title), eCouponDetail.EcouponWording + this.activity.getString(R.string.ecoupon_dialog_message_suffix), eCouponDetail.Id);
    }

    /**
     * A null title or message is skipped instead of being set. "Not now" has no listener, so it
     * only dismisses the dialog, and the positive button passes couponId on to
     * ConfirmDialogClickListener2.
     */
    private void showDialog(String title, String message, int couponId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.ecoupon_dialog_pick, new ConfirmDialogClickListener2(this, couponId));
        builder.setNegativeButton(R.string.ecoupon_dialog_not_now, null);
        builder.create().show();
    }
}
