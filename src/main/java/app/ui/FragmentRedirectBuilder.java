/*
 * Collects what a fragment redirect needs and fires it once in navigate(Context). create() presets
 * the redirect action and the slide-in and slide-out animations. setFragmentClass, setExtras and
 * setFlags fill in the rest and return the builder for chaining. navigate turns each set field
 * into an extra, flag or action, may send the user to HomeActivity first when memory is low,
 * applies the transition only for an Activity caller, and closes a calling LoginHostActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Works like the content builder, but opens LoginHostActivity and passes the fragment by
 * class name. As there, -1 and null fields are skipped.
 */
public final class FragmentRedirectBuilder implements Navigator {
    public Class<?> containerClass;
    public Class<?> fragmentClass;
    public String action;
    public Bundle arguments = null;
    public int flags = -1;
    public int enterAnim = -1;
    public int exitAnim = -1;
    /**
     * Stays false until withAnimation is called; isAnimated reports it.
     */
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
        Intent intent = new Intent(context, LoginHostActivity.class);
        if (this.fragmentClass != null) {
            // Only the class name is put, as a String, so the class object itself never travels in
            // the intent.
            intent.putExtra("com.torlanix.extra.realFragmentName", this.fragmentClass.getName());
        }
        if (this.arguments != null) {
            intent.putExtra("com.torlanix.extra.targetArguments", this.arguments);
        }
        if (this.flags != -1) {
            // setFlags replaces every flag on the intent, so the value set here is the full set,
            // for example FLAG_ACTIVITY_CLEAR_TOP alone.
            intent.setFlags(this.flags);
        }

        if (this.action != null) {
            intent.setAction(this.action);
        }
        if (PreferenceHelper.isMemoryLow()) {
            Intent lowMemoryIntent = new Intent(context, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP
            lowMemoryIntent.setFlags(67108864);
            context.startActivity(lowMemoryIntent);
            Toast.makeText(context, "Low Memory", Toast.LENGTH_SHORT).show();
        }
        // The new container starts first. When the caller is itself a LoginHostActivity,
        // that caller is finished afterwards so it leaves the back stack.
        context.startActivity(intent);
        // create() sets both slide ids, so a builder from create() animates; setting either field
        // back to -1 leaves the default transition.
        if (this.enterAnim != -1 && this.exitAnim != -1) {
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnim, this.exitAnim);
            }
        }
        if (context instanceof LoginHostActivity) {
            ((LoginHostActivity) context).finish();
        }
    }

    public final FragmentRedirectBuilder setFragmentClass(Class<?> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public final FragmentRedirectBuilder setExtras(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public final FragmentRedirectBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public static FragmentRedirectBuilder create() {
        FragmentRedirectBuilder builder = new FragmentRedirectBuilder();
        builder.containerClass = LoginHostActivity.class;
        builder.action = "com.torlanix.CONTENT_REDIRECT";
        builder.enterAnim = R.anim.slide_in_right;
        builder.exitAnim = R.anim.slide_out_left;

        return builder;
    }
}
