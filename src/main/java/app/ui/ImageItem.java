/*
 * Gives a list cell an image address, its backing object and a type code.
 */
package app.ui;

public interface ImageItem<T> {
    String getImageUrl();

    T getData();

    int getType();
}
