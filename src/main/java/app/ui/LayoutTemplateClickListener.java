/*
 * On click, passes the first layout template loaded by the owner's request helper to the owner's
 * layout listener. It does nothing if the list is null or empty or no listener is set. The list
 * and listener are read at click time, so values set after this listener was attached are used.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

final class LayoutTemplateClickListener implements View.OnClickListener {
    private LoginFragment owner;

    LayoutTemplateClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<LayoutTemplateData> templateData = owner.requestHelper.layoutTemplates;
        if (templateData != null && templateData.size() > 0 && owner.layoutListener != null) {
            LayoutTemplateData templateItem = templateData.get(0);
            owner.layoutListener.onLayoutTemplate(templateItem);
        }
    }
}
