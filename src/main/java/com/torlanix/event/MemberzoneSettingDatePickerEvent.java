package com.torlanix.event;

import android.widget.EditText;

/**
 * Asks the member zone settings to show a date picker for a field, preset to a date.
 */
public class MemberzoneSettingDatePickerEvent {
    private EditText editText;
    private int year;
    private int month;
    private int day;

    /**
     * Holds a live EditText of the posting screen. The date parts are passed through unchanged, so
     * the month keeps whatever base the sender uses.
     */
    public MemberzoneSettingDatePickerEvent(EditText editText, int year, int month, int day) {
        this.editText = editText;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public EditText getEditText() {
        return editText;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
