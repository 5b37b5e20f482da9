/*
 * Routes a side-bar selection by name. It first marks the chosen position as selected, then
 * compares fragmentName against known activity, dialog and special-action names and acts on a
 * match: starting an activity, showing a dialog, opening a link or redirecting, some of which also
 * close the menu. Names with no early return fall through to owner.navigateTo followed by
 * closeMenu; these include the coupon-list and coming-to-end pages and beacon requests with an
 * auth cookie. The shared state is the owner's adapter and its SharePopup helper, whose view
 * fields the share branch fills in.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

final class NavigationListener implements SideBarAdapter.NavigationListener {
    private SideBarFragment owner;

    NavigationListener(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void navigate(String fragmentName, Bundle bundle, int position) {
        // Selection is recorded before any branching, so every route highlights the tapped row,
        // including routes that leave the side bar open.
        owner.adapter.selectedPosition = position;
        owner.adapter.notifyDataSetChanged();

        // Activity detail opens as a new activity with the given extras; the menu is not closed on
        // this path.
        if (fragmentName.equals(ActivityDetailActivity.class.getName())) {
            Intent intent = new Intent(owner.getActivity(),ActivityDetailActivity.class);
            intent.putExtras(bundle);
            owner.startActivity(intent);
            return;
        } else if (fragmentName.equals("ShareDialog")){
            Analytics.sendEvent(owner.getString(R.string.ga_category_general), owner.getString(R.string.ga_action_button_click), owner.getString(R.string.ga_label_home_page_share));
            SharePopup shareHelper = owner.sideBarHelper;
            // The six titles and six icons are index-aligned, so row i shows title i with icon i.
            // Adding an entry to one array needs a matching entry in the other.
            String[] shareTitles = {shareHelper.activity.getString(R.string.share_text), shareHelper.activity.getString(R.string.share_facebook), shareHelper.activity.getString(R.string.share_qrcode),
                    shareHelper.activity.getString(R.string.share_sms), shareHelper.activity.getString(R.string.share_mail), shareHelper.activity.getString(R.string.share_copy_link)};
            Integer[] shareIcons = {R.drawable.icon_share_text, R.drawable.icon_share_facebook, R.drawable.icon_share_qrcode, R.drawable.icon_share_message, R.drawable.icon_share_email, R.drawable.icon_share_copy};
            // The dialog is shown first, and only then is its window sized, centred and given the
            // share layout; the view lookups below rely on setContentView having run.
            AlertDialog dialog = new AlertDialog.Builder(shareHelper.activity).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // applyDimension converts dp to pixels, so at density 2.0 the window becomes 600 x 990
            // px.
            shareHelper.dialogWindow = dialog.getWindow();
            // 300 x 495 dp
            shareHelper.dialogWindow.setLayout(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0F, AppContext.getAppResources().getDisplayMetrics())),
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 495.0F, AppContext.getAppResources().getDisplayMetrics())));
            shareHelper.dialogWindow.setGravity(Gravity.CENTER);
            // With FLAG_BLUR_BEHIND as the mask and 0 as the value, this clears the blur-behind
            // flag.
            shareHelper.dialogWindow.setFlags(0, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            shareHelper.dialogWindow.setContentView(R.layout.dialog_share);
            // These views are stored on the shared SharePopup, not in locals; the helper's
            // itemClickListener, attached below, handles taps on the share rows.
            shareHelper.menuList = (ListView) shareHelper.dialogWindow.findViewById(R.id.share_list);
            shareHelper.qrContainer = (LinearLayout) shareHelper.dialogWindow.findViewById(R.id.share_qr_layout);
            shareHelper.qrImage = (ImageView) shareHelper.dialogWindow.findViewById(R.id.share_qr_image);
            shareHelper.titleText = (TextView) shareHelper.dialogWindow.findViewById(R.id.share_qr_text);
            IconTextAdapter shareAdapter = new IconTextAdapter(shareHelper.activity, shareTitles, shareIcons);
            shareHelper.menuList.setAdapter(shareAdapter);
            shareHelper.menuList.setOnItemClickListener(shareHelper.itemClickListener);
            return;
        } else if (fragmentName.equals(ContentActivity.class.getName())){
            Intent intent = new Intent(owner.getActivity(),ContentActivity.class);
            intent.putExtras(bundle);
            // The content redirect passes the given extras along with the CONTENT_REDIRECT action.
            intent.setAction("com.torlanix.CONTENT_REDIRECT");
            owner.startActivity(intent);
            return;
        } else if (fragmentName.equals(BeaconFragment.class.getName())) {
            //如果沒有登入，導到登入頁面
            if (ContextHolder.getInstance(owner.getActivity()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) == null) {
                // With no stored auth cookie, the beacon name is routed through NavigationHelper
                // with the flag false and the menu is closed. With a cookie, the branch falls
                // through to the common navigateTo below.
                NavigationHelper.createRoute(fragmentName, bundle, false)
                        .navigate(owner.getActivity());
                owner.closeMenu();

                return;
            }
        } else if (fragmentName.equals("sidebaraddLine")) {
            // A view intent is sent only when the CRM code key is stored, built from the fixed URL
            // prefix plus that code; the menu closes either way.
            SharedPreferences sharedPreferences = owner.getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
            if (sharedPreferences.contains("com.torlanix.shop.onlineCRMCode")) {
                Uri uri = Uri.parse("http://line.naver.jp/ti/p/" + sharedPreferences.getString("com.torlanix.shop.onlineCRMCode", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                owner.startActivity(intent);
            }

            owner.closeMenu();
            return;
        } else if (fragmentName.equals("SideBarGoToMall")) {
            Analytics.sendEvent(owner.getString(R.string.ga_category_general), owner.getString(R.string.ga_action_menu), owner.getString(R.string.ga_label_go_to_mall));
            FragmentActivity activity = owner.getActivity();
            // The mall route gets its own bundle naming MallFragment as the target, ignoring the
            // incoming bundle, and is sent through ContentRedirectBuilder.
            Bundle targetBundle = new Bundle();
            targetBundle.putString("com.torlanix.extra.targetName", MallFragment.class.getName());
            ContentRedirectBuilder route = ContentRedirectBuilder.create(MallFragment.class);
            route.arguments = targetBundle;
            route.navigate(activity);
            owner.closeMenu();
            return;
        } else if (LoginHostActivity.class.getName().equals(fragmentName)) {
            // The menu is closed before the login activity starts with the given extras.
            owner.closeMenu();

            Intent intent = new Intent(owner.getActivity(), LoginHostActivity.class);
            intent.putExtras(bundle);
            owner.startActivity(intent);

            return;
        } else if (ConfirmDialogFragment.class.getName().equals(fragmentName)) {
            // A stored referee store name selects the path. With one, a modify prompt shows the
            // store and referee names; without one, the confirm dialog fragment starts. The menu
            // closes in both cases.
            AppPreferences refereePreferences = AppPreferences.getInstance(AppContext.getInstance());
            String refereeStoreName = refereePreferences.preferences.getString("newrefereeStore", null);
            String refereeName = refereePreferences.preferences.getString("newrefereeName", null);
            if (refereeStoreName != null) {
                DialogUtils.showDialog(owner.getActivity(),
                        owner.getString(R.string.promote_friend_referee_modify_title),
                        String.format(owner.getString(R.string.promote_friend_store_name_personal_id_modify), refereeStoreName, refereeName),
                        null, null, new DialogDismissListener(this), null);
            } else {
                owner.startConfirmDialogFragment();
            }
            owner.closeMenu();
            return;
        } else if (CouponRequestFragment.CouponRequestDialog.class.getName().equals(fragmentName)) {
            // Any dialog already under the shared tag is removed in the same transaction that shows
            // the coupon dialog under that tag.
            ActivityHolder activityHolder = new ActivityHolder(owner.getActivity());
            FragmentManager fragmentManager = activityHolder.activity.getSupportFragmentManager();
            FragmentTransaction removeTransation = fragmentManager.beginTransaction();
            Fragment previousDialogFragment = fragmentManager.findFragmentByTag("com.torlanix.dialog.TorlanixDialogFragment");

            if (previousDialogFragment != null) {
                removeTransation.remove(previousDialogFragment);
            }
            // Putting this transaction on the back stack means pressing back reverses it, undoing
            // the show and restoring any removed dialog fragment; this branch leaves the menu
            // open.
            removeTransation.addToBackStack(null);

            CouponRequestFragment.CouponRequestDialog DialogFragment = CouponRequestFragment.CouponRequestDialog.create();
            DialogFragment.show(removeTransation, "com.torlanix.dialog.TorlanixDialogFragment");
            return;
        } else if(ECouponListFragment3.class.getName().equals(fragmentName)){
            // The coupon-list and coming-to-end pages only log an analytics event here, then fall
            // through to the common navigation below.
            Analytics.sendEventWithoutLabel(
                owner.getString(R.string.ga_category_coupon),
                owner.getString(R.string.ga_action_sidebar_to_coupon_page)
            );
        } else if(ComingToEndFragment.class.getName().equals(fragmentName)){
            Analytics.sendEventWithoutLabel(
                    owner.getString(R.string.ga_category_coupon),
                    owner.getString(R.string.ga_action_sidebar_to_coming_to_end_page)
            );
        }

        // Common path for names with no early return: navigate within the owner, then close the
        // menu.
        owner.navigateTo(fragmentName, bundle);
        owner.closeMenu();
    }
}
