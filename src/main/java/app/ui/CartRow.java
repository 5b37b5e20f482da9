/*
 * Contract for cart list rows: adapter view type code and top margin.
 */
package app.ui;

public interface CartRow {
    int getItemType();

    int getTopMargin();
}
