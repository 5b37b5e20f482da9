package app.ui;

import com.torlanix.data.model.search.SearchTerm;

import java.util.ArrayList;

/**
 * Shows the terms the shop suggests for what has been typed, while the user is still typing.
 */
final class SuggestionSubscriber extends ErrorSubscriber<ArrayList<SearchTerm>> {
    private SearchActivity activity;

    SuggestionSubscriber(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(ArrayList<SearchTerm> terms) {
        // Refilled even when not shown, so it always holds the newest terms.
        activity.suggestionItems.clear();
        for (SearchTerm term : terms) {
            activity.suggestionItems.add(term.Term);
        }
        // Shown only in mode 1; in other modes the terms just wait in suggestionItems.
        if (activity.searchMode == 1) {
            activity.adapter.showSuggestions(activity.suggestionItems);
        }
    }
}
