/*
 * Typed wrapper holding one public String value and reporting type code 3.
 */
package app.ui;

public class StringItem implements Typed<String> {
    public String value;

    public StringItem() {
    }

    public String getValue() {
        return value;
    }

    public StringItem(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 3;
    }
}
