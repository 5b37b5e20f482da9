/*
 * Contract for list rows that report a type code, emptiness and selection;
 * AnimatedPanelSpanSizeLookup uses getItemType to pick span sizes.
 */
package app.ui;

public interface TypedListItem {
    int getItemType();
    boolean isEmpty();
    boolean isSelected();
}
