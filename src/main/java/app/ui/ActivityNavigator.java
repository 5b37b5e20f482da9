/*
 * Builds an explicit Intent for a target activity from public fields or chained setters, then
 * starts it on navigate. Optional parts use null or -1 as not-set, so only the extras, flags,
 * action and animations that were configured reach the Intent. The animated flag is separate
 * state, set by withAnimation and read back through isAnimated; navigate does not consult it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public final class ActivityNavigator implements Navigator
{
    public Class< ? extends Activity> activityClass;
    public String action;
    public Bundle extras = null;
    /**
     * -1 leaves the Intent's flags untouched; no setter exists, so callers assign this field
     * directly.
     */
    public int flags = -1;
    public int enterAnim = -1;
    public int exitAnim = -1;

    private boolean animated = false;

    /**
     * Any call marks the navigator animated; isTop is not read.
     */
    @Override
    public final Navigator withAnimation(boolean isTop)
    {
        animated = true;
        return this;
    }

    @Override
    public final void navigate(Context context)
    {
        // activityClass must be set before this call, since the Intent targets that class
        // explicitly.
        Intent activityIntent = new Intent(context, activityClass);

        if (extras != null)
        {
            activityIntent.putExtras(extras);
        }
        if (flags != -1)
        {
            // setFlags replaces every flag on the Intent rather than adding to them.
            activityIntent.setFlags(flags);
        }
        if (action != null)
        {
            activityIntent.setAction(action);
        }

        // When memory is low, HomeActivity is started with a toast, and the target activity
        // is still started afterwards.
        if (PreferenceHelper.isMemoryLow())
        {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);
            Toast.makeText(context, "Low Memory", Toast.LENGTH_SHORT).show();
        }

        context.startActivity(activityIntent);
        // The transition is overridden right after startActivity, and only when context is an
        // Activity.
        if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity)
        {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public final ActivityNavigator setActivityClass(Class<? extends Activity> activityClass)
    {
        this.activityClass = activityClass;
        return this;
    }

    public final ActivityNavigator setAction(String action)
    {
        this.action = action;
        return this;
    }

    public final ActivityNavigator setExtras(Bundle extras)
    {
        this.extras = extras;
        return this;
    }

    /**
     * Both values must differ from -1 for navigate to apply the transition.
     */
    public final ActivityNavigator setAnimation(int enterAnim, int exitAnim)
    {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    @Override
    public final boolean isAnimated()
    {
        return this.animated;
    }

}
