/*
 * Mutable holder for one string, read and changed through its public field.
 */
package app.ui;

public class StringHolder {
    public String value;

    public StringHolder(String v) { value = v; }
}
