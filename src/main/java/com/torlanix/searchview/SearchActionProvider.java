/*
 * Action-bar provider whose view is a search button that opens SearchActivity with a scale-in
 * enter animation. Taps on the inflated layout and on its button both go to the same onClick.
 */
package com.torlanix.searchview;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.torlanix.R;

import app.ui.ActivityNavigator;
import app.ui.AppContext;
import app.ui.SearchActivity;
import app.ui.ViewUtils;

public class SearchActionProvider extends ActionProvider implements View.OnClickListener {

    public SearchActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {

        // Inflated with a null root, so no parent layout params are applied at this point.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.mido_search_layout, null);
        ImageButton actionButton = (ImageButton)view.findViewById(R.id.ib_search);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setSize(actionButton, -1, -1);
        view.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Open up the SearchActivity
        Context context = this.getContext();

        // Each click builds a new navigator, sets the animations and the target class on it, and
        // then navigates with the provider's context.
        ActivityNavigator navi = new ActivityNavigator();

        // Specify the transition before call navigate()
        navi.enterAnim = R.anim.scale_in;
        navi.exitAnim = R.anim.stay;
        navi.activityClass = SearchActivity.class;
        navi.navigate(context);
    }
}
