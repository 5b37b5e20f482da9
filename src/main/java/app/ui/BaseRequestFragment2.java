/*
 * List fragment base that sends DataDroid requests through the shared DataRequestManager and
 * records each one it issues in pendingRequests. sendRequest executes a request with this fragment
 * as the listener, then tracks it. Each error callback acts only on a request that is still
 * tracked: it removes the request and shows a toast, so repeated callbacks or requests from
 * elsewhere are ignored. The tracked list is saved in the instance-state bundle and restored in
 * onCreate. The loading view is hidden on stop and released on destroyView.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;

import java.util.ArrayList;

public abstract class BaseRequestFragment2 extends BaseListFragment implements RequestSender, RequestManager.RequestListener {

    private DataRequestManager requestManager;

    protected ArrayList<Request> pendingRequests;

    protected View loadingView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadingView = view.findViewById(R.id.ui_loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestManager = DataRequestManager.getInstance(getActivity());
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, so requests in flight
            // across recreation are still recognised by the callbacks.
            this.pendingRequests = savedInstanceState.getParcelableArrayList("savedStateRequestList");
        } else {
            this.pendingRequests = new ArrayList<Request>();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed only while requests are outstanding; with an empty list it stays
        // registered.
        if (!this.pendingRequests.isEmpty()) {
            this.requestManager.removeRequestListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("savedStateRequestList", this.pendingRequests);
    }

    @Override
    public void onStop() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (loadingView != null) {
            loadingView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            // Connection errors show the error toast, while data errors and custom errors below
            // show the default toast.
            AppHelper.showErrorToast(getActivity());
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            AppHelper.showDefaultToast(getActivity());
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            AppHelper.showDefaultToast(getActivity());
        }
    }

    @Override
    public final void sendRequest(Request request) {
        // The request stays in pendingRequests until a callback removes it; onRequestFinished is
        // left to subclasses, which must remove it themselves.
        this.requestManager.execute(request, this);
        this.pendingRequests.add(request);
    }

}
