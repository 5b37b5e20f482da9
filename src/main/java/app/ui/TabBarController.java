/*
 * Tracks whether a tab bar is in state 1 (faded in) or state 2 (faded out). It plays the matching
 * animation only on a state change, so repeated calls do nothing. setView must run first, because
 * without a view both fades do nothing. State starts at 1, so an initial fadeIn is skipped.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class TabBarController {

    public View view;

    public int state = 1;

    public void setView(LinearLayout v) {
        view = v;
    }

    public void fadeIn(Context context) {
        if( view != null ) {
            if( getState() != 1 ) {
                Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.tab_bar_fade_in);
                view.startAnimation(inAnim);

                state = 1;
            }
        }
    }

    public void fadeOut(Context context) {
        if( view != null ) {
            if( getState() != 2 ) {
                Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.tab_bar_fade_out);
                view.startAnimation(outAnim);

                state = 2;
            }
        }
    }

    public int getState() {
        return state;
    }

}
