package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base class for scroll listeners that slide header views between 0 and a negative hidden
 * translation.
 */
public abstract class ScrollHideBase extends RecyclerView.OnScrollListener {

    /**
     * Clamps the translation wile maintaining the bounds
     * @param view the view to clamp
     * @param delta the amount we want to change the current translation
     */
    protected static void clampTranslation(final View view, final int delta, final int hiddenTranslation) {
        // A positive delta (scrolling down) moves the view up. For example, translation -10 with
        // delta 30 gives -40, clamped to hiddenTranslation if that is lower.
        float newTranslation = view.getTranslationY() - delta;
        if(newTranslation < hiddenTranslation) {
            newTranslation = hiddenTranslation;
        } else if(newTranslation > 0) {
            newTranslation = 0;
        }
        view.setTranslationY(newTranslation);
    }

    /**
     * determines the scroll range of this class.
     * @return the max range we want to scroll
     */
    public abstract int getScrollRange();

    /**
     * helper function to determine if the last item of the list is fully shown
     */
    protected static boolean isAtBottom(RecyclerView view) {
        // Requires a layout manager and an adapter; with no children, getChildAt returns null.
        final RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        final int lastItemPosition;

        final RecyclerView.Adapter adapter = view.getAdapter();
        final View lastChild = view.getChildAt(layoutManager.getChildCount()-1);
        lastItemPosition = view.getChildPosition(lastChild);
        // An empty adapter gives itemCount-1 = -1, which equals NO_POSITION, so the check below
        // still returns false.
        if(lastItemPosition != adapter.getItemCount() - 1) return false;
        if(lastItemPosition == RecyclerView.NO_POSITION) return false;

        // Padding is excluded, so the item only counts as fully shown once its bottom is above the
        // padding.
        return layoutManager.getDecoratedBottom(lastChild) <= (view.getBottom() - view.getPaddingBottom());
    }

}
