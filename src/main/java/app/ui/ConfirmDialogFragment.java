/*
 * On each resume it asks for the shop's stores (request type 9001) and lists their names. A tap on
 * a store either opens RefereeEmployeeFragment for it or shows a confirm dialog whose OK button
 * goes to DismissClickListener. onRequestFinished handles only replies to requests still in
 * pendingRequests. A successful referee insert reply (type 9003) saves the store and employee
 * names in the app preferences, closes this activity and brings HomeActivity to the top. Failed
 * replies show an error dialog whose only button goes to FinishClickListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.referee.RefereeLocationListInfo;

import java.util.ArrayList;

/**
 * The first step of naming a referee: the shop's stores. When the shop names employees as
 * referees, a store leads to its employees; otherwise the store itself is saved as the referee
 * once the user confirms.
 */
public class ConfirmDialogFragment extends BaseRequestFragment2 implements AdapterView.OnItemClickListener {

    private ProgressBar progressBar;
    /**
     * Read from the arguments in onCreate; false when no arguments were given.
     */
    private boolean showWorker;
    /**
     * Kept in the same order as the listed names, so a row position indexes straight into it.
     */
    private ArrayList<RefereeLocationListInfo> stores = new ArrayList<>();
    /**
     * Set in onItemClick before the dialog is shown, and read later by saveStore.
     */
    private RefereeLocationListInfo chosenStore;

    /**
     * Saves the chosen store as the referee, with no employee.
     */
    static void saveStore(ConfirmDialogFragment fragment) {
        String guid = new MemberPreferences().getString("com.torlanix.app.guid");
        // The "newrefereelogin" flag defaults to false when it was never stored.
        boolean requireLogin = AppPreferences.getInstance(AppContext.getInstance()).preferences.getBoolean("newrefereelogin", false);
        // Stays visible until onRequestFinished hides it.
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.sendRequest(RequestFactory.newEmployeeRequest(guid, fragment.chosenStore.Id, "0", requireLogin));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showWorker = getArguments() != null && getArguments().getBoolean("com.torlanix.isshow.worker");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referee_employee, container, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreateView because getListView needs the created view.
        getListView().setOnItemClickListener(this);
        if (isAdded()) {
            ActionBarDelegate.setTitle(getString(R.string.referee_store_title), this.activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is loaded again after returning from another screen;
        // the memory cache lets the request manager answer a repeat from memory.
        this.progressBar.setVisibility(View.VISIBLE);
        Request request = new Request(9001);
        request.setMemoryCacheEnabled(true);
        request.put("com.torlanix.extra.shopId", String.valueOf(ApiConfig.getConfig().shopId));
        sendRequest(request);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Ignores replies to requests this fragment did not send or has already handled; removing
        // it makes a repeated delivery of the same reply a no-op.
        if (!this.pendingRequests.contains(request)) {
            return;
        }
        this.pendingRequests.remove(request);
        // Hidden for every handled reply, success or failure alike.
        this.progressBar.setVisibility(View.GONE);

        switch (request.getRequestType()) {
            case 9001: {
                RefereeLocationList list = resultData.getParcelable("com.torlanix.extra.referee.location.list");
                // Only API0001 counts as success; a missing list shows the error dialog with a
                // null message.
                if (list != null && ApiReturnCode.API0001.toString().equals(list.getReturnCode())) {
                    this.stores = list.getDatum().LocationList;
                    ArrayList<String> names = new ArrayList<>();
                    for (RefereeLocationListInfo store : this.stores) {
                        names.add(store.Name);
                    }
                    // Names are added in the order of stores, which keeps row positions and
                    // indexes the same.
                    setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                } else {
                    showError(list != null ? list.getMessage() : null);
                }
                break;
            }
            case 9003: {
                RefereeInsert insert = resultData.getParcelable("com.torlanix.extra.referee.insert");
                if (insert != null && ApiReturnCode.API0001.toString().equals(insert.getReturnCode())) {
                    AppPreferences preferences = AppPreferences.getInstance(AppContext.getInstance());
                    // commit writes before the activity is finished; the name is written only when
                    // present, so a store with no employee leaves any saved name unchanged.
                    preferences.preferences.edit().putString("newrefereeStore", insert.getDatum().LocationName).commit();
                    if (insert.getDatum().Name != null) {
                        preferences.preferences.edit().putString("newrefereeName", insert.getDatum().Name).commit();
                    }
                    // getActivity still returns the activity after finish, since the fragment is
                    // not detached at once.
                    getActivity().finish();

                    ActivityNavigator builder = new ActivityNavigator();
                    builder.enterAnim = R.anim.activity_slide_in_right;
                    builder.exitAnim = R.anim.activity_hold;
                    builder.activityClass = HomeActivity.class;
                    // These flags close any screens above an existing HomeActivity and reuse it
                    // rather than starting a new one.
                    builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                    builder.navigate(getActivity());
                } else {
                    showError(insert != null ? insert.getMessage() : null);
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.chosenStore = this.stores.get(position);
        if (this.showWorker) {
            Bundle args = new Bundle();
            args.putInt("com.torlanix.location.id", this.chosenStore.Id);
            args.putString("com.torlanix.location.name", this.chosenStore.Name);
            ContentRedirectBuilder.create(RefereeEmployeeFragment.class)
                    .setExtras(args)
                    .navigate(getActivity());
            return;
        }
        // The negative button has no listener, so it only closes the dialog and lets the user pick
        // again; the dialog cannot be cancelled.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.referee_confirm_title)
                .setMessage(getString(R.string.referee_store_confirm, this.chosenStore.Name))
                .setPositiveButton(R.string.ok, new DismissClickListener(this))
                .setNegativeButton(R.string.referee_choose_again, null)
                .setCancelable(false)
                .show();
    }

    private void showError(String message) {
        // Not cancellable, so the user must press the button that leads to FinishClickListener.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.referee_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new FinishClickListener(this))
                .setCancelable(false)
                .show();
    }
}
