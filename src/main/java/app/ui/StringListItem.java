/*
 * Item wrapping a mutable list of strings, returned as its Serializable value since ArrayList is
 * Serializable, with fixed type code 2.
 */
package app.ui;

import java.io.Serializable;
import java.util.ArrayList;

public final class StringListItem implements Item {
    public ArrayList<String> values;

    @Override
    public final Serializable getValue() {
        return values;
    }

    public StringListItem(ArrayList<String> values) {
        this.values = values;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
