/*
 * Builds the member service screen from four ServiceDescriptionItemView rows. It hides the note on
 * the benefit row and wires the other three rows to listeners that navigate elsewhere. Each
 * listener holds this fragment and reads its activity only when clicked. On every resume, the
 * login row is disabled once a stored auth cookie exists. This relies on onCreateView having
 * already set loginView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class MemberFragment extends BaseActivity {

    private ServiceDescriptionItemView loginView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the container are not applied and
        // nothing is attached here.
        View rootView = inflater.inflate(R.layout.fragment_member_service, null, false);

        loginView = (ServiceDescriptionItemView) rootView.findViewById(R.id.view_login);
        ServiceDescriptionItemView navigationView =
                (ServiceDescriptionItemView) rootView.findViewById(R.id.view_nav_cart);
        ServiceDescriptionItemView actionView =
                (ServiceDescriptionItemView) rootView.findViewById(R.id.view_action);
        ((ServiceDescriptionItemView) rootView.findViewById(R.id.view_member_benefit)).noteView.setVisibility(View.GONE);

        loginView.setOnClickListener(new DialogClickListener(this));
        navigationView.setOnClickListener(new NavigationClickListener(this));
        actionView.setOnClickListener(new ActionClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextHolder userSessionManager = ContextHolder.getInstance(getActivity());
        // A non-null cookie string counts as a session: the note is hidden and the login row's
        // listener is removed, and only a fresh onCreateView sets it again.
        if (userSessionManager.preferences.getString("com.torlanix.cookie.auth", null) != null) {
            loginView.noteView.setVisibility(View.GONE);
            loginView.setOnClickListener(null);
        }
    }

    @Override
    public void onActivityCreated(Bundle arguments) {
        super.onActivityCreated(arguments);
        if(isAdded())
            ActionBarDelegate.setTitle(activity.getString(R.string.title_member_service), activity);
    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        toolbarMenu.hideMenuItems(false,false);
    }

}
