/*
 * Item wrapping a mutable String returned as its value, tagged with type code 4;
 * SelectableViewHolder casts bound items to this type.
 */
package app.ui;

import java.io.Serializable;

public final class SubtitleItem implements Item {
    public String value;

    @Override
    public final Serializable getValue() {
        return value;
    }

    public SubtitleItem(String value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 4;
    }
}
