/*
 * Placeholder Item with no value: getValue returns null and the type code is 5.
 */
package app.ui;

import java.io.Serializable;

public final class NullItem implements Item {
    @Override
    public final Serializable getValue() {
        return null;
    }

    @Override
    public final int getType() {
        return 5;
    }
}
