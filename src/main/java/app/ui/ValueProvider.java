/*
 * Generic supplier that returns one value of type T from get.
 */
package app.ui;

public interface ValueProvider<T> {
   T get();
}
