/*
 * Base RecyclerView adapter that takes its row count from the subclass's getItems list and each
 * view type from getItemType. ItemViewHolder is the base holder, and its bind stores the row it
 * was given.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseCartAdapter extends RecyclerView.Adapter<BaseCartAdapter.ItemViewHolder> {
    @Override
    public int getItemViewType(int position) {
        return this.getItemType(position);
    }

    @Override
    public int getItemCount() {
        return this.getItems().size();
    }

    protected abstract int getItemType(int position);

    protected abstract List<CartRow> getItems();

    static public abstract class ItemViewHolder<T extends CartRow> extends RecyclerView.ViewHolder {
        private CartRow item;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(T item) {
            this.item = item;
        }
    }
}
