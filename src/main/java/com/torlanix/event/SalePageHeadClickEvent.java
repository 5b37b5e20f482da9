package com.torlanix.event;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Carries the layout template of the header clicked above a sale page list.
 */
public class SalePageHeadClickEvent {
    private LayoutTemplateData layoutTemplateData;

    /**
     * Keeps the template passed in, not a copy. Null is not checked.
     */
    public SalePageHeadClickEvent(LayoutTemplateData layoutTemplateData) {
        this.layoutTemplateData = layoutTemplateData;
    }

    public LayoutTemplateData getLayoutTemplateData() {
        return layoutTemplateData;
    }
}
