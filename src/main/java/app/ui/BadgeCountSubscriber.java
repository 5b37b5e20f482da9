/*
 * Shows a pushed count as badge text on the side-bar item at the menu's divider index and
 * refreshes the adapter; a negative index changes nothing.
 */
package app.ui;

final class BadgeCountSubscriber extends ErrorSubscriber {
    private SideBarFragment owner;

    BadgeCountSubscriber(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object obj) {
        int count = (Integer)obj;
        int selectedPosition = owner.sideBarMenu.indexOfDivider();

        if (selectedPosition >= 0) {
            ((SideBarItem) owner.items.get(selectedPosition)).setBadge(String.valueOf(count));
            owner.adapter.notifyDataSetChanged();
        }
    }
}
