/*
 * On click, toggles the section's toggleView first, then calls ExpandableSection.onToggle with the
 * owning section.
 */
package app.ui;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    private ExpandableSection owner;

    ToggleClickListener(ExpandableSection section) {
        this.owner = section;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleView.toggle();
        ExpandableSection.onToggle(this.owner);
    }
}
