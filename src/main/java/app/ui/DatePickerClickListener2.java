/*
 * Click listener for a date EditText: it splits the text on dashes and posts a
 * MemberzoneSettingDatePickerEvent on the default EventBus with the field and three numbers, or
 * with zeros when the text is empty or does not have exactly three parts.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.torlanix.event.MemberzoneSettingDatePickerEvent;

import de.greenrobot.event.EventBus;

final class DatePickerClickListener2 implements View.OnClickListener {
    private MemberZoneOwner memberZoneOwner;
    DatePickerClickListener2(MemberZoneOwner owner) {
        this.memberZoneOwner = owner;
    }
    @Override
    public final void onClick(View view) {
        EditText clickedEditText = (EditText)view;
        if (clickedEditText.getText() != null && !clickedEditText.getText().toString().isEmpty()) {
            // E.g. "1990-05-17" posts 1990, 5, 17, while "1990/05/17" is one part and posts zeros;
            // a part that is not an integer makes Integer.valueOf throw.
            String[] birthdayValues = clickedEditText.getText().toString().split("-");
            if (birthdayValues.length != 3) {
                MemberzoneSettingDatePickerEvent datePickerEvent = new MemberzoneSettingDatePickerEvent(clickedEditText, 0, 0, 0);
                EventBus.getDefault().post(datePickerEvent);
            } else {
                MemberzoneSettingDatePickerEvent eventToSend = new MemberzoneSettingDatePickerEvent(clickedEditText, Integer.valueOf(birthdayValues[0]), Integer.valueOf(birthdayValues[1]), Integer.valueOf(birthdayValues[2]));
                EventBus.getDefault().post(eventToSend);
            }
        } else {
            MemberzoneSettingDatePickerEvent eventToSend = new MemberzoneSettingDatePickerEvent(clickedEditText, 0, 0, 0);
            EventBus.getDefault().post(eventToSend);
        }
     }
}
