/*
 * Lists a member's consumption records in a vertical RecyclerView. It reads two record lists from
 * its arguments in onCreate, then hands both to a MemberConsumeInfoAdapter once the activity is
 * created. The title is set to the record label, and the toolbar menu gets a NoOpCallback.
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

import java.util.ArrayList;

public class MemberConsumeRecordFragment extends BaseActivity {

	private RecyclerView recyclerView;
	private ArrayList<MemberConsumeInfo> customMembers, otherMembers;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // The arguments bundle must be present. An absent key gives a null list, which is passed
        // on to the adapter unchanged.
        customMembers = bundle.getParcelableArrayList("memberzone.cosumerecord.custommember.data");
        otherMembers = bundle.getParcelableArrayList("memberzone.cosumerecord.othermember.data");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_member_consume_record, container, false);
		recyclerView = (RecyclerView)v.findViewById(R.id.member_consume_record_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isAdded()) {
			ActionBarDelegate.setTitle(activity.getString(R.string.acc_record), activity);
		}
		// recyclerView was assigned in onCreateView, which runs before onActivityCreated, so it is
		// ready for the adapter here.
		MemberConsumeInfoAdapter adapter = new MemberConsumeInfoAdapter(customMembers, getActivity(), otherMembers);
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	public final MenuHelper createToolbarMenu(Menu menu) {
		return new NoOpCallback();
	}

}
