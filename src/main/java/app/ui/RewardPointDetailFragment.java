/*
 * Two-tab screen for one reward-point activity. It loads the activity's detail (request type
 * 10001) and the member's available points (10002), and passes both to child fragments only after
 * both have arrived. onCreateView sends the detail request for the id taken from the arguments.
 * onResume and onDone clear memberLoaded and resend the points request, so the children get fresh
 * points each time. onRequestFinished handles only requests still tracked as pending, sets the
 * matching flag when the return code is a success and data is present, then calls
 * notifyChildrenIfReady. A failed detail load shows a dialog that cannot be cancelled, whose OK
 * button goes through ClearTopClickListener. A failed points load shows nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointDetailRoot;

import java.util.List;

public class RewardPointDetailFragment extends ViewPagerFragment implements Callback {
	
	private RewardPointDetailRoot pointDetail;
	private MemberRewardPointRoot memberPoints;
	/**
	 * Each flag is true only once its matching result has arrived with success and data since that
	 * flag was last reset.
	 */
	private boolean detailLoaded;
	private boolean memberLoaded;
	private int pointId;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must not be null; if the key is missing, getInt gives 0 and that id is
        // requested.
        pointId = this.getArguments().getInt("rewardpoint.activity.id");
        // Both flags are reset, so children wait for two fresh results after the view is
        // recreated.
        detailLoaded = false;
        memberLoaded = false;
        Request request = new Request(10001);
        request.put("com.torlanix.extra.reward.pointId", String.valueOf(pointId));
        request.setMemoryCacheEnabled(true);
        sendRequest(request);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tab 0 shows the detail and tab 1 the messages; a tab fragment receives data only if it
        // implements RewardPointDataListener.
        this.addTab(this.getString(R.string.reward_point_detail), AnimatedPanel.class, null);
        this.addTab(this.getString(R.string.reward_point_message), RewardPointFragment.class, null);

        this.refreshTabs();
        this.onPageSelected(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public void onPageSelected(int position) {
        
    }
    
    /**
     * Example: if only the points result has arrived, nothing is delivered; once the detail result
     * also succeeds, both flags are true and every listening child gets both datums.
     */
    private void notifyChildrenIfReady() {
        if (detailLoaded && memberLoaded) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for(Fragment fragment : fragments) {
                if(fragment instanceof RewardPointDataListener) {
                    ((RewardPointDataListener) fragment).onRewardPointDataChanged(memberPoints.getDatum(), pointDetail.getDatum());
                }
            }
        }
    }
    
    public interface RewardPointDataListener {
        public void onRewardPointDataChanged(MemberRewardPointDatum memberPoints, RewardPointDetailDatum rewardPointDetail);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With memberLoaded cleared, a finished detail result alone cannot notify the children
        // again until the new points arrive.
        memberLoaded = false;
        Request request = new Request(10002);
        request.setMemoryCacheEnabled(true);
        request.put("com.torlanix.extra.reward.pointId", String.valueOf(pointId));
        sendRequest(request);
    }
    
    
    /**
     * handler for reward point detail
     */
    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
    	// Results for requests that are no longer tracked are ignored.
    	if(pendingRequests.contains(request)) {
    		pendingRequests.remove(request);
    		switch (request.getRequestType()) {
    		/**
    		 * 取得可兌換的 Reward info.
    		 */
    		case 10001:
    			pointDetail = (RewardPointDetailRoot) resultData.get("com.torlanix.extra.getrewardpoint.detail");
    			// Success needs the API0001 return code and a non-null datum; anything else shows
    			// the server's message in the dialog.
    			if (ApiReturnCode.API0001.toString().equals(pointDetail.getReturnCode()) && pointDetail.getDatum() != null) {
	    			detailLoaded = true;
	    			String title = RewardPointDetailFragment.this.pointDetail.getDatum().getName();
	    			 // The title is set only while the fragment is attached to an activity.
	    			 if(isAdded()) {
	    				 ActionBarDelegate.setTitle(title, activity);
	    			 	}
	    			 notifyChildrenIfReady();
    			} else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RewardPointDetailFragment.this.getActivity());
                    builder.setMessage(pointDetail.getMessage());
                    builder.setPositiveButton(R.string.ok_button, new ClearTopClickListener(RewardPointDetailFragment.this));
                    builder.setCancelable(false);
                    builder.show();
    			}
    			break;
			/**
			 * 取得會員的可用紅利點數
			 */
    		case 10002:
    			memberPoints = (MemberRewardPointRoot) resultData.get("com.torlanix.extra.getrewardpoint.member.totalpoint");
    			// On failure memberLoaded stays false, so the children are not notified with stale
    			// points.
    			if (ApiReturnCode.API0001.toString().equals(memberPoints.getReturnCode()) 
    					&& memberPoints.getDatum() != null) {
    				memberLoaded = true;
    				notifyChildrenIfReady();
    			}
    			break;
    		default:
    			break;
    		}
		}
    }
    
	@Override
	public void onRequestConnectionError(Request request, int statusCode) {
		super.onRequestConnectionError(request, statusCode);
	}

	@Override
    public final void onDone() {
		// The Callback completion refreshes the points in the same way as onResume.
		memberLoaded = false;
		/**
		 * send request
		 */
		int rewardPontId = pointId;
		Request request = new Request(10002);
		request.setMemoryCacheEnabled(true);
		request.put("com.torlanix.extra.reward.pointId", String.valueOf(rewardPontId));
		sendRequest(request);
    }
}
