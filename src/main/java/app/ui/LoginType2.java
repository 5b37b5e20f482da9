/*
 * Named kinds of login and registration flow; declaration order fixes each constant's ordinal.
 */
package app.ui;

public enum LoginType2 {
    TorlaNixLogin,
    TorlaNixRegist,
    FacebookLogin,
    FacebookRegist,
    ThirdParty,
    TorlaNixReset
}
