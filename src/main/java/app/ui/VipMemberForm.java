package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import java.util.List;

/**
 * The choices of a drop-down field of the member form: the chosen one goes into the field and its
 * item, and the listener hears of the change.
 */
public final class VipMemberForm implements DialogInterface.OnClickListener {

    public interface VipMemberFieldListener {
        void onFieldValue(VipMemberItemCommon item);
    }

    private MemberzoneSettingShowDialogEvent event;
    private VipMemberFieldListener listener;
    private List<VipKeyInDropDownEntity> choices;

    /**
     * The cancel listener is the form's own screen, as the dialog closes it.
     */
    public final void show(FragmentActivity activity, MemberzoneSettingShowDialogEvent event, VipMemberFieldListener listener,
            DialogInterface.OnClickListener cancelListener) {
        this.event = event;
        this.listener = listener;
        // descriptions keeps the order of choices, so the index the dialog reports picks the same
        // entry.
        this.choices = event.getItem().getDisplay().getDropDownEntities();
        String[] descriptions = new String[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            descriptions[i] = choices.get(i).getDesc();
        }
        // With no choices the dialog shows only the cancel button.
        new AlertDialog.Builder(activity).setItems(descriptions, this)
                .setNegativeButton(android.R.string.cancel, cancelListener).show();
    }

    /**
     * Called only for item taps; cancel goes to the listener given to show.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VipKeyInDropDownEntity choice = choices.get(which);
        ((EditText) event.getView()).setText(choice.getDesc());
        event.getItem().setValue(choice.getValue());
        // The listener runs after both the field and the item hold the new value.
        listener.onFieldValue(event.getItem());
    }
}
