/*
 * Commons-collections predicate that accepts a NotifyProfile whose type string equals
 * NotifyType.TradesOrder's name, compared case-sensitively; any other object fails the cast.
 */
package app.ui;

import com.torlanix.data.model.notify.NotifyProfile;

import org.apache.commons.collections.Predicate;

final class TradesOrderNotifyPredicate implements Predicate {

    private HomeActivity owner;

    TradesOrderNotifyPredicate(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean evaluate(Object o) {
        return ((NotifyProfile)o).type.equals(NotifyType.TradesOrder.name());
    }

}
