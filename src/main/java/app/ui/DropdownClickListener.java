/*
 * Click handler for the dim backdrop of a SearchDropdownLayout; a tap dismisses the dropdown with
 * no dismissal listener.
 */
package app.ui;

import android.view.View;

final class DropdownClickListener implements View.OnClickListener {
    private SearchDropdownLayout dropdown;


    DropdownClickListener(SearchDropdownLayout dropdown) {
        this.dropdown = dropdown;
    }


    @Override
    public final void onClick(View view) {
        this.dropdown.dismiss((SearchDropdownLayout.DismissListener)null);
    }
}
