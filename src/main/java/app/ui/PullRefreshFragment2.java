/*
 * Fragment base that separates pull-to-refresh requests from its other network requests. Requests
 * started through executeRequest go into pendingRequests2, which survives recreation through the
 * saved-state Bundle. When one of them finishes, the refresh spinner stops and
 * onPullRequestFinished runs; finished requests found only in the inherited pendingRequests go to
 * onOtherRequestFinished. Data and connection errors also stop the spinner for tracked pull
 * requests. initSwipeRefresh needs swipeRefreshLayout to be assigned first.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.foxykeep.datadroid.requestmanager.Request;

import java.util.ArrayList;

public abstract class PullRefreshFragment2 extends BaseNetworkFragment implements SwipeRefreshLayout.OnRefreshListener {
	protected ArrayList<Request> pendingRequests2;
	protected SwipeRefreshLayout swipeRefreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			pendingRequests2 = savedInstanceState.getParcelableArrayList("savedStatePullRequestList");
		} else {
			pendingRequests2 = new ArrayList<Request>();
		}

	}

	@Override
	public void onDestroyView() {
		// Cleared along with the view, so request callbacks that arrive later see null and skip
		// the spinner.
		swipeRefreshLayout = null;
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("savedStatePullRequestList", pendingRequests2);
	}

	public abstract void onPullRequestFinished(Request request, Bundle resultData);

	public abstract void onOtherRequestFinished(Request request, Bundle resultData);

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {

		// This list is checked first, so a request present in both lists is handled as a pull
		// request.
		if (pendingRequests2.contains(request)) {
			if (null != swipeRefreshLayout) {
				swipeRefreshLayout.setRefreshing(false);
			}

			onPullRequestFinished(request, resultData);
		} else if (pendingRequests.contains(request)) {
			onOtherRequestFinished(request, resultData);
		}

	}

	public final void executeRequest(Request request) {
		requestManager.execute(request, this);
		pendingRequests2.add(request);
	}

	protected final void initSwipeRefresh() {
		SwipeRefreshLayout layout = swipeRefreshLayout;
		AppContext.getAppResources();
		layout.setColorSchemeColors(-11752116);
		swipeRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onRequestDataError(Request request) {
		super.onRequestDataError(request);
		if (pendingRequests2.contains(request) && null != swipeRefreshLayout) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onRequestConnectionError(Request request, int statusCode) {
		super.onRequestConnectionError(request, statusCode);
		if (pendingRequests2.contains(request) && null != swipeRefreshLayout) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
}
