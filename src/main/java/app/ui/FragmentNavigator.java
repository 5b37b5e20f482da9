/*
 * Replaces the fragment in a container view of the hosting activity, optionally recording the
 * change on the back stack, and marks itself animated when asked. Callers fill the public fields,
 * usually after create(), and may call applyArguments so the fragment carries an arguments bundle
 * before navigate runs the transaction.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentNavigator implements Navigator
{
    public Fragment fragment;
    public int containerId;
    public boolean addToBackStack = false;
    
    private String fragmentTag = null;
    private String backStackName = null;
    
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;
    
    private boolean animated = false;

    @Override
    public final Navigator withAnimation(boolean isTop)
    {
        animated = true;
        return this;
    }
    
    @Override
    public final void navigate(Context context)
    {
        // Contexts that are not a FragmentActivity are ignored, so nothing happens.
        if(context instanceof FragmentActivity)
        {
            FragmentTransaction transaction = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
            
            // Custom animations apply only when all four resources are set; a single -1 skips them
            // all.
            if (enterAnim != -1 && exitAnim != -1 && popEnterAnim != -1 && popExitAnim != -1)
            {
                transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            }
            
            transaction.replace(containerId, fragment);
            
            // Without the back stack, every existing entry is popped at once before the commit, so
            // the new fragment becomes the only state.
            if(addToBackStack)            
            {
                transaction.addToBackStack(null);                
            }
            else
            {
                ((FragmentActivity)context).getSupportFragmentManager().popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            
            // commitAllowingStateLoss lets the commit run even after the activity saved its state,
            // though the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }
    
    @Override
    public final boolean isAnimated()
    {
        return this.animated;
    }
    
    public static final FragmentNavigator create()
    {
        return new FragmentNavigator();
    }    
    
    /**
     * Does nothing without a fragment; otherwise reuses or creates its arguments bundle and passes
     * it to ActionBarDelegate.applyDefaults.
     */
    public final FragmentNavigator applyArguments()
    {
        if(fragment == null)
        {
            return this;
        }
  
        Bundle arguments = fragment.getArguments();

        if(arguments == null)
        {
            arguments = new Bundle();
        }

        ActionBarDelegate.applyDefaults(arguments);

        fragment.setArguments(arguments);

        return this;
    }
}
