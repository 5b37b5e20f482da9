/*
 * Callback contract with separate hooks for a primary and a secondary action.
 */
package app.ui;

public interface ActionCallback2 {

    public abstract void onPrimaryAction();
    public abstract void onSecondaryAction();
}
