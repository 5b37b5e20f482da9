/*
 * Holds one process-wide checked flag behind a lazily created singleton. The instance is created
 * with double-checked locking. Because the field is volatile, other threads see the fully built
 * object once it is assigned. The flag starts false and only changes through setChecked.
 */
package app.ui;

public class SharedFlag implements CheckableItem {
    private static volatile SharedFlag instance;
    private boolean enabled = false;

    public static SharedFlag getInstance() {
        if (instance == null) {
            synchronized (SharedFlag.class) {
                if (instance == null) {
                    instance = new SharedFlag();
                }
            }
        }

        return instance;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.enabled = checked;
    }

    @Override
    public final boolean isChecked() {
        return this.enabled;
    }
}
