/*
 * Lets a fragment consume a back press by returning true.
 */
package app.ui;

public interface BackPressHandler {

    boolean handleBackPress();
}
