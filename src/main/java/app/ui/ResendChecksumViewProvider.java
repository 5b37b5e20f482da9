/*
 * ResponseInfo backed by an activity's resources: the title is the resent-checksum login string,
 * getMaxRetries answers with the resend button background drawable id, and getLength is fixed at
 * zero.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public final class ResendChecksumViewProvider implements ResponseInfo {
    private Context context;

    public ResendChecksumViewProvider(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
    }

    @Override
    public final String getTitle() {
        return this.context.getString(AppResources.LoginStringResources.login_checksum_resent_checksum);
    }

    @Override
    public final int getMaxRetries() {
        return AppResources.LoginDrawableResources.bg_login_resend_checksum_btn;
    }

    @Override
    public final int getLength() {
        return 0;
    }
}
