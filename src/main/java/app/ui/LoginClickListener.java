/*
 * Dialog button listener that builds an employee request from stored preferences, the owner's
 * location id and its own index, then sends it through the owning fragment.
 */
package app.ui;

import android.content.DialogInterface;

import com.foxykeep.datadroid.requestmanager.Request;

final class LoginClickListener
        implements DialogInterface.OnClickListener {
    /**
     * Index fixed at construction and sent as the seller login id.
     */
    private int index;
    private RefereeEmployeeFragment owner;

    LoginClickListener(RefereeEmployeeFragment fragment, int i) {
        this.owner = fragment;
        this.index = i;
    }

    public final void onClick(DialogInterface dialog, int which) {
        String guid = new MemberPreferences().getString("com.torlanix.app.guid");
        int str1 = owner.locationId;
        // The index is turned into its decimal text, so index 3 is sent as "3".
        String sellerLoginId = String.valueOf(index);

        // Reads "newrefereelogin" and defaults to false when the preference has never been
        // written.
        boolean str2 = owner.refereePreferences.preferences.getBoolean("newrefereelogin", false);
        Request request = RequestFactory.newEmployeeRequest(guid, str1, sellerLoginId, str2);
        // Sending goes through the fragment, so the fragment's own request handling receives the
        // response.
        this.owner.sendRequest(request);
    }
}
