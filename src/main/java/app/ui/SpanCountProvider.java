/*
 * Reports the fixed type value 7 through the Typed interface.
 */
package app.ui;

public final class SpanCountProvider implements Typed {
    @Override
    public int getType() {
        return 7;
    }
}
