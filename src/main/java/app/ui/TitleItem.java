/*
 * Item wrapping a mutable String, possibly null, returned as its value and tagged with fixed type
 * code 0.
 */
package app.ui;

import java.io.Serializable;

public final class TitleItem implements Item {
    public String value;

    @Override
    public final Serializable getValue() {
        return value;
    }

    public TitleItem(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
