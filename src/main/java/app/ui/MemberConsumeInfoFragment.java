/*
 * Shows a list of member consumption records that are passed in through the arguments. onCreate
 * reads the list, onCreateView sets up a RecyclerView with a vertical linear layout, and
 * onActivityCreated sets the title and attaches a ConsumeInfoAdapter built from the list.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.List;

public class MemberConsumeInfoFragment extends BaseActivity
{
    private List<MemberConsumeInfo> consumeList;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The arguments must hold a serializable list under this key; the unchecked cast keeps it
        // as-is for the adapter.
        this.consumeList = (List<MemberConsumeInfo>) this.getArguments().getSerializable("memberzone.other.comsume.data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_member_consume_info, container, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.member_consume_info_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The title is set only while attached, because it reads a string through the activity.
        if (this.isAdded())
            ActionBarDelegate.setTitle(activity.getString(R.string.memberzone_other_consume_title), this.activity);
        // The adapter is attached here, after onCreateView has created recyclerView, so this order
        // of callbacks is required.
        ConsumeInfoAdapter consumeInfoAdapter = new ConsumeInfoAdapter(this.consumeList);
        this.recyclerView.setAdapter(consumeInfoAdapter);

    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu)
    {
        // The toolbar gets a NoOpCallback, so this screen adds no menu actions.
        return new NoOpCallback();
    }
}
