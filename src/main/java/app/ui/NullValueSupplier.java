/*
 * ValueProvider whose get returns null on every call.
 */
package app.ui;

public final class NullValueSupplier implements ValueProvider {
   @Override
   public final Object get() {
      return null;
   }
}
