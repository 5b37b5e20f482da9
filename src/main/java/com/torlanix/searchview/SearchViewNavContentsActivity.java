/*
 * Hosts a HotKeywordHost fragment in fl_container for a query that comes either from a platform
 * search intent or from a keyword extra. Each time the activity starts, it reports a screen hit.
 */
package com.torlanix.searchview;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.torlanix.R;

import app.ui.BaseActionBarActivity;
import app.ui.Analytics;
import app.ui.FragmentNavigator;
import app.ui.SearchHistory;
import app.ui.HotKeywordHost;
import app.ui.PageSource;

public class SearchViewNavContentsActivity extends BaseActionBarActivity {

    private MenuItem searchItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_view_nav_contents_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        //搜尋指令帶來的搜尋字作為參數傳入。
        Intent intent = getIntent();

        // Only queries that arrive with ACTION_SEARCH are added to the search history; the return
        // stops the keyword-extra path below from also running.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            SearchHistory.add(this, query, "historyItem");

            FragmentNavigator navi = FragmentNavigator.create();
            // Both paths build the fragment the same way, with the Shop page source and the fixed
            // value 2255, so they differ only in where the query comes from and in the history
            // entry.
            navi.fragment = HotKeywordHost.newInstance(query, PageSource.Shop, 2255);

            navi.containerId = R.id.fl_container;
            navi.applyArguments()
                    .navigate(this);
            return;
        }

        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // newInstance.
        String query = this.getIntent().getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD");
        FragmentNavigator navi = FragmentNavigator.create();

        navi.fragment = HotKeywordHost.newInstance(query, PageSource.Shop, 2255);

        navi.containerId = R.id.fl_container;
        navi.applyArguments()
                .navigate(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_result_menu, menu);
        this.searchItem = null;

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onStop() {
        super.onStop();

        if(this.searchItem != null){
            if (searchItem.expandActionView())
                searchItem.collapseActionView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen name is set first and the hit is sent after it. onStart runs on every return
        // to the foreground, so every return sends a hit.
        Analytics.setScreenName2(getString(R.string.productselection_title));
        Analytics.sendScreenHit();
    }
}
