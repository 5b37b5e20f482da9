/*
 * Click listener whose onClick does nothing, so the view it is set on is clickable but clicks have
 * no effect.
 */
package app.ui;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener
{
    private LoginHostActivity owner;

    NoOpClickListener2(LoginHostActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        // 只接收點擊, 不做任何事
    }
}
