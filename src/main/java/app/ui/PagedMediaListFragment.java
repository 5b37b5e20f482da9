/*
 * Base for paged article, album and video lists. The arguments set the list id, kind and title in
 * onCreate. onResume asks the subclass for the first page, and the scroll listener asks for more
 * when the end is reached. onRequestFinished passes only this fragment's own pending results to
 * onDataLoaded. Subclasses own startIndex and totalCount; the shown code only reads them, so both
 * stay 0 until a subclass sets them.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.event.newsidebarevent.InfoModuleDetailEvent;

import de.greenrobot.event.EventBus;

/**
 * A list of articles, albums or videos that loads a page at a time: the first page on show, the
 * next one when the list is scrolled to its end after a full page. A tapped entry opens its page.
 * Opened with the list id (infomoduleListId), the kind (infomoduleType) and a title
 * (actionBarTitle).
 */
public abstract class PagedMediaListFragment extends BaseNetworkFragment {
    /**
     * Each later page asks for 100 entries, and the scroll check uses the same number as its
     * full-page threshold.
     */
    private static final int PAGE_SIZE = 100;

    protected MediaListAdapter adapter;
    protected View emptyView;
    protected View contentView;
    protected int listId;
    protected String moduleType;
    protected int startIndex;
    protected int totalCount;

    private String title;

    protected abstract void loadInitialData();

    protected abstract void onDataLoaded(Bundle resultData);

    protected abstract void loadMoreData(int startIndex, int pageSize);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null. A missing infomoduleListId gives 0, while a missing kind
        // or title gives null.
        Bundle arguments = getArguments();
        this.listId = arguments.getInt("infomoduleListId");
        this.moduleType = arguments.getString("infomoduleType");
        this.title = arguments.getString("actionBarTitle");
        this.adapter = new MediaListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_infomodule, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        // The isEmpty check stops the repeated onScrolled calls from starting a second load while
        // one is still pending. Trace with totalCount 100 and 100 items, last visible position 99:
        // 99 is at least 99, so loadMoreData(startIndex, 100) runs. With totalCount 40, no further
        // page is ever asked for.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A full last page means there may be more.
                if (totalCount >= PAGE_SIZE && pendingRequests.isEmpty()
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadMoreData(startIndex, PAGE_SIZE);
                }
            }
        });
        this.contentView = recyclerView;
        this.emptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null title leaves the action bar as it was.
        if (isAdded() && this.title != null) {
            ActionBarDelegate.setTitle(this.title, this.activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is requested on every resume, not only the first one, so returning to the
        // screen reloads it.
        loadInitialData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart pairs with unregistration in onStop, so detail events reach this
        // fragment only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each InfoModuleDetailEvent posted while
     * registered. The list's own title is passed on to the detail route.
     */
    public void onEventMainThread(InfoModuleDetailEvent event) {
        NavigationHelper.buildInfomoduleDetailRoute(event.getInfoModuleDataType(), event.getContentId(), this.title)
                .navigate(getActivity());
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Results of requests this fragment did not start, or has already handled, are ignored.
        // The request is removed before onDataLoaded, so the scroll check sees no pending request
        // once the data is in.
        if (this.pendingRequests.contains(request)) {
            this.pendingRequests.remove(request);
            onDataLoaded(resultData);
        }
    }
}
