/*
 * Date picker dialog that keeps a fixed title. setTitle ignores its argument, and each date change
 * reapplies the title after the base dialog handles the change.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.widget.DatePicker;

final class TitledDatePickerDialog extends DatePickerDialog {
    private DatePickerFragment owner;

    TitledDatePickerDialog(DatePickerFragment owner, ContextWrapper context, DatePickerFragment listener, int myyear, int mymonth, int mydate) {
        super(context, listener, myyear, mymonth, mydate);
        this.owner = owner;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Called after the base handler, so any title change made during the date change is
        // replaced by the fixed text.
        setTitle("\u65e5\u671f\u8a2d\u5b9a");
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle("\u65e5\u671f\u8a2d\u5b9a");
    }
}
