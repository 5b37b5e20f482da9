/*
 * Base activity for screens that send network requests through the shared request manager and
 * react to their failures. sendRequest shows progress, starts the request with this activity as
 * listener and records it in requestList. requestList is saved in the instance state and restored
 * in onCreate, so outstanding requests are still recognized after the activity is recreated. Each
 * error callback acts only on requests in that list, removing them, hiding progress and showing a
 * toast.
 */
package app.ui;

import android.os.Bundle;
import android.view.Window;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;

import java.util.ArrayList;

public abstract class BaseRequestActivity extends BaseActionBarActivity implements RequestSender, RequestManager.RequestListener {
    /**
     * Requests sent by this activity that have not yet reported an error. Callbacks for requests
     * not in this list are ignored.
     */
    protected ArrayList<Request> requestList;
    private DataRequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //The progress bar must be requested before calling super#onCreate().
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);

        // Obtain the DataRequestManager
        requestManager = DataRequestManager.getInstance(this);
        // Retrieve the list of running requests.
        if (savedInstanceState != null) {
            // Restores the list written in onSaveInstanceState under the same key, so earlier
            // requests still match when their callbacks arrive.
            requestList = savedInstanceState.getParcelableArrayList("savedStateRequestList");
        } else {
            requestList = new ArrayList<>();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister to requests in progress. To be done if any request is in progress.
        if (!requestList.isEmpty()) {
            requestManager.removeRequestListener(this);
        }
        // Hide the progress bar.
        setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Put the list of running requests in the bundle
        outState.putParcelableArrayList("savedStateRequestList", requestList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        // Removing the request keeps requestList to requests still in flight. A connection error
        // shows the error toast, while data and custom errors below show the default toast.
        if (requestList.contains(request)) {
            setSupportProgressBarIndeterminateVisibility(false);
            requestList.remove(request);

            AppHelper.showErrorToast(this);
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        if (requestList.contains(request)) {
            setSupportProgressBarIndeterminateVisibility(false);
            requestList.remove(request);
            AppHelper.showDefaultToast(this);
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        if (requestList.contains(request)) {
            setSupportProgressBarIndeterminateVisibility(false);
            requestList.remove(request);
            AppHelper.showDefaultToast(this);
        }
    }

    @Override
    public final void sendRequest(Request request) {
        // Progress is shown before execution, and the request is then tracked so the error
        // callbacks can match it.
        setSupportProgressBarIndeterminateVisibility(true);
        requestManager.execute(request, this);
        requestList.add(request);
    }

    /**
     * Left empty, so every progress-visibility call in this class has no visible effect.
     */
    @Override
    public void setSupportProgressBarIndeterminateVisibility(boolean visible) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the hold and slide-out-right animations when leaving with Back.
        overridePendingTransition(R.anim.activity_hold, R.anim.activity_slide_out_right);
    }
}
