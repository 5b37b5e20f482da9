/*
 * View holder that passes no listener to its base, binds nothing and ignores clicks, so its item
 * view shows only what its layout holds.
 */
package app.ui;

import android.view.View;

/**
 * @brief 不綁定資料也不處理點擊的ViewHolder
 */
public final class PlaceholderViewHolder2 extends BaseItemRecyclerAdapter.BaseItemViewHolder<ThemeItem> implements View.OnClickListener {

    public PlaceholderViewHolder2(View itemView, ThemeItemClickListener listener) {
        super(itemView, null);
    }

    @Override
    public final void bindItem(ThemeItem item){

    }

    @Override
    public final void onClick(View v) {

    }
}
