/*
 * Receives a LocationRefereeSetting result. If its return code matches ApiReturnCode.API0001, it
 * stores the login requirement on SideBarFragment and opens the next screen from the fragment's
 * activity. When login is required the screen opens through NavigationHelper.openWorker; otherwise
 * a ContentRedirectBuilder starts ConfirmDialogFragment with the employee-column flag in its
 * arguments. Results with any other return code are ignored.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.referee.LocationRefereeSetting;

final class RefereeSettingSubscriber extends ErrorSubscriber {
   private SideBarFragment fragment;

   RefereeSettingSubscriber(SideBarFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onNext(Object value) {
      LocationRefereeSetting setting;
      // The value must be a LocationRefereeSetting; the cast fails for any other type.
      if(ApiReturnCode.API0001.toString().equals((setting = (LocationRefereeSetting)value).getReturnCode())) {
         boolean isRequireLogin = setting.getIsRequireLogin();
         // The flag is stored before the activity check, so the fragment keeps it even when no
         // screen can be opened.
         this.fragment.setRequireLogin(isRequireLogin);
         boolean isEmployeeColumnVisible = setting.getIsEmployeeColumnVisible();
         // getActivity returns null once the fragment is detached, and navigation is then skipped.
         if(this.fragment.getActivity() != null) {
            if(isRequireLogin) {
               NavigationHelper.openWorker(this.fragment.getActivity(), isEmployeeColumnVisible);
            } else {
               FragmentActivity activity = this.fragment.getActivity();
               Bundle extras;
               (extras = new Bundle()).putBoolean("com.torlanix.isshow.worker", isEmployeeColumnVisible);
               // The arguments carry the employee-column flag under a fixed key; the new screen
               // slides in from the right while the current one holds.
               ContentRedirectBuilder navigator = new ContentRedirectBuilder();
               navigator.targetClass = ConfirmDialogFragment.class;
               navigator.action = "com.torlanix.CONTENT_REDIRECT";
               navigator.enterAnim = R.anim.activity_slide_in_right;
               navigator.exitAnim = R.anim.activity_hold;
               navigator.arguments = extras;
               navigator.navigate(activity);
            }
         }
      }

   }
}
