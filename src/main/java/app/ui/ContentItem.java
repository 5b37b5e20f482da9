/*
 * Item wrapping a mutable String, possibly null, that getValue returns as a Serializable, tagged
 * with fixed type code 1.
 */
package app.ui;

import java.io.Serializable;

public final class ContentItem implements Item {
    public String value;

    @Override
    public final Serializable getValue() {
        return value;
    }

    public ContentItem(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 1;
    }
}
