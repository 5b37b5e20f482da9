/*
 * Commons Collections predicate that accepts a RewardPointGiftList whose point equals the value
 * given at construction; any other object type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.reward.RewardPointGiftList;

import org.apache.commons.collections.Predicate;

final class RewardPointPredicate implements Predicate {

    private AnimatedPanel adapter;
    private int point;

    RewardPointPredicate(AnimatedPanel adapter, int point) {
        this.adapter = adapter;
        this.point = point;
    }

    @Override
    public final boolean evaluate(Object object) {
        RewardPointGiftList list = (RewardPointGiftList) object;
        return list.getPoint() == point;
    }
}
