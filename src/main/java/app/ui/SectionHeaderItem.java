/*
 * Section header component item carrying a display title and an expandable flag.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

public final class SectionHeaderItem extends ThemeComponentItem {
    public String title;
    public boolean expandable;

    public SectionHeaderItem(ShopThemeComponent component, String title, boolean expandable) {
        super(component);
        this.title = title;
        this.expandable = expandable;
    }

    /**
     * Overrides the template code to ignore AdCode, so a ViewPath "x" gives "SectionHeader_x".
     */
    public final String getTemplateCode() {
        return "SectionHeader_" + super.getViewPath();
    }
}
