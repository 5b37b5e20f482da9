package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Closes the current activity and starts HomeActivity with CLEAR_TOP.
 */
final class LogoutDialogClickListener implements DialogInterface.OnClickListener {

    private ECouponDetailFragment owner;

    LogoutDialogClickListener(ECouponDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.getActivity().finish();
        // The context is read after finish(), which still returns the activity, so starting the
        // new one works.
        Context context = this.owner.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity instead of stacking a
        // new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
