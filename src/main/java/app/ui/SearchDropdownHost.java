/*
 * Receives an Action through its single setter, setISearchDropdownView.
 */
package app.ui;

public interface SearchDropdownHost {
	void setISearchDropdownView(Action action);
}
