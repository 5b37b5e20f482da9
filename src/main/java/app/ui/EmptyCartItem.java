/*
 * A ValueProvider whose get always returns null.
 */
package app.ui;

public final class EmptyCartItem implements ValueProvider {
	@Override
	public final Object get() {
		return null;
	}
}
