/*
 * Login methods, each with a fixed int code from 0 to 3.
 */
package app.ui;

public enum LoginType {
	Facebook(0), Torlanix(1), ThirdParty(2), None(3);

	public final int code;

	LoginType(int code) {
		this.code = code;
	}
}
