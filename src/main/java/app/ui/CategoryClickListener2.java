/*
 * On click, sends a button-press analytics event, then opens an ExpandableListDialog built from
 * the holder's context and category id. The holder must have both set before clicks arrive.
 */
package app.ui;

import android.content.Context;
import android.view.View;

final class CategoryClickListener2 implements View.OnClickListener {

    private SalePageDetailHolder categoryHost;

    CategoryClickListener2(SalePageDetailHolder host) {
        this.categoryHost = host;
    }

    @Override
    public final void onClick(View v) {
        Context eventContext = categoryHost.context;
        Context actionContext = categoryHost.context;
        Context labelContext = categoryHost.context;
        Analytics.sendEvent("ui_action", "btn_press", "\u5546\u54c1\u9801_\u5206\u985e\u6a39");

        ExpandableListDialog d = new ExpandableListDialog(categoryHost.context, categoryHost.categoryId);
        d.show();
    }
}
