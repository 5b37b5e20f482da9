package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Leaves the finished payment for the home screen, closing the screens above it.
 */
final class LeavePaymentClickListener implements DialogInterface.OnClickListener {
    private CheckoutWebFragment fragment;

    LeavePaymentClickListener(CheckoutWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this.fragment.getActivity(), HomeActivity.class);
        // CLEAR_TOP removes the screens above an existing home screen in the task, so going back
        // does not return to the payment.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.startActivity(intent);
    }
}
