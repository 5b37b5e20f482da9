/*
 * Header row placed before refrigerator sale pages. Its fixed type code makes CartAdapter create a
 * RefrigeratedHeaderViewHolder, and it keeps the group's temperature name and top margin.
 */
package app.ui;

public final class RefrigeratorHeaderItem implements CartRow {
    final private int itemType;

    private String temperatureType;
    
    private int topMargin;

    public RefrigeratorHeaderItem(String temperatureType, int topMargin) {
    	this.temperatureType = temperatureType;
    	this.topMargin = topMargin;
        this.itemType = CartAdapter.TYPE_REFRIGERATOR_HEADER;        
    }

    final public int getItemType() {
        return this.itemType;
    }

    @Override
    final public int getTopMargin() {
        return this.topMargin;
    }
}
