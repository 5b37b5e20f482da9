/*
 * Shows one reward activity's read-only details. onCreateView inflates the layout and caches six
 * text views. onActivityCreated then copies strings and a store list out of the fragment arguments
 * into those views, joining the stores into a bulleted block. onStart reports a screen view to
 * analytics, and the toolbar menu hides its items when the menu is created.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

public class RewardActivityDetailFragment extends BaseActivity {
    private TextView nameView;
    private TextView detailView;
    private TextView dateView;
    private TextView exchangeDateView;
    private TextView noteView;
    private TextView storeListView;

    private String activityName;
    private String activityDetail;
    private String activityDate;
    private String exchangeDate;
    private String activityNote;
    private ArrayList<RewardPointStoreList> storeList;

    /**
     * Only caches the views. The text is filled in later in onActivityCreated, which relies on
     * these fields being set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reward_activity_detail, container, false);
        nameView = (TextView) view.findViewById(R.id.reward_activity_name_text);
        detailView = (TextView) view.findViewById(R.id.reward_activity_detail_text);
        dateView = (TextView) view.findViewById(R.id.reward_activity_date_text);
        exchangeDateView = (TextView) view.findViewById(R.id.reward_exchange_date_text);
        noteView = (TextView) view.findViewById(R.id.reward_activity_note_text);
        storeListView = (TextView) view.findViewById(R.id.reward_store_list_text);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only while the fragment is attached.
        if (isAdded()) {
            ActionBarDelegate.setTitle(
                activity.getString(R.string.reward_activity_detail_title),
                activity);
        }

        // The fragment must be created with an arguments bundle holding these keys. A missing
        // string leaves its view empty.
        Bundle args = getArguments();
        activityName = args.getString("reward.activity.name");
        activityDetail = args.getString("reward.activity.detail");
        activityDate = args.getString("reward.activity.date");
        exchangeDate = args.getString("reward.exchange.date");
        storeList = args.getParcelableArrayList(
            "reward.store.list");
        activityNote = args.getString("reward.activity.note");

        nameView.setText(activityName);
        detailView.setText(activityDetail);
        dateView.setText(activityDate);
        exchangeDateView.setText(exchangeDate);
        noteView.setText(activityNote);

        StringBuilder provideStoreListStringBuilder = new StringBuilder();
        // Each store becomes a bulleted line, with a newline between entries but not after the
        // last one. For example, stores A and B give "• A\n• B". An empty list gives empty text.
        for (int i = 0; i < storeList.size(); ++i) {
            provideStoreListStringBuilder =
                provideStoreListStringBuilder.append("\u2022 ")
                    .append(storeList.get(i).getLocationName());
            if (i != storeList.size() - 1) {
                provideStoreListStringBuilder = provideStoreListStringBuilder.append("\n");
            }
        }
        storeListView.setText(provideStoreListStringBuilder.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name is set before the hit is sent, so the hit carries this screen's name.
        Analytics.setScreenName2(getString(R.string.ga_screen_reward_activity_detail));
        Analytics.sendScreenHit();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }

}
