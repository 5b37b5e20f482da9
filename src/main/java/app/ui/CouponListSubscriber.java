/*
 * Marks the coupon list as loaded on the owning SideBarFragment, then passes the response's feed
 * list to showCouponBadge.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;

import java.util.ArrayList;

final class CouponListSubscriber extends ErrorSubscriber {
    private SideBarFragment owner;

    CouponListSubscriber(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object obj) {
        ArrayList<PhpCouponItem> list = ((PhpCouponList)obj).feed;
        owner.couponListLoaded = true;
        owner.showCouponBadge(list);
    }
}
