/*
 * Dialog button listener that hands each click to its SalePageCalendarListener's
 * saveCalendarReminder and ignores both the dialog and the button pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissActionListener implements DialogInterface.OnClickListener {
	private SalePageCalendarListener owner;
	
	DismissActionListener(SalePageCalendarListener salePageCalendarListener) {
		this.owner = salePageCalendarListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.saveCalendarReminder();
	}
}
