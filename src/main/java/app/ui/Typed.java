/*
 * Gives an item an integer type code through getType.
 */
package app.ui;

public interface Typed<T> {
	public int getType();
}
