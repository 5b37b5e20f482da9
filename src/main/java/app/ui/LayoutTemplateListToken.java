/*
 * Gives Gson the full generic type ArrayList<LayoutTemplateData>, so the list's elements are
 * parsed as LayoutTemplateData instead of untyped maps. The owner field is stored but not used.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

final class LayoutTemplateListToken extends TypeToken<ArrayList<LayoutTemplateData>> {
    private LayoutTemplateOperation owner;

    LayoutTemplateListToken(LayoutTemplateOperation owner) {
        super();
        this.owner = owner;
    }
}
