/*
 * Base for theme component items, holding a component and its config map and deriving a template
 * code from them.
 */
package app.ui;

import com.torlanix.data.model.theme.ShopThemeComponent;

import java.util.HashMap;

public abstract class ThemeComponentItem {
    private ShopThemeComponent component;
    /**
     * The component's own ConfigList, kept by reference.
     */
    private HashMap<String, String> configList;

    public ThemeComponentItem(ShopThemeComponent shopThemeComponent) {
        this.component = shopThemeComponent;
        this.configList = shopThemeComponent.ConfigList;
    }

    public final String getViewPath() {
        return this.component.ViewPath;
    }

    public String getTemplateCode() {
        // AdCode wins over ViewPath, so ViewPath "a" with AdCode "b" gives "b".
        String code = this.component.ViewPath;
        if (this.configList.containsKey("AdCode"))
            code = this.configList.get("AdCode");
        return code;
    }
}
