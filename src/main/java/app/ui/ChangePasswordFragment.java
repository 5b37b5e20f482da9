/*
 * Screen for setting a new password. onActivityCreated wires two masked input fields with eye-icon
 * toggles, a submit button and a progress view, and shows the stored phone number. validateInput
 * reports a blank field with an alert and a false result, and the ActionCallback2 methods show or
 * hide the progress view. Replies arrive in onRequestFinished, which reads a LoginReturnCode and
 * either opens a dialog or animates an error on one of the inputs. Each error callback hides the
 * progress view before handing off to the base class.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.login.LoginReturnCode;

public class ChangePasswordFragment extends BaseNetworkFragment implements ActionCallback2 {

    /**
     * Set in onAttach and used as the context for every AlertDialog this fragment builds.
     */
    Activity hostActivity;
    /**
     * Loading overlay, shown by onPrimaryAction and hidden on any reply, error or failed
     * validation.
     */
    View progressView;
    AnimatedInputLayout confirmInput;
    AnimatedInputLayout passwordInput;

    // 兩個密碼欄位都有輸入才回傳 true，否則顯示提示
    static boolean validateInput(ChangePasswordFragment fragment) {
        String confirmText = fragment.confirmInput.editText.getText().toString().toString();
        String passwordText = fragment.passwordInput.editText.getText().toString().toString();
        // The confirm field is checked first, so when both fields are blank only the confirm
        // prompt appears. The progress view is hidden so the alert is not left behind a spinner.
        if (TextUtil.isBlank(confirmText)) {
            fragment.progressView.setVisibility(View.GONE);
            fragment.showAlert(fragment.getString(R.string.modify_password_enter_confirm));
            return false;
        }
        if (TextUtil.isBlank(passwordText)) {
            fragment.progressView.setVisibility(View.GONE);
            fragment.showAlert(fragment.getString(R.string.modify_password_enter_new));
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is set only while the fragment is attached, since the activity may be gone.
        if (isAdded()) {
            ActionBarDelegate.setTitle(activity.getString(R.string.change_password_fragment_title), activity);
        }
        return inflater.inflate(R.layout.fragment_changepassword, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        new ActionMenuWrapper(menu).hideMenuItems(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();

        TextView phoneView = (TextView) view.findViewById(R.id.cellphone);
        passwordInput = (AnimatedInputLayout) view.findViewById(R.id.change_password);
        // Both inputs start masked, and each eye icon gets its own listener bound to this fragment
        // so it can toggle that field's mask.
        passwordInput.setTextMask();
        PasswordMaskToggleListener passwordToggleListener = new PasswordMaskToggleListener(this);
        passwordInput.eyeIcon.setVisibility(View.VISIBLE);
        passwordInput.eyeIcon.setOnClickListener(passwordToggleListener);
        confirmInput = (AnimatedInputLayout) view.findViewById(R.id.change_password_again);
        confirmInput.setTextMask();
        PasswordMaskToggleSecondListener confirmToggleListener = new PasswordMaskToggleSecondListener(this);
        confirmInput.eyeIcon.setVisibility(View.VISIBLE);
        confirmInput.eyeIcon.setOnClickListener(confirmToggleListener);
        ((Button) view.findViewById(R.id.btn_change_password))
                .setOnClickListener(new PasswordChangeClickListener(this));
        // An unset phone preference shows an empty string rather than failing.
        phoneView.setText(AppSession.getInstance().preferences.getString("torlaNixCellPhone", ""));
        progressView = view.findViewById(R.id.change_password_main_loading_progressbar);
        progressView.findViewById(R.id.retry_button).setOnClickListener(new NoOpClickListener3(this));
        // Focus is moved off the new-password field and onto the confirm field, so the confirm
        // field starts focused.
        passwordInput.editText.clearFocus();
        confirmInput.editText.requestFocus();
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Only requests this fragment still tracks are handled, and each is removed first, so a
        // repeated callback for the same request is ignored.
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
            switch (request.getRequestType()) {
                default:
                    break;
                // Only request type 638 is acted on; any other type is dropped after leaving the
                // pending list.
                case 638: {
                    // The progress view is hidden before the null check, so a reply with no
                    // LoginReturnCode still clears the spinner.
                    progressView.setVisibility(View.GONE);
                    LoginReturnCode returnCode = resultData.getParcelable("com.torlanix.extra.newloginbase.changePassword");
                    if (returnCode == null) {
                        break;
                    }
                    // API3171 shows the server message with an OK button wired to
                    // BackPressOnClickListener. API3172 and API3173 animate an error on the
                    // confirm or new-password field, and API3179 shows the message in a plain
                    // alert. Any other code does nothing more.
                    if ("API3171".equals(returnCode.ReturnCode)) {
                        String str1 = returnCode.Message;
                        new AlertDialog.Builder(hostActivity)
                                .setMessage(str1)
                                .setPositiveButton(R.string.ok, new BackPressOnClickListener(this))
                                .show();
                        break;
                    } else if ("API3172".equals(returnCode.ReturnCode)) {
                        confirmInput.showError(new LoginResultAnimatorListener(this, returnCode));
                    } else if ("API3173".equals(returnCode.ReturnCode)) {
                        passwordInput.showError(new LoginErrorAnimatorListener(this, returnCode));
                    } else if ("API3179".equals(returnCode.ReturnCode)) {
                        showAlert(returnCode.Message);
                    }
                    break;
                }
            }

        }
    }

    @Override
    public final void onPrimaryAction() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSecondaryAction() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * A plain message dialog whose OK button uses DialogDismissListener3. Both the validation
     * prompts and API3179 go through here.
     */
    final void showAlert(String message) {
        new AlertDialog.Builder(hostActivity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener3(this)).show();
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        progressView.setVisibility(View.GONE);
        super.onRequestCustomError(request, resultData);
    }

    @Override
    public void onRequestDataError(Request request) {
        progressView.setVisibility(View.GONE);
        super.onRequestDataError(request);
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        progressView.setVisibility(View.GONE);
        super.onRequestConnectionError(request, statusCode);
    }
}
