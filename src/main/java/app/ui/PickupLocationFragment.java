/*
 * Pages through the cart's pickup locations 50 at a time. onResume fetches the first page when the
 * list is empty and shows the progress bar, which PickupLocationReplaceSubscriber hides when it
 * replaces the list. loadMore, reached through OnLoadMoreListener, fetches the next page for
 * PickupLocationAppendSubscriber to append. All requests are tracked in one CompositeSubscription
 * that onStop clears.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class PickupLocationFragment extends BaseActivity implements VisibilityScrollListener.OnLoadMoreListener
{
    /**
     * clear unsubscribes the pending requests but, unlike unsubscribe, keeps the composite usable
     * for the next onResume.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private int offset;
    PickupLocationAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Package-visible so the subscribers can hide it and check whether the view exists.
     */
    ProgressBar progressBar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_pickup_location, null);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new PickupLocationAdapter();
        recyclerView.setAdapter(adapter);

        VisibilityScrollListener listener = new VisibilityScrollListener(this, null);
        // The scroll listener receives this fragment as its OnLoadMoreListener and is attached
        // through ForwardingScrollListener.
        recyclerView.addOnScrollListener(new ForwardingScrollListener(listener));

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A non-empty list, e.g. after returning to this screen, is kept and not reloaded.
        if(adapter.getItemCount() == 0)
        {
            progressBar.setVisibility(View.VISIBLE);

            offset = 0;
            subscriptions.add(TorlaNixApiClient.getShoppingCartLocationList(2255, offset, 50).subscribe(new PickupLocationReplaceSubscriber(this)));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        if(isAdded())
        {
            ActionBarDelegate.setTitle(activity.getString(R.string.plugin_shoppingcart_shipping_menu_pickup_name), this.activity);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        this.toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu)
    {
        return new ActionMenuWrapper(menu);
    }

    @Override
    public final void loadMore()
    {
        // Sets the offset to the item count, e.g. 50 after the first page then 100 after
        // the second.
        offset = this.adapter.getItemCount();

        // An empty adapter gives offset 0; the result is appended to the list, not swapped in.
        subscriptions.add(TorlaNixApiClient.getShoppingCartLocationList(2255, offset, 50).subscribe(new
                PickupLocationAppendSubscriber(this)));
    }
}
