/*
 * Click handler that opens the sharing fragment in the holder's activity through a content
 * redirect, passing the share URL from ApiConfig as its argument.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ShareUrlClickListener implements View.OnClickListener
{

    private ContentHost.ContentHostListener holder;

    ShareUrlClickListener( ContentHost.ContentHostListener holder )
    {
        this.holder = holder;
    }

    @Override
    public final void onClick( View view )
    {
        FragmentActivity activity = this.holder.activity;
        String url = ApiConfig.getShareUrl();
        Bundle bundle = new Bundle();
        bundle.putString( "com.torlanix.extra.url", url );
        ContentRedirectBuilder builder = ContentRedirectBuilder.create( FacebookFragment.class );
        builder.arguments = bundle;
        builder.navigate( activity );
    }
}
