/*
 * Compound view that inflates the login separator layout into itself. Each of the three
 * constructors does this, so the line works whether it is built in code or from XML.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LoginSeparatorLine extends LinearLayout {
    public LoginSeparatorLine(Context context) {
        super(context);
        inflate(context, AppResources.LoginLayoutResources.login_separator_line, this);
    }

    public LoginSeparatorLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, AppResources.LoginLayoutResources.login_separator_line, this);
    }

    public LoginSeparatorLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, AppResources.LoginLayoutResources.login_separator_line, this);
    }
}
