/*
 * Mutable search filter shared between views: keyword, label, chosen values with their labels, a
 * category Id, and a selection index and position that start at -1.
 */
package app.ui;

import java.util.ArrayList;

public final class FilterState {
    public String    keyword = "";
    public String    label   = "";
    public ArrayList<String> selectedValues = new ArrayList();
    public ArrayList<String> selectedLabels = new ArrayList();
    public int       categoryId;
    public int       selectedIndex = -1;
    public int       selectedPosition = -1;



    /**
     * Clears the text fields and both lists but leaves categoryId, selectedIndex and
     * selectedPosition unchanged.
     */
    public final void reset() {
        this.keyword = "";
        this.label = "";
        if(this.selectedValues != null) {
            this.selectedValues.clear();
        }

        if(this.selectedLabels != null) {
            this.selectedLabels.clear();
        }

    }
}
