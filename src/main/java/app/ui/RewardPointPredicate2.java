/*
 * Commons Collections predicate that accepts a reward gift only when its point value equals the
 * point given at construction.
 */
package app.ui;

import com.torlanix.data.model.reward.RewardPointGiftList;

import org.apache.commons.collections.Predicate;

final class RewardPointPredicate2 implements Predicate
{
    private AnimatedPanel owner;

    private int point;

    RewardPointPredicate2(AnimatedPanel rewardPointFragment2ExchangeDialogFragment, int point)
    {
        this.owner = rewardPointFragment2ExchangeDialogFragment;

        this.point = point;
    }

    @Override
    public final boolean evaluate(Object o)
    {
        // Only RewardPointGiftList objects can be tested. Anything else throws a
        // ClassCastException.
        RewardPointGiftList gift = (RewardPointGiftList) o;

        return gift.getPoint() == point;
    }
}
