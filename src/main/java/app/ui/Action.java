/*
 * Declares a callback whose run method takes no arguments and returns nothing.
 */
package app.ui;

public interface Action {
   void run();
}
