/*
 * Contract for the member-zone screen kept in the app state holder. Request listeners push trace
 * lists, member data, readiness and registration events into it, and it starts the trace fetch
 * itself through a given RequestSender. It also offers fragment navigation and title, description
 * and location calls.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;

import java.util.ArrayList;

public interface MemberZoneView {

    void addFragment(Fragment detail);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFinish();

    void clearMemberData();

    void onLogout();

    void onFacebookRegistered();

    void onTorlaNixRegistered();

    void fetchTraceData(Context context, RequestSender requestSender);

    void onTraceListLoaded(ArrayList<TraceSalePage> mData);

    void onMemberDataLoaded(VipMemberDataRoot vipMember);

    /**
     * MemberDataRequestListener calls this once the trace list, merge and member data results have
     * all arrived.
     */
    void onDataReady();

    void showFragment(Fragment fragment);

    void onResult(Object vipMember);

    void replaceFragment(Fragment fragment);

    void setLocation(String newLocation);

    void setTitle(String title);

    String getTitle();

    String getDescription();
}
