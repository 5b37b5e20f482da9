package app.ui;

import android.view.View;

final class VisibilityClickListener implements View.OnClickListener {
    
    private ActionBarHolder.ActionHolder holder;

    VisibilityClickListener(ActionBarHolder.ActionHolder actionHolder) {
        this.holder = actionHolder;
    }

    @Override
    public final void onClick(View paramView) {
        if (holder.view.getVisibility() != 0) {
            NavigationHelper.openMemberCenter(holder.activity);
        }
    }
    
}
