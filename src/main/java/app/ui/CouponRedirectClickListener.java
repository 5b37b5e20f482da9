/*
 * Click handler for a member-zone present link. It logs an analytics event, then reads the
 * present's source id and source type from the shared holder and routes on the type. A source type
 * of Coupon opens the coupon route. A type equal to the string rebuilt by decode opens the
 * e-coupon detail screen with the id. Any other type shows a dialog asking the user to exchange
 * through the app store, with an OK button and a go-to-store button. The holder supplies both the
 * activity and the present status, so both must be set before a click arrives.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.memberzone.PresentStatus;

final class CouponRedirectClickListener implements View.OnClickListener
{
    /**
     * Source bytes for decode, which reads only indexes 4 through 9, the last six entries.
     */
    private static final byte[] DATA = new byte[]{ 100, 21, 13, -126, -21, 25, -13, -24, -20, -20 };
    private static int counter = 0;

    final ContentHost.ContentHostListener holder;

    CouponRedirectClickListener( ContentHost.ContentHostListener holder )
    {
        this.holder = holder;
    }

    @Override
    public final void onClick( View view )
    {
        Analytics.sendEvent(this.holder.activity.getString(R.string.ga_category_memberzone),
                this.holder.activity.getString(R.string.ga_prefix_action_presentlinkclick),
                this.holder.activity.getString(R.string.ga_prefix_label_coupon));
        // Stays 0 when SourceId is missing or not a valid integer, so a malformed id still
        // navigates, with id 0, rather than aborting the click.
        int id = 0;
        try
        {
            id = Integer.valueOf( this.holder.presentStatus.Data.SourceId );
        }
        catch( NumberFormatException e )
        {
            new StringBuilder( "NumberFormatException " ).append( e );
        }
        // Turns the type check into a case number: 1 for an exact, case-sensitive match with
        // Coupon, 0 otherwise. SourceType must be non-null or equals throws.
        switch( !this.holder.presentStatus.Data.SourceType.equals( "Coupon" ) ? 0 : 1 )
        {
            case 1:
            {
                NavigationHelper.buildCouponRoute(id, true, false).navigate(this.holder.activity);
                break;
            }
            default:
            {
                PresentStatus status = this.holder.presentStatus;
                // Gives 22 when the type equals the rebuilt string and 44 otherwise. intern only
                // canonicalises the string and does not change the result of equals.
                switch( !status.Data.SourceType.equals( decode( 0, (short) 0, 0 ).intern() ) ? 44 : 22 )
                {
                    case 22:
                    {
                        FragmentActivity activity = this.holder.activity;
                        Bundle bundle = new Bundle();
                        // The id is passed under the bundle id key, with the shopping-cart flag
                        // set to false.
                        bundle.putInt("bundle.id", id);
                        bundle.putBoolean("bundle.isshoppingcart", false);

                        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
                        navigator.targetClass = ECouponDetailFragment.class;
                        navigator.action = "com.torlanix.CONTENT_REDIRECT";
                        navigator.enterAnim = R.anim.anim_slide_in_from_right;
                        navigator.exitAnim = R.anim.anim_slide_out_to_left;
                        navigator.arguments = bundle;
                        navigator.navigate(activity);
                        break;
                    }
                    case 44:
                    {
                        // Both button listeners are built with this click listener. OK is the
                        // positive button and the store button is the negative one.
                        final AlertDialogFragment.Builder2 build = new AlertDialogFragment.Builder2( this.holder.activity );
                        build.message = build.activity.getString( R.string.exchange_via_appstore );
                        DismissClickListener6 dismissListener = new DismissClickListener6( this );
                        build.positiveText = build.activity.getString( R.string.ok );
                        build.positiveListener = dismissListener;
                        OpenMarketClickListener marketListener = new OpenMarketClickListener( this );
                        build.negativeText = build.activity.getString( R.string.goto_app_store );
                        build.negativeListener = marketListener;
                        build.cancelable = false;
                        build.show2();
                        break;
                    }
                }
                break;
            }
        }

    }

    // Rebuilds a string embedded in the byte table
    private static String decode( int i, short s, int i1 )
    {
        int value = 69;
        int index = -1;
        byte[] data = DATA;
        int offset = 4;
        byte[] result = new byte[7];
        while( true )
        {
            index++;
            result[index] = (byte) value;
            if( index == 6 )
            {
                // String(byte[], int) with a high byte of 0 maps each byte to one char in the
                // range 0 to 255.
                return new String( result, 0 );
            }
            byte b = data[offset];
            offset++;
            // The sum is taken in int and cast to byte at the next store, so any overflow wraps
            // modulo 256.
            value = b + value + 19;
        }
    }
}
