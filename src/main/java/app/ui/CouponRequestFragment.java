/*
 * Holds the dialog where a member types an e-coupon code. The confirm listener, which is given the
 * dialog, sends the request through submitRequest. Each sent request stays in pendingRequests
 * until its answer or error arrives, and callbacks for any other request are ignored. The server's
 * message is shown as a toast. Only an API0001 return code also posts a PickECouponSuccessEvent on
 * the default event bus.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.event.PickECouponSuccessEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Taking an e-coupon by its code (request 3004), from the side bar.
 */
public final class CouponRequestFragment {

    /**
     * The code dialog: the code is typed in capitals, and confirming sends it. The answer comes
     * after the dialog has closed, so it is shown as a toast.
     */
    public static final class CouponRequestDialog extends DialogFragment implements RequestManager.RequestListener {
        EditText inputField;
        private DataRequestManager requestManager;
        private ArrayList<Request> pendingRequests = new ArrayList<>();

        static CouponRequestDialog create() {
            return new CouponRequestDialog();
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The manager is set only here, so submitRequest works only after the dialog has been
            // created.
            this.requestManager = DataRequestManager.getInstance(getActivity());
            this.inputField = new EditText(getActivity());
            this.inputField.setSingleLine(true);
            // The watcher is given the dialog, so it can reach inputField.
            this.inputField.addTextChangedListener(new UpperCaseTextWatcher(this));
            return new AlertDialog.Builder(getActivity())
                    .setTitle("\u8f38\u5165\u6298\u50f9\u5238\u865f")
                    .setView(this.inputField)
                    .setPositiveButton("\u78ba\u5b9a", new DialogConfirmListener(this))
                    .setNegativeButton("\u53d6\u6d88", null)
                    .create();
        }

        /**
         * The request is listed as pending so that its answer is accepted by the callbacks below.
         */
        final void submitRequest(Request request) {
            this.requestManager.execute(request, this);
            this.pendingRequests.add(request);
        }

        @Override
        public final void onRequestFinished(Request request, Bundle resultData) {
            // Answers for requests this dialog did not send, or has already handled, are skipped.
            if (!this.pendingRequests.remove(request)) {
                return;
            }
            ReturnCode returnCode = (ReturnCode) resultData.get("com.torlanix.extra.pickby.code");
            // A reply with no return code gets the default toast.
            if (returnCode == null) {
                // The application context is used because the dialog may already be detached, with
                // no activity to show a toast on.
                AppHelper.showDefaultToast(AppContext.getInstance());
                return;
            }
            // The server's message is shown whatever the return code is, for success and failure
            // alike.
            Toast.makeText(AppContext.getInstance(), returnCode.Message, Toast.LENGTH_LONG).show();
            // Only the API0001 code posts the event, so the screens that listen for it are told
            // only about a successful take.
            if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                EventBus.getDefault().post(new PickECouponSuccessEvent());
            }
        }

        @Override
        public final void onRequestConnectionError(Request request, int statusCode) {
            if (this.pendingRequests.remove(request)) {
                AppHelper.showErrorToast(AppContext.getInstance());
            }
        }

        @Override
        public final void onRequestDataError(Request request) {
            if (this.pendingRequests.remove(request)) {
                AppHelper.showDefaultToast(AppContext.getInstance());
            }
        }

        /**
         * A custom error is handled like a data error and shows the default toast.
         */
        @Override
        public final void onRequestCustomError(Request request, Bundle resultData) {
            if (this.pendingRequests.remove(request)) {
                AppHelper.showDefaultToast(AppContext.getInstance());
            }
        }
    }
}
