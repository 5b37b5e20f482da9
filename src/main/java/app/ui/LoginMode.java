/*
 * Three modes, Common, Login and Logout, with no behavior attached here.
 */
package app.ui;

public enum LoginMode {
    Common,
    Login,
    Logout
}
