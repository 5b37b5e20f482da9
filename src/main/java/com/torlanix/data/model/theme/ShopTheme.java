/*
 * Mirrors the theme JSON's nesting with public fields named as its keys, so a reader matching
 * field names can fill it; blocks are reached through Data, a template, Areas, Content, then
 * BlockList.
 */
package com.torlanix.data.model.theme;

import java.util.ArrayList;

/**
 * The home page theme, read from the app's shoptheme resource:
 * {"Data":{"TemplateList":[{"Areas":{"Content":{"BlockList":[...]}}}]}}.
 */
public class ShopTheme {
    /**
     * Starts null, unlike the lists, so it must be checked before going deeper.
     */
    public ShopThemeData Data;

    public static class ShopThemeData {
        public ArrayList<ShopThemeTemplate> TemplateList = new ArrayList<>();
    }

    public static class ShopThemeTemplate {
        public ShopThemeAreas Areas;
    }

    public static class ShopThemeAreas {
        public ShopThemeArea Content;
    }

    public static class ShopThemeArea {
        public ArrayList<ShopThemeBlock> BlockList = new ArrayList<>();
    }
}
