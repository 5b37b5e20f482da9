/*
 * A LinearLayout that inflates a row of two text links, privacy and member rights, and lets
 * callers attach a click listener to each. All three constructors share init, and no XML
 * attributes are read.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginLinkTextLayout extends LinearLayout {

    private TextView privacyText;
    private TextView memberRightText;

    public LoginLinkTextLayout(Context context) {
        super(context);
        this.init(context);
    }

    public LoginLinkTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public LoginLinkTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    private void init(Context context) {
        // Attaching to this layout makes rootView the layout itself, so the two lookups search its
        // new children.
        View rootView = inflate(context, R.layout.login_link_text_layout, this);
        privacyText = (TextView)rootView.findViewById(AppResources.LoginViewIds.id_tv_privacy);
        memberRightText = (TextView)rootView.findViewById(AppResources.LoginViewIds.id_tv_memberright);
    }

    /**
     * Replaces any earlier listener on the privacy text; it must be called after construction,
     * when init has found the view.
     */
    public void setPrivacyListener(OnClickListener listener) {
        privacyText.setOnClickListener(listener);
    }

    public void setMemberRightListener(OnClickListener listener) {
        memberRightText.setOnClickListener(listener);
    }
}
