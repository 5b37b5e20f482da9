/*
 * Keeps year, month and day in the fragment arguments so they survive recreation, opens a
 * TitledDatePickerDialog from them, and writes the confirmed date into the EditText given by
 * setEditText.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Picks a date for a form field and writes it there as year-month-day, e.g. "1990-5-21"; a date of
 * 0, 0, 0 starts from today.
 */
public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * This field is not kept in the arguments, so after recreation it is null until setEditText is
     * called again, and onDateSet then writes nothing.
     */
    EditText editText;

    public static DatePickerFragment newInstance(int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    public final void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = getArguments().getInt("year");
        int month = getArguments().getInt("month");
        int day = getArguments().getInt("day");
        // Only the year is tested, so newInstance(0, 0, 0) opens on today, with the month made
        // 1-based to match the arguments.
        if (year == 0) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH) + 1;
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        // The arguments hold 1-based months but the dialog takes 0-based ones, so
        // newInstance(1990, 5, 21) opens on 21 May.
        return new TitledDatePickerDialog(this, getActivity(), this, year, month - 1, day);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        if (editText != null) {
            // The picker reports a 0-based month, so 1 is added back. No zero padding is used, so
            // 1 May 1990 is written as 1990-5-1.
            editText.setText(year + "-" + (month + 1) + "-" + day);
        }
    }
}
