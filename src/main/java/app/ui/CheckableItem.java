/*
 * Contract for list items whose checked state can be set and read back.
 */
package app.ui;

public interface CheckableItem {
    void setChecked(boolean state);

    boolean isChecked();
}
