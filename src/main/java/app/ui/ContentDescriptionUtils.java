package app.ui;

import android.view.View;

public final class ContentDescriptionUtils {

    /**
     * Once enabled, the offset stays on for the life of the process; nothing here resets it.
     */
    private static boolean hasCategoryOffset =  false;

    /**
     * 設定 Main tab 的 content description，設定規則為 main_tab[position]
     */
    public static void setMainTabDescriptions(CustomTabStrip customTabStrip,
                                              int mainTabCount) {
        // The tags are zero-based, e.g. three tabs give main_tab0, main_tab1, main_tab2.
        for (int i = 0; i < mainTabCount; i++) {
            String descStr = "main_tab" + i;
            AppContext.getInstance();
            customTabStrip.setContentDescription(i, descStr);
        }
    }

    /**
     * 設定 主頁側欄的 content description，設定規則為 sidebar_category[position]
     *
     * @param categoryView 需要設定的view
     * @param categoryId   目前category id
     */
    public static void setSidebarCategoryDescription(View categoryView,
                                                     int categoryId) {
        String descString = "sidebar_category" + categoryId;
        AppContext.getInstance();
        categoryView.setContentDescription(descString);
    }

    /**
     * 設定 參數 view 的 content description，set exactly the string as passed into the parameter
     */
    public static void setDescription(View view, String contentDescription) {
        view.setContentDescription(contentDescription);
    }

    /**
     * 設定 category 的每頁的 content description，設定規則為 category_salepage[position]
     */
    public static void setCategorySalePageDescription(View categoryView,
                                                      int position) {
        String descString;

        // With the offset enabled, position 1 is tagged category_salepage0 and position 0 becomes
        // category_salepage-1.
        if(hasCategoryOffset) {
            position = position -1;
        }

        AppContext.getInstance();
        descString = "category_salepage" + position;

        categoryView.setContentDescription(descString);
    }

    /**
     * The argument is ignored; any call switches the offset on.
     */
    public static void enableCategoryOffset(boolean offset) {
        hasCategoryOffset = true;
    }


}
