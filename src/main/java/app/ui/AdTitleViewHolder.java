/*
 * Binds the title row of a theme block and reports taps on it. The constructor looks up the title
 * and "more" views and registers the holder as its own row click listener. bindItem stores the
 * block title and turns clickability and the "more" indicator on or off. onClick later reads the
 * stored title to pick the analytics label, then passes the click on through notifyItemClicked.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import app.ui.BaseItemRecyclerAdapter.BaseItemViewHolder;

/**
 * Title row of a theme block, with an optional "more" indicator.
 */
public final class AdTitleViewHolder extends BaseItemViewHolder implements View.OnClickListener {
    private TextView titleView;
    private String titleText;
    private TextView moreView;

    public AdTitleViewHolder(View itemView, ThemeAdapter host) {
        super(itemView, host);
        itemView.setOnClickListener(this);

        titleView = (TextView) itemView.findViewById(android.support.design.R.id.title);
        moreView = (TextView) itemView.findViewById(R.id.theme_item_title_more);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(moreView, -26317, -26317);
    }

    @Override
    public final void bindItem(ThemeItem item) {
        // The cast throws ClassCastException for any item that is not a ThemeBlockItem1012, so
        // this holder must only be bound to such blocks.
        ThemeBlockItem1012 block = (ThemeBlockItem1012) item;
        super.bindItem(block);

        // Kept in a field because onClick has no item argument and needs the title to choose its
        // analytics label.
        titleText = block.component.title;
        titleView.setText(titleText);

        if (block.component.expandable) {
            // Clickability follows the expandable flag. Taps on non-expandable rows therefore do
            // not reach onClick, even though the constructor registered the listener.
            itemView.setClickable(true);
            moreView.setVisibility(View.VISIBLE);
        } else {
            itemView.setClickable(false);
            moreView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        AppContext.getAppResources();
        AppContext.getAppResources();
        String action;
        AppContext.getAppResources();
        // Two known titles get their own action labels; every other title, including null, falls
        // through to the generic label.
        if ("主題推薦".equals(titleText)) {
            AppContext.getAppResources();
            action = "資訊模組_more";
        } else {
            AppContext.getAppResources();
            if ("熱銷排行榜".equals(titleText)) {
                AppContext.getAppResources();
                action = "熱銷排行榜_more";
            } else {
                AppContext.getAppResources();
                action = "Title_more";
            }
        }
        Analytics.sendEvent("首頁版位",
                "ad_click",
                action);
        notifyItemClicked();
    }
}
