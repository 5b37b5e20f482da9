/*
 * Contract for list entries: a value of type T plus an integer type code that tells entry kinds
 * apart.
 */
package app.ui;

public interface Item<T> {
    T getValue();

    int getType();
}
