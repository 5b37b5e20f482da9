/*
 * Turns a radio group check change into a child index for the owner's banner listener.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    private RadioBannerGroup owner;

    RadioGroupCheckListener(RadioBannerGroup owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int which) {
        // With no checked button the id is -1, so the lookup returns null and indexOfChild returns
        // -1, which is still passed on.
        View radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        int index = radioGroup.indexOfChild(radioButton);
        if (owner.listener != null) {
            owner.listener.onRadioBannerClick(index);
        }
    }
}
