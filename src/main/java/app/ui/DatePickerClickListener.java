/*
 * Dialog button listener that opens a date picker seeded with the year, month and day carried by a
 * member-zone settings event.
 */
package app.ui;

import android.content.DialogInterface;

import com.torlanix.event.MemberzoneSettingDatePickerEvent;

final class DatePickerClickListener implements DialogInterface.OnClickListener {
    private MemberzoneSettingFragment fragment;
    private MemberzoneSettingDatePickerEvent event;

    DatePickerClickListener(MemberzoneSettingFragment fragment, MemberzoneSettingDatePickerEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(event.getYear(), event.getMonth(), event.getDay());
        // The picker gets the event's edit text before it is shown, so the chosen date has a field
        // to go to.
        datePickerFragment.editText = event.getEditText();
        // Shown through the settings fragment's fragment manager under the tag "datePicker".
        datePickerFragment.show(fragment.getFragmentManager(),"datePicker");
    }
}
