/*
 * Button whose text, background and left icon are switched between login verification states.
 * setLoginChecksumMode takes all three from a ResponseInfo. setCannotDial and setCanDial swap the
 * left icon, and setCannotDial also replaces the text.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginChecksumButton extends Button {

    public LoginChecksumButton(Context context) {
        super(context);
    }

    public LoginChecksumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginChecksumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getMaxRetries and getLength are used here as a background resource id and a drawable
     * resource id. A length of zero or less keeps whatever left drawable is already set.
     */
    public void setLoginChecksumMode(ResponseInfo responseInfo) {
        this.setText(responseInfo.getTitle());
        this.setBackgroundResource(responseInfo.getMaxRetries());
        if (responseInfo.getLength() > 0) {
            this.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(responseInfo.getLength()), null, null, null);
        }
    }

    public void setCannotDial() {
        setText(getContext().getString(AppResources.LoginStringResources.login_checksum_suspend_dial_verify_service));
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.LoginDrawableResources.icon_login_uncall), null, null, null);
    }

    /**
     * Only the icon changes, so text set earlier by setCannotDial stays until something else
     * replaces it.
     */
    public void setCanDial() {
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResources.LoginDrawableResources.icon_login_call), null, null, null);
    }
}
