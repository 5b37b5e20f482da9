package com.torlanix.data.model.theme;

import java.util.HashMap;

/**
 * The component of a theme block: its name, the view path that keys its layout templates and its
 * settings (such as "AdCode").
 */
public class ShopThemeComponent {
    public String ComponentName;
    public String ViewPath;
    /**
     * Empty unless the JSON gives settings. A lookup of a key it lacks returns null.
     */
    public HashMap<String, String> ConfigList = new HashMap<>();
}
