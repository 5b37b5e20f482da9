/*
 * A login view that can also hide its progress display and show error or message text.
 */
package app.ui;

public interface ProgressNotifier extends LoginView {
	
	public void hideProgress();
	
	public void showError2(String message);
	
	public void showMessage(String message);
	
}
