package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CityArea;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the member form in the form view's container: a row per field of the shop's member form,
 * then the agreement to the member terms. It checks the form and gives back the values to send.
 */
public class MemberZoneOwner {
    View.OnClickListener clickListener;
    LinearLayout container;
    CheckBox agreeCheckBox;
    VipMemberItemCommon invalidField;
    private Context context;
    /**
     * members and fields run in parallel, row i of one being row i of the other; setField, isValid
     * and getFieldValues depend on it.
     */
    private List<VipMemberItemCommon> members = new ArrayList<>();
    private List<EditText> fields = new ArrayList<>();

    public MemberZoneOwner(Context context) {
        this.context = context;
    }

    /**
     * The birthday opens a date picker and a field with choices opens them; other fields are typed.
     */
    final void showMembers(List<VipMemberItemCommon> members, List<CityArea> cityAreas) {
        this.members = members;
        this.fields.clear();
        // Old rows and fields are dropped together so both lists follow the new members.
        container.removeAllViews();
        for (VipMemberItemCommon item : members) {
            TextView label = new TextView(context);
            label.setText(item.getDisplayName());
            container.addView(label);
            EditText field = new EditText(context);
            field.setText(item.getValue());
            if ("Birthday".equals(item.getColumnName())) {
                // Not focusable, so the value comes from the picker, not the keyboard.
                field.setFocusable(false);
                field.setOnClickListener(new DatePickerClickListener2(this));
            } else if (hasChoices(item)) {
                field.setFocusable(false);
                field.setOnClickListener(new VipMemberClickListener(this, item));
            }
            container.addView(field);
            fields.add(field);
        }
        // A new checkbox on each call, hidden until refresh shows it.
        agreeCheckBox = new CheckBox(context);
        agreeCheckBox.setText(R.string.memberzone_setting_alert_agree);
        agreeCheckBox.setVisibility(View.GONE);
        container.addView(agreeCheckBox);
        TextView benefits = new TextView(context);
        benefits.setText(R.string.label_member_benefit);
        benefits.setOnClickListener(clickListener);
        container.addView(benefits);
    }

    /**
     * Needs a display with at least one drop-down entry; a null or empty list means a typed field.
     */
    private static boolean hasChoices(VipMemberItemCommon item) {
        return item.getDisplay() != null && item.getDisplay().getDropDownEntities() != null
                && !item.getDisplay().getDropDownEntities().isEmpty();
    }

    /**
     * A member who is not yet a VIP agrees to the member terms before sending the form.
     */
    final void refresh() {
        agreeCheckBox.setVisibility(View.VISIBLE);
    }

    /**
     * A new county empties the district, which belongs to the county before.
     */
    final void setState(String state) {
        setField("LocationDistrict", "");
    }

    final void setDistrict(String district) {
        setField("LocationDistrict", district);
    }

    private void setField(String columnName, String value) {
        for (int i = 0; i < members.size(); i++) {
            if (columnName.equals(members.get(i).getColumnName())) {
                members.get(i).setValue(value);
                // Only an empty value is copied to the field; otherwise just the member's value
                // changes and the row keeps its text.
                if ("".equals(value)) {
                    fields.get(i).setText(value);
                }
            }
        }
    }

    /**
     * Every field needs a value; the first empty one is kept as invalidField.
     */
    final boolean isValid() {
        for (int i = 0; i < members.size(); i++) {
            // Trimmed, so a field of only spaces counts as empty.
            if (fields.get(i).getText().toString().trim().isEmpty()) {
                invalidField = members.get(i);
                return false;
            }
        }
        invalidField = null;
        // A form with no fields is never valid.
        return !members.isEmpty();
    }

    final Long getMemberId() {
        return new MemberPreferences().getCardId();
    }

    /**
     * The name of the field that isValid found empty, for the message that asks for it.
     */
    final String getMemberName() {
        // Call only after isValid returned false; otherwise invalidField is null and this throws.
        return invalidField.getDisplayName();
    }

    /**
     * The typed values; a field with choices keeps the value of its choice.
     */
    final List<VipMemberItemCommon> getFieldValues() {
        for (int i = 0; i < members.size(); i++) {
            // A choice field keeps the value set on its member; its text is never copied back.
            if (!hasChoices(members.get(i))) {
                members.get(i).setValue(fields.get(i).getText().toString());
            }
        }
        // The list given to showMembers is returned, changed in place.
        return members;
    }
}
