// Stand-in for the sticky-headers library's RecyclerViewHelper, which reaches the RecyclerView's package-private recycler.
package android.support.v7.widget;

public class RecyclerViewHelper {

    public static int convertPreLayoutPositionToPostLayout(RecyclerView recyclerView, int position) {
        return recyclerView.mRecycler.convertPreLayoutPositionToPostLayout(position);
    }
}
