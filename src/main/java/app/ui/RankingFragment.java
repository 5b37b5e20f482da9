/*
 * Shows a shop's hot-sale ranking as a two-column grid with swipe-to-refresh. The arguments carry
 * the shop id, title, period and rank count. loadRanking reads them on every resume and every
 * refresh, and hands the result to SaleRankingSubscriber, which fills the adapter and toggles the
 * empty view. Favorite flags come from CartPreferences, which is created in onCreate before any
 * load, and tapping an item opens the product page.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlanix.retrofit.TorlaNixApiClient;

public class RankingFragment extends SwipeRefreshBaseFragment
  implements AdapterView.OnItemClickListener, ShopRankingAdapter.OnItemClickListener {

  CartPreferences favorites;

  ShopRankingAdapter adapter;
  View emptyView;

  public static RankingFragment newInstance(Bundle arguments) {
    RankingFragment fragment = new RankingFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Stores the shop id and title with period "weekly" and rank count 20; these are the keys that
   * loadRanking and onActivityCreated read.
   */
  public static final RankingFragment newInstanceWithTitle(int shopId, String title, int rankCount) {
    RankingFragment fragment = new RankingFragment();

    Bundle arguments = new Bundle();
    arguments.putInt("com.torlanix.ranking.extra.shopId", shopId);
    arguments.putString("com.torlanix.ranking.extra.title", title);
    arguments.putString("com.torlanix.ranking.extra.period", "weekly");
    arguments.putInt("com.torlanix.ranking.extra.rankCount", 20);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    favorites = new CartPreferences(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The swipe layout is put into the base class's layout field before setupRefreshLayout runs.
    // The inner layout is attached to it, so inflate returns that same swipe layout as root.
    layout = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_swipe_refresh, container, false);
    View root = inflater.inflate(R.layout.fragment_category_list, layout, true);
    setupRefreshLayout();

    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.product_recycler_view);

    ((ScrollableContainer) root).setScrollableChild(recyclerView);

    emptyView = root.findViewById(R.id.empty_layout);

    adapter = new ShopRankingAdapter(getActivity());
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new ItemSpacingDecoration());
    recyclerView.setOnScrollListener(new ForwardingScrollListener());

    // Grid item taps arrive in onItemClick2 through this listener.
    adapter.listener = this;

    return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The title goes to the action bar only when the fragment stands alone, not when it is nested
    // in a parent fragment.
    if (getParentFragment() == null && getArguments().containsKey("com.torlanix.ranking.extra.title")) {
      String title = getArguments().getString("com.torlanix.ranking.extra.title");
      if (isAdded()) {
        ActionBarDelegate.setTitle(title, activity);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    Analytics.setScreenName2(getString(R.string.ga_screen_hot_product));
    Analytics.sendScreenHit();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Re-flags the items already shown from the current favorite set, so they are correct before
    // the reload replaces them.
    ShopRankingAdapter rankingAdapter = adapter;
    for (SaleRankingGrid.RankingItem item : rankingAdapter.items) {
      int salePageId = item.getSalePageId();
      item.setFav(this.favorites.favoriteIds.contains(String.valueOf(salePageId)));
    }

    loadRanking(false);
  }

  /**
   * Subscribes to the ranking request and registers the subscription with the base fragment;
   * refreshing tells the subscriber to stop the swipe spinner when data arrives.
   */
  private void loadRanking(boolean refreshing) {
    int rankCount = getArguments().getInt("com.torlanix.ranking.extra.rankCount");
    String period = getArguments().getString("com.torlanix.ranking.extra.period");
    addSubscription(TorlaNixApiClient.getHotSaleRanking(getArguments().getInt("com.torlanix.ranking.extra.shopId"),
      rankCount, period)
        .subscribe(new SaleRankingSubscriber(this, refreshing)));
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public final void onItemClick2(SaleRankingGrid.RankingItem item) {
    // Opens the product screen for the tapped sale page with category id -1 and the shop page
    // source.
    Intent intent = new Intent(getActivity(), ProductPlusAdapter.class);
    Bundle data = new Bundle();
    data.putInt("com.torlanix.product.extra.salePageId", item.getSalePageId());
    data.putInt("com.torlanix.product.extra.categoryId", -1);
    data.putSerializable("com.torlanix.product.extra.categoryType", PageSource.Shop);
    intent.putExtras(data);
    startActivity(intent);
  }

  @Override
  public void onRefresh() {
    loadRanking(true);
  }
}
