/*
 * Runs a search screen whose list is first filled by a keyword request made in onCreate. Static
 * helpers that take the activity as a parameter switch the adapter's rows when the query crosses
 * between empty and non-empty, fetch suggestions for a keyword, and record and open a chosen
 * keyword. Every request joins one CompositeSubscription, so clearing it in onDestroy ends them
 * all.
 */
package app.ui;

import android.app.SearchManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public class SearchActivity extends BaseActionBarActivity {
    SearchHistoryAdapter adapter;
    private SearchCallback adapterListener = new SearchCallback(this);
    ArrayList<String> historyItems = new ArrayList<>();
    ProgressBar progressBar;
    RecyclerView recyclerView;
    // 0 while the query is empty, 1 once something has been typed
    int searchMode;
    CompositeSubscription subscriptions = new CompositeSubscription();
    ArrayList<String> suggestionItems = new ArrayList<>();

    /**
     * Empty keywords send no request; the subscription is cleared in onDestroy.
     */
    static void loadSuggestions(SearchActivity activity, String keyword) {
        if (!keyword.isEmpty()) {
            activity.subscriptions.add(TorlaNixApiClient.getShopSalePageTermList(keyword, 2255).subscribe(new SuggestionSubscriber(activity)));
        }
    }

    /**
     * Acts only on a change of state: an empty query in mode 1 drops suggestion rows and puts the
     * history rows back at the top, and a non-empty query in mode 0 removes the removable rows.
     * Repeating the same kind of query changes nothing.
     */
    static void updateSearchMode(SearchActivity activity, String query) {
        if ("".equals(query) && activity.searchMode == 1) {
            SearchHistoryAdapter searchAdapter = activity.adapter;
            searchAdapter.removeSuggestionRows();
            ArrayList<Item> list = searchAdapter.buildHistoryList();
            searchAdapter.items.addAll(0, list);
            // Reported at position 0 to match addAll(0, ...), so the list shows the new rows at
            // the top.
            searchAdapter.notifyItemRangeInserted(0, list.size());
            activity.searchMode = 0;
            return;
        }
        if (!"".equals(query) && activity.searchMode == 0) {
            SearchHistoryAdapter searchAdapter = activity.adapter;
            ArrayList<Item> list = searchAdapter.collectRemovableRows();
            if (!list.isEmpty()) {
                searchAdapter.items.removeAll(list);
                // Reported as positions 0 to size minus 1, so the removed rows are taken to sit at
                // the front of items.
                searchAdapter.notifyItemRangeRemoved(0, list.size());
            }
            activity.searchMode = 1;
        }
    }

    /**
     * History is written before navigation, and only when saveHistory is true.
     */
    static void onKeywordSelected(SearchActivity activity, String keyword, boolean saveHistory) {
        if (saveHistory) {
            SearchHistory.add(activity, keyword, "historyItem");
        }
        NavigationHelper.openSearch(activity, keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.search_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(16);
        ActionBarDelegate.setTitle(getString(R.string.search_title), this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
        }
        this.progressBar = (ProgressBar) findViewById(R.id.search_progress);
        this.recyclerView = (RecyclerView) findViewById(R.id.search_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.adapter = new SearchHistoryAdapter(this);
        this.adapter.listener = this.adapterListener;
        this.recyclerView.setAdapter(this.adapter);
        // Mode 0 here means the first typed character makes updateSearchMode remove rows.
        this.searchMode = 0;
        // Loading hot keywords happens only here; the request is kept across a pause.
        this.subscriptions.add(TorlaNixApiClient.getShopHotKeywordList(2255, 12).subscribe(new HistorySubscriber(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning while a query is typed puts the last suggestions back into the adapter.
        if (this.searchMode == 1) {
            this.adapter.showSuggestions(this.suggestionItems);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_activity_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setActionView(R.layout.search_action_view);
        AppContext.getAppResources();
        ViewUtils.setTint(searchItem, -1);
        // Expanded and not iconified, so the text field is open as soon as the menu appears.
        searchItem.expandActionView();
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        ViewUtils.setBackground(searchView);
        SearchManager searchManager = (SearchManager) getSystemService("search");
        EditText editText = (EditText) searchView.findViewById(android.support.design.R.id.search_src_text);
        if (editText != null) {
            AppContext.getAppResources();
            editText.setTextColor(-1);
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending requests so callbacks never reach a destroyed activity.
        this.subscriptions.clear();
    }
}
