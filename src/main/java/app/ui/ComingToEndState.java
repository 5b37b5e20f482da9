/*
 * Enum with two values, Newest and ComingToEnd.
 */
package app.ui;

public enum ComingToEndState {

    Newest,

    ComingToEnd
}
