/*
 * Kinds of side bar entries: category, info module and retail store.
 */
package app.ui;

public enum SideBarItemType {
   Category,
   InfoModule,
   RetailStore;
}
