/*
 * Forwards a category pick from the selection list: it closes SelectionDialog's dialog first, then
 * passes the same category and position to the dialog's listener.
 */
package app.ui;

final class DialogSelectCallback implements SelectionAdapter.OnCategoryClickListener {

    private SelectionDialog holder;

    DialogSelectCallback(SelectionDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onCategoryClick(PromotionCategoryItem category, int position) {
        this.holder.dialog.dismiss();
        this.holder.listener.onCategoryClick(category, position);
    }
}
