/*
 * Lists the employees of one location and lets the user confirm one as referee. onCreate takes the
 * location id and name from the fragment arguments. Each onResume sends request type 9002, and
 * onRequestFinished fills the list with a leading no-choice entry. Tapping an entry with a nonzero
 * id opens a confirmation dialog that hands the employee id to LoginClickListener. A finished
 * request of type 9003 stores the returned store and name in preferences and returns to
 * HomeActivity.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeEmployeeListInfo;
import com.torlanix.data.model.referee.RefereeInsert;

import java.util.ArrayList;

public class RefereeEmployeeFragment extends BaseRequestFragment2 implements AdapterView.OnItemClickListener {

    private ProgressBar progressBar;
    /**
     * Replaced by the server list on a successful, non-empty 9002 result, after which index 0 is
     * the no-choice entry.
     */
    ArrayList<RefereeEmployeeListInfo> employeeList = new ArrayList<>();
    /**
     * Stays null until a non-empty list arrives, and onItemClick ignores taps while it is null.
     */
    StoreListAdapter employeeAdapter;
    int locationId;
    private String locationName;
    /**
     * Obtained in onCreateView; the 9003 branch writes the new referee store and name through it.
     */
    AppPreferences refereePreferences;
    RefereeInsert refereeInsert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null; a missing id reads as 0 and a missing name as null.
        locationId = getArguments().getInt("com.torlanix.location.id");
        locationName = getArguments().getString("com.torlanix.location.name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_referee_employee, container, false);

        refereePreferences = AppPreferences.getInstance(AppContext.getInstance());

        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        if(isAdded())
            ActionBarDelegate.setTitle(activity.getString(R.string.referee_employee_title), activity);

        return v;

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHolder.hideMenuItems(false,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner is shown before each load and hidden again in both request branches of
        // onRequestFinished.
        progressBar.setVisibility(View.VISIBLE);

        int id = locationId;
        // Rebuilt on every resume, so returning to the screen fetches again; both ids are sent as
        // strings.
        Request request = new Request(9002);
        request.setMemoryCacheEnabled(true);
        request.put("com.torlanix.extra.shopId", String.valueOf(AppContext.getServerConfig().shopId));
        request.put("com.torlanix.extra.locationId", String.valueOf(id));
        sendRequest(request);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {

        // Ignores results for requests this fragment does not track, and removes handled ones so a
        // repeated delivery is dropped.
        if (!pendingRequests.contains(request)) {
            return;
        }
        pendingRequests.remove(request);

        switch (request.getRequestType()) {
            case 9002: {
                progressBar.setVisibility(View.GONE);
                RefereeEmployeeList refereeEmployeeList = resultData.getParcelable("com.torlanix.extra.employee.referee.list");
                // Only API0001 counts as success; any other code shows the server message in a
                // non-cancelable dialog whose OK goes to FinishClickListener2.
                if (ApiReturnCode.API0001.toString().equals(refereeEmployeeList.getReturnCode())) {

                    if (refereeEmployeeList != null && refereeEmployeeList.getDatum().EmployeeList.size() > 0) {
                        employeeList = refereeEmployeeList.getDatum().EmployeeList;
                        RefereeEmployeeListInfo noSelect = new RefereeEmployeeListInfo(getString(R.string.referee_no_choice));
                        // Inserting at 0 shifts every server entry down one: with 3 employees,
                        // positions 1 to 3 hold them and position 0 is the no-choice row.
                        employeeList.add(0, noSelect);
                        employeeAdapter = new StoreListAdapter(getActivity(), employeeList);
                        setListAdapter(employeeAdapter);
                    }

                } else {
                    String message = refereeEmployeeList.getMessage();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(message)
                            .setPositiveButton(R.string.ok, new FinishClickListener2(this))
                            .setCancelable(false)
                            .show();
                }
            }
            break;

            case 9003: {

                progressBar.setVisibility(View.GONE);
                // A null result only hides the spinner and changes nothing else.
                refereeInsert = resultData.getParcelable("com.torlanix.extra.referee.insert");

                if (refereeInsert != null) {

                    if (ApiReturnCode.API0001.toString().equals(refereeInsert.getReturnCode())) {

                        //got store name
                        refereePreferences.preferences.edit().putString("newrefereeStore", refereeInsert.getDatum().LocationName).commit();

                        //got name
                        if (refereeInsert.getDatum().Name != null) {
                            refereePreferences.preferences.edit().putString("newrefereeName", refereeInsert.getDatum().Name).commit();
                            // The current activity is finished, then HomeActivity is started with
                            // CLEAR_TOP and SINGLE_TOP, which bring an existing instance forward
                            // and clear activities above it.
                            getActivity().finish();

                            ActivityNavigator builder = new ActivityNavigator();
                            builder.enterAnim = R.anim.activity_slide_in_right;
                            builder.exitAnim = R.anim.activity_hold;
                            builder.activityClass = HomeActivity.class;
                            builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                            builder.navigate(getActivity());
                        }

                    } else if (ApiReturnCode.API2002.toString().equals(refereeInsert.getReturnCode())) {
                        getActivity().finish();

                        ActivityNavigator builder = new ActivityNavigator();
                        builder.enterAnim = R.anim.activity_slide_in_right;
                        builder.exitAnim = R.anim.activity_hold;
                        builder.activityClass = HomeActivity.class;
                        builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                        builder.navigate(getActivity());

                    } else {
                        String message = refereeInsert.getMessage();
                        // Any code other than API0001 and API2002 ends here with the screen left
                        // open.
                        showErrorDialog(message);
                    }
                }
            }
            break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

        // Taps are ignored when the adapter is missing or empty, or when the tapped row's item id
        // is 0.
        if (employeeAdapter != null && employeeAdapter.getCount() != 0 && employeeAdapter.getItemId(position) != 0) {

            // The long id is narrowed to int, and the name is read from the adapter's items at the
            // same position.
            final int employeeId = (int) employeeAdapter.getItemId(position);
            final String employeeName = employeeAdapter.items.get(position).FullName;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.referee_confirm_title);

            AppContext.getInstance();
            // The message is the location name and employee name on two lines, sized by
            // AbsoluteSizeText with 20, after a fixed prefix line and a blank line.
            String storeNameAndEmpoloyee = locationName + "\n" + employeeName;
            PlainText plainText = new PlainText(storeNameAndEmpoloyee);

            AbsoluteSizeText textSize = new AbsoluteSizeText(plainText, 20);
            TextPrefix build = new TextPrefix("確定後即無法更改:\n\n", textSize);
            CharSequence message = build.getText();

            // Non-cancelable, so the user must confirm, which passes employeeId to
            // LoginClickListener, or choose again through ResetListClickListener.
            builder.setMessage(message)
                    .setPositiveButton(R.string.ok,
                            new LoginClickListener(this, employeeId))
                    .setNegativeButton(R.string.referee_choose_again,
                            new ResetListClickListener(this))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Non-cancelable error dialog whose OK is handled by SelectStoreClickListener.
     */
    private void showErrorDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.referee_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok,
                        new SelectStoreClickListener(this))
                .setCancelable(false)
                .show();
    }

}
