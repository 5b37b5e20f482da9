/*
 * Shows a text block on the home layout and reports taps on it. bindItem hands the item to the
 * base holder, colors the title according to the block's DisplayDef and stores the template data
 * as the title's tag. onClick sends an analytics event labeled with the section title for the
 * item's key, then tells the base holder that the item was clicked.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class TemplateTextViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder implements View.OnClickListener {
    @Override
    public final void bindItem(ThemeItem themeItem) {
        ThemeBlockItem1008 themeBlockItem1008 = (ThemeBlockItem1008) themeItem;
        super.bindItem(themeBlockItem1008);
        LayoutTemplateItem templateItem;
        templateItem = themeBlockItem1008.block;
        // Only the exact DisplayDef "HighLight" gets the highlight color; every other value,
        // including case variants, gets the default color.
        if (templateItem.data.DisplayDef.equals("HighLight")) {
            AppContext.getAppResources();
            this.titleView.setTextColor(-3661787);
        } else {
            AppContext.getAppResources();
            this.titleView.setTextColor(-16777216);
        }
        this.titleView.setText(templateItem.data.Title);
        this.titleView.setTag(templateItem.data);
    }

    public TemplateTextViewHolder(View itemView, ThemeAdapter themeAdapter) {
        super(itemView, themeAdapter);
        // The whole row is the click target, while only the title view is colored and tagged.
        itemView.setOnClickListener(this);
        titleView = (TextView) this.itemView.findViewById(R.id.layout_item_text);
    }

    private TextView titleView;

    @Override
    public final void onClick(View v) {
        AppContext.getAppResources();
        AppContext.getAppResources();
        // The event label is the section title that HomeSectionRegistry returns for this item's
        // key.
        Analytics.sendEvent("\u9996\u9801\u7248\u4f4d", "ad_click", HomeSectionRegistry.SectionInfo.titleFor(this.item.getItemKey()));
        this.notifyItemClicked();
    }

}
