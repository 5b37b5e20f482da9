/*
 * Base fragment that sends DataDroid requests through a shared DataRequestManager and tracks the
 * ones it is still waiting on. sendRequest executes a request with this fragment as listener and
 * adds it to the requests list. Each error callback removes a tracked request and shows a toast,
 * and ignores requests the list does not hold. The list is written to the instance-state bundle
 * and read back in onCreate, so pending requests survive recreation. onCreate must run before the
 * other members, since it sets both the manager and the list.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;

import java.util.ArrayList;

public abstract class BaseRequestFragment extends BaseLoginFragment implements RequestSender, RequestManager.RequestListener {
	private DataRequestManager requestManager;
	/**
	 * Requests sent by this fragment and not yet ended by an error callback, set in onCreate
	 * either as a fresh list or restored from saved state.
	 */
	protected ArrayList<Request> requests;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestManager = DataRequestManager.getInstance(this.getActivity());
		if (savedInstanceState != null) {
			this.requests = savedInstanceState
				.getParcelableArrayList(BaseRequestFragment.SaveStateConstants.SAVEDSTATE_REQUEST_LIST);
		} else {
			this.requests = new ArrayList<>();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The listener is detached only when requests are pending; with an empty list nothing is
		// waiting on callbacks.
		if (!this.requests.isEmpty()) {
			this.requestManager.removeRequestListener(this);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList(BaseRequestFragment.SaveStateConstants.SAVEDSTATE_REQUEST_LIST, this.requests);
	}

	@Override
	public void onRequestConnectionError(Request request, final int errorType) {
		// Only requests this fragment tracks produce a toast; a callback for an unknown or already
		// handled request returns before touching the activity.
		if (this.requests.contains(request)) {
			this.requests.remove(request);
		} else {
			return;
		}

		Context activity = this.getActivity();
		CharSequence text = activity.getText(AppResources.LoginStringResources.network_error);
		Toast.makeText(activity.getApplicationContext(), text, 1).show();
	}

	@Override
	public void onRequestDataError(Request request) {
		// Same match-and-remove rule as the connection error, with the data-error text.
		if (this.requests.contains(request)) {
			this.requests.remove(request);
		} else {
			return;
		}

		Context activity = this.getActivity();
		CharSequence text = activity.getText(AppResources.LoginStringResources.data_error);
		Toast.makeText(activity.getApplicationContext(), text, 1).show();
	}

	@Override
	public void onRequestCustomError(Request request, Bundle resultData) {
		// The resultData bundle is not read; custom errors reuse the data-error text.
		if (this.requests.contains(request)) {
			this.requests.remove(request);
		} else {
			return;
		}

		Context activity = this.getActivity();
		CharSequence text = activity.getText(AppResources.LoginStringResources.data_error);
		Toast.makeText(activity.getApplicationContext(), text, 1).show();
	}

	@Override
	public final void sendRequest(Request request) {
		AppStateHolder appStateHolder = AppStateHolder.getInstance();
		// Member data in the shared app state is cleared before every request, when that state
		// exists.
		if (appStateHolder.state != null) {
			appStateHolder.state.clearMemberData();
		}
		this.requestManager.execute(request, this);
		// The request is recorded so that later callbacks can find it with contains and drop it
		// with remove.
		this.requests.add(request);
	}

	private static final class SaveStateConstants {
		static final String SAVEDSTATE_REQUEST_LIST = "savedStateRequestList";
	}
}
