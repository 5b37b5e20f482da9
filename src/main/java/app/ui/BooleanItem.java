/*
 * Item wrapping one mutable boolean, which getValue boxes as a Serializable, and always reporting
 * type code 3.
 */
package app.ui;

import java.io.Serializable;

public final class BooleanItem implements Item {
    public boolean value;

    @Override
    public final Serializable getValue() {
        return value;
    }

    public BooleanItem(boolean value) {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 3;
    }
}
