/*
 * Header row placed before freezer sale pages. Its fixed type code makes CartAdapter create a
 * FrozenHeaderViewHolder, and it keeps the group's temperature name and top margin.
 */
package app.ui;

public final class FreezerHeaderItem implements CartRow {
    final private int itemType;

    private String temperatureType;
    
    private int topMargin;

    public FreezerHeaderItem(String temperatureType, int topMargin) {
    	this.temperatureType = temperatureType;
    	this.topMargin = topMargin;
        this.itemType = CartAdapter.TYPE_FREEZER_HEADER;        
    }

    final public int getItemType() {
        return this.itemType;
    }

    @Override
    final public int getTopMargin() {
        return this.topMargin;
    }
}
