package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Builds an Intent that opens ContentActivity. A -1 value for flags or an animation, and null for
 * the other fields, means "unset", and unset values are never applied to the Intent.
 */
public final class ContentRedirectBuilder implements Navigator {
    public Bundle arguments = null;
    public String action;
    public Class<?> targetClass;
    private int flags = -1;
    public int enterAnim = -1;
    public int exitAnim = -1;
    private boolean allowBack = false;

    @Override
    public final Navigator withAnimation(boolean allowBack) {
        this.allowBack = true;
        return this;
    }

    @Override
    public final boolean isAnimated() {
        return this.allowBack;
    }

    @Override
    public final void navigate(Context context) {
        Intent intent = new Intent(context, ContentActivity.class);
        if (this.targetClass != null) {
            intent.putExtra("com.torlanix.extra.targetName", this.targetClass.getName());
        }
        if (this.arguments != null) {
            intent.putExtra("com.torlanix.extra.targetArguments", this.arguments);
        }
        if (this.flags != -1) {
            intent.setFlags(this.flags);
        }
        if (this.action != null) {
            intent.setAction(this.action);
        }
        // When memory is low, HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP and a
        // toast is shown. The target intent below is still started after it.
        if (PreferenceHelper.isMemoryLow()) {
            Intent lowMemoryIntent = new Intent(context, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP
            lowMemoryIntent.setFlags(67108864);
            context.startActivity(lowMemoryIntent);
            Toast.makeText(context, "Low Memory", Toast.LENGTH_SHORT).show();
        }
        context.startActivity(intent);
        // Both animation ids must be set. The transition is overridden right after startActivity,
        // and only when the context is an Activity, because only an Activity has a pending
        // transition to change.
        if (this.enterAnim != -1 && this.exitAnim != -1) {
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnim, this.exitAnim);
            }
        }
    }

    public final ContentRedirectBuilder setExtras(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    /**
     * Sets the defaults: the redirect action and a slide-in-from-right animation. Callers can set
     * arguments afterwards.
     */
    public static ContentRedirectBuilder create(Class<?> targetClass) {
        ContentRedirectBuilder builder = new ContentRedirectBuilder();
        builder.targetClass = targetClass;
        builder.action = "com.torlanix.CONTENT_REDIRECT";
        builder.enterAnim = R.anim.slide_in_right;
        builder.exitAnim = R.anim.slide_out_left;
        return builder;
    }
}
