package app.ui;

/**
 * Views that can show or hide a progress indicator and display a message string.
 */
public interface ProgressNotifier extends BaseView {
	
	public void hideProgress();
	
	public void showProgress(String message);
	
	public void showMessage(String message);
	
}
