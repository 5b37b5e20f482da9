/*
 * Click handler that keeps a ProductPlusAdapter reference; a click only calls AppHelper.noOp.
 */
package app.ui;

import android.view.View;

final class ReloadClickListener2 implements View.OnClickListener
{
    private ProductPlusAdapter fragment;
    ReloadClickListener2(ProductPlusAdapter fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        AppHelper.noOp();
    }
}
