/*
 * Sends network requests through the shared DataRequestManager and keeps those not yet ended with
 * an error in pendingRequests. The list survives recreation through the saved instance state under
 * one bundle key. While paused, the screen stops listening if requests are pending, and on resume
 * it listens again to each one. Connection, data and custom errors each drop the request from the
 * list and show a toast.
 */
package app.ui;

import android.os.Bundle;
import android.view.Menu;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;

import java.util.ArrayList;

public abstract class BaseNetworkFragment extends BaseActivity implements RequestSender, RequestManager.RequestListener {
    protected DataRequestManager requestManager;
    /**
     * Requests sent by sendRequest. Only the three error callbacks below take them out again.
     */
    protected ArrayList<Request> pendingRequests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestManager = DataRequestManager.getInstance(getActivity());

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, or the restored list
            // would not be the saved one.
            pendingRequests = savedInstanceState.getParcelableArrayList("savedStateRequestList");
        } else {
            pendingRequests = new ArrayList<>();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // With nothing pending, no listener is removed, since onResume would have no request to
        // add it back for.
        if (!pendingRequests.isEmpty()) {
            requestManager.removeRequestListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener detached in onPause hears again of the requests still pending, also of
        // those that ended meanwhile.
        for (Request request : pendingRequests) {
            requestManager.addRequestListener(this, request);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list goes into the bundle as Parcelables, so each Request must be parcelable.
        outState.putParcelableArrayList("savedStateRequestList", pendingRequests);
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        // The contains check keeps a request that is not in the list, or was already removed, from
        // showing a second toast.
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
            AppHelper.showErrorToast(getActivity());
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
            AppHelper.showDefaultToast(getActivity());
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
            AppHelper.showDefaultToast(getActivity());
        }
    }

    @Override
    public void sendRequest(Request request) {
        // The request is handed to the manager with this fragment as listener before it is
        // recorded as pending.
        requestManager.execute(request, this);
        pendingRequests.add(request);
    }

    @Override
    public MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }
}
