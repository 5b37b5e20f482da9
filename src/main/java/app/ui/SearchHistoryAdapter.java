/*
 * RecyclerView adapter for a search screen that mixes live suggestions and stored search history
 * in one items list. Rows are typed: SubtitleItem for history entries, ContentItem for
 * suggestions, TitleItem for the history heading, NullItem for the show-more row and BooleanItem
 * for the clear row. Each row's getType picks its layout in onCreateViewHolder. History is loaded
 * through SearchHistory and reversed and capped at ten by limitHistory. It shows three entries
 * until toggleShowAll expands it. Each change to items is paired with a notify call so the view
 * stays in step.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchHistoryAdapter extends RecyclerView.Adapter
{
    OnItemActionListener listener;
    /**
     * Rows in display order; suggestion rows sit at the front, followed by the history section.
     */
    ArrayList<Item> items;
    ArrayList<String> historyItems;

    private Context activity;
    private HistoryCallbacks callbacks;

    /**
     * The text the user typed; when it is null, showSuggestions skips history matching.
     */
    String query;

    /**
     * True while the history is expanded; buildHistoryList then appends the rows from
     * createHistoryRows.
     */
    boolean showingAll;
    /**
     * Index where toggleShowAll inserted the extra rows, reused as the start of the removal range
     * when collapsing.
     */
    int headerPosition;

    public SearchHistoryAdapter(final SearchActivity activity) {
        this.showingAll = false;
        this.items = new ArrayList<>();
        this.historyItems = new ArrayList<>();
        // One callbacks object is shared by every holder of view types 1 to 5.
        this.callbacks = new HistoryCallbacks(this);
        this.activity = activity;
    }

    /**
     * Expands or collapses the history section in place and flips showingAll on each call.
     */
    static void toggleShowAll(final SearchHistoryAdapter adapter) {
        if (!adapter.showingAll) {
            final ArrayList<Item> extraRows = adapter.createHistoryRows();
            // the extra rows go in front of the "show more" row
            int index = 0;
            while (true) {
                // The list must contain a NullItem; without one, index ends as -1 and addAll
                // throws IndexOutOfBoundsException.
                if (index >= adapter.items.size()) {
                    index = -1;
                    break;
                }
                if (adapter.items.get(index) instanceof NullItem) {
                    break;
                }
                index++;
            }
            adapter.headerPosition = index;
            // Example with five history entries: the rows [title, e1, e2, e3, show-more] put
            // show-more at 4, so [e4, e5, clear] are inserted at 4, and 4 becomes headerPosition.
            adapter.items.addAll(adapter.headerPosition, extraRows);
            adapter.notifyItemRangeInserted(adapter.headerPosition, extraRows.size());
            adapter.showingAll = true;
            return;
        }
        // keep the first three history entries, drop the rest and the clear row
        int shownEntries = 0;
        // SubtitleItem rows are counted across the whole list in order, so any such rows at the
        // front count toward the three kept.
        final ArrayList<Item> toRemove = new ArrayList<>();
        for (final Item item : adapter.items) {
            if (item instanceof SubtitleItem) {
                if (shownEntries >= 3) {
                    toRemove.add(item);
                } else {
                    shownEntries++;
                }
            }
            if (item instanceof BooleanItem) {
                toRemove.add(item);
            }
        }
        adapter.items.removeAll(toRemove);
        // Continuing the example, e4, e5 and the clear row are removed, and the announced range is
        // three rows starting at index 4.
        adapter.notifyItemRangeRemoved(adapter.headerPosition, toRemove.size());
        adapter.showingAll = false;
    }

    /**
     * Removes the history rows from the list, resets the expanded flag, and wipes the stored
     * preferences.
     */
    static void clearHistory(final SearchHistoryAdapter adapter) {
        final ArrayList<Item> removable = adapter.collectRemovableRows();
        if (!removable.isEmpty()) {
            adapter.items.removeAll(removable);
            // Announced as one block starting at 0 whose size is the removed count.
            adapter.notifyItemRangeRemoved(0, removable.size());
        }
        adapter.showingAll = false;
        final SharedPreferences.Editor editor = AppContext.getInstance()
                                                          .getSharedPreferences("com.torlanix.searchview.searchResult", 0)
                                                          .edit();
        // clear drops every key in that preferences file, and commit writes the change
        // synchronously before returning.
        editor.clear();
        editor.commit();
    }

    static void moveItemToTop(final SearchHistoryAdapter adapter,
                              final Item item,
                              final int position) {
        // Rows already at 0 or 1 stay put. remove takes out the first element equal to item, so
        // position only serves this guard; the row then lands just below the one at index 0.
        if (position != 0 && position != 1) {
            adapter.items.remove(item);
            adapter.items.add(1, item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        return items.get(position).getType();
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                       final int position) {
        final Item item = items.get(position);
        // Every holder from onCreateViewHolder must be an ItemViewHolder, or this cast throws
        // ClassCastException.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(item, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                            final int viewType) {
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.layout_db_results, parent, false);
            return new KeywordViewHolder(view);
        }
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.layout_db_shop_row, parent, false);
            return new ShopCategoryViewHolder(view, this.callbacks);
        }
        if (viewType == 2) {
            final View view = LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.layout_shop_display_name, parent, false);
            return new CategoryTagViewHolder(view, this.callbacks);
        }
        if (viewType == 3) {
            final View view = LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.layout_history_item, parent, false);
            return new HistoryViewHolder(view, this.callbacks);
        }
        if (viewType == 4) {
            final View view = LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.layout_keyword_session, parent, false);
            return new SelectableViewHolder(view, this.callbacks);
        }
        if (viewType == 5) {
            final View view = LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.layout_db_more_item, parent, false);
            return new ShowMoreViewHolder(view, this.callbacks);
        }
        // Any getType value outside 0 to 5 gets no holder.
        return null;
    }

    /**
     * Builds the rows beyond the first three: entries from index 3 to the end of the capped list,
     * at most seven, then a clear row. Example: eight entries give e4 to e8 plus clear; three or
     * fewer give only the clear row.
     */
    final ArrayList<Item> createHistoryRows() {
        final ArrayList<String> history = SearchHistory.loadHistory(this.activity, "historyItem");
        final ArrayList<String> historyData = limitHistory(history);
        final ArrayList<Item> historyList = new ArrayList<>();
        for (int i = 3; i < historyData.size(); ++i) {
            final SubtitleItem entry = new SubtitleItem(historyData.get(i));
            historyList.add(entry);
        }
        final BooleanItem clearRow = new BooleanItem(false);
        historyList.add(clearRow);
        return historyList;
    }

    /**
     * Collects the heading whose value equals the literal label, plus every SubtitleItem,
     * BooleanItem and NullItem; other rows, such as suggestions, stay. The heading's value is cast
     * to Serializable first.
     */
    ArrayList<Item> collectRemovableRows() {
        final ArrayList<Item> removable = new ArrayList<>();
        for (final Item item : items) {
            if (item instanceof TitleItem && items.contains(item)) {
                final Serializable label = (Serializable) item.getValue();
                AppContext.getAppResources();
                if (label.equals("歷史紀錄")) {
                    removable.add(item);
                    continue;
                }
            }
            if (item instanceof SubtitleItem && items.contains(item)) {
                removable.add(item);
            }
            else if (item instanceof BooleanItem && items.contains(item)) {
                removable.add(item);
            }
            else {
                if (!(item instanceof NullItem) || !items.contains(item)) {
                    continue;
                }
                removable.add(item);
            }
        }
        return removable;
    }

    /**
     * Builds the history section from scratch. With more than three entries it is heading, three
     * entries, the extra rows when expanded, then show-more. With one to three it is heading, all
     * entries, then a clear row. With none it is empty.
     */
    ArrayList<Item> buildHistoryList() {
        final ArrayList<Item> items = new ArrayList<>();
        final ArrayList<String> history = SearchHistory.loadHistory(this.activity, "historyItem");
        final ArrayList<String> historyData = limitHistory(history);
        final int historyCount = historyData.size();
        if (historyCount > 0) {
            final TitleItem title = new TitleItem("\u6b77\u53f2\u7d00\u9304");
            items.add(title);
            if (historyCount > 3) {
                for (int i = 0; i < 3; ++i) {
                    final SubtitleItem entry = new SubtitleItem(historyData.get(i));
                    items.add(entry);
                }
                if (this.showingAll) {
                    final ArrayList<Item> extraItems = this.createHistoryRows();
                    items.addAll(extraItems);
                }
                final NullItem showMore = new NullItem();
                items.add(showMore);
            }
            else {
                for (final String term : historyData) {
                    final SubtitleItem entry2 = new SubtitleItem(term);
                    items.add(entry2);
                }
                final BooleanItem clearItem = new BooleanItem(false);
                items.add(clearItem);
            }
        }
        return items;
    }

    /**
     * Replaces the suggestion rows at the top with fresh ones: up to three history entries
     * containing the query, then each suggestion not already shown as one of those entries.
     */
    public final void showSuggestions(final ArrayList<String> suggestions) {
        this.removeSuggestionRows();
        final ArrayList<Item> toAdd = new ArrayList<Item>();
        final ArrayList<Item> filnalResults = new ArrayList<Item>();
        final ArrayList<String> historicalResults = new ArrayList<String>();
        if (this.query != null) {
            final ArrayList<String> history = SearchHistory.loadHistory(this.activity, "historyItem");
            final ArrayList<String> historyData = limitHistory(history);
            for (final String historyEntry : historyData) {
                if (toAdd.size() < 3) {
                    // Case-insensitive substring match on the trimmed query; a blank query matches
                    // nothing, so only plain suggestions appear.
                    final boolean queryCheck = (!this.query.trim().equals("")) && historyEntry.toLowerCase().contains(this.query.trim().toLowerCase());
                    if (!queryCheck) {
                        continue;
                    }
                    final SubtitleItem item = new SubtitleItem(historyEntry);
                    toAdd.add(item);
                    historicalResults.add(historyEntry);
                }
                else {
                    break;
                }
            }
        }
        for (final String suggestion : suggestions) {
            // The duplicate check is exact and case-sensitive. Example: query "Te", newest-first
            // history [test, Tea, other], suggestions [tea, test]. History rows test and Tea are
            // added, suggestion test is dropped, and tea stays as a ContentItem.
            final int historicalIndex = historicalResults.indexOf(suggestion);
            final boolean duplicate = historicalIndex != -1;
            if (!duplicate) {
                final ContentItem item2 = new ContentItem(suggestion);
                filnalResults.add(item2);
            }
        }
        final ArrayList<Item> combined = new ArrayList<Item>();
        combined.addAll(toAdd);
        combined.addAll(filnalResults);
        // Inserted ahead of the history section, which now starts at index 0 after
        // removeSuggestionRows.
        this.items.addAll(0, combined);
        this.notifyItemRangeInserted(0, combined.size());
    }

    /**
     * Removes the HistoryEntry and SuggestionItem rows at the front, up to the first other row, so
     * the history section stays. These rows sit together from position 0.
     */
    void removeSuggestionRows() {
        final ArrayList<Item> removeItems = new ArrayList<Item>();
        for (final Item item : items) {
            if (item instanceof SubtitleItem) {
                removeItems.add(item);
            }
            else if (item instanceof ContentItem) {
                removeItems.add(item);
            }
            else {
                break;
            }
        }
        // The counted rows are exactly the list's prefix, so clearing subList(0, n) removes them
        // in one step and the notify range matches.
        this.items.subList(0, removeItems.size()).clear();
        this.notifyItemRangeRemoved(0, removeItems.size());
    }

    /**
     * Reverses the loaded list in place, putting its last entry first, then keeps at most ten.
     * Example: a stored list [h1 … h12] yields [h12 … h3]; null yields an empty list.
     */
    private static ArrayList<String> limitHistory(final ArrayList<String> history) {
        ArrayList<String> historyData;
        if (history != null) {
            historyData = history;
            Collections.reverse(historyData);
            final int historyCount = historyData.size();
            if (historyCount > 10) {
                final List<String> trimmedHistory = history.subList(0, 10);
                historyData = new ArrayList<String>(trimmedHistory);
            }
        }
        else {
            historyData = new ArrayList<String>();
        }
        return historyData;
    }

    /**
     * What the rows report: a row tapped, or a keyword tag tapped.
     */
    public interface ItemClickListener
    {
        void onItemClick(Item item, int position);

        void onTagClick(String tag);
    }

    public interface OnItemActionListener
    {
        void onItemClick(Item p0, int p1);

        void onHistoryClick(String p0);
    }
}
