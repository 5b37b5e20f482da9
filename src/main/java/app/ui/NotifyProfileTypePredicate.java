package app.ui;

import com.torlanix.data.model.notify.NotifyProfile;

import org.apache.commons.collections.Predicate;

/** NotifyProfile Type Predicate, implements Predicate. */
final class NotifyProfileTypePredicate implements Predicate {

    /** Parent. */
    private HomeActivity parent;

    /**
     * Instantiates a new Notify profile type predicate.
     *
     * @param activity the activity
     */
    NotifyProfileTypePredicate(HomeActivity activity) {

        this.parent = activity;
    }

    /**
     * Implement evaluate method.
     *
     * @param object the object
     * @return true, if successful
     */
    @Override
    public final boolean evaluate(Object object) {
        // Matches on the enum constant's name; a null type throws.
        return ((NotifyProfile) object).type.equals(NotifyType.PROFILE_TYPE.name());
    }
}
