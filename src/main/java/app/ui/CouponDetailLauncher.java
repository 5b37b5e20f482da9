/*
 * Click handler for coupon list items that opens the coupon detail page in ContextMenuHost through
 * a ContentRedirectBuilder. It passes the coupon id and, when the owning fragment's arguments
 * carry the flag, the home-button flag. Outside the "my list" type, a coupon whose count_limit is
 * not above its usage_limit is not opened. A static helper also sorts HTTP status codes into two
 * groups.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * OnCouponClick handler. Navigate to coupon detail page.
 */
public class CouponDetailLauncher implements CouponAdapter.OnCouponClickListener {
	
	private CouponListFragment owner;
	
	CouponDetailLauncher(CouponListFragment ownerFragment) {
		owner = ownerFragment;
	}

	@Override
    public final void onCouponClick(PhpCouponItem item) {
    	// build Intent to ContextMenuHost
    	Bundle intentExtra = new Bundle();
    	intentExtra.putInt("com.torlanix.coupon.couponId", item.id);
    	// The flag is copied only if present, so the detail page gets no entry rather than a
    	// default false.
    	if (owner.getArguments() != null && owner.getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
    		intentExtra.putBoolean("com.torlanix.extra.loadHomeBtn", owner.getArguments().getBoolean("com.torlanix.extra.loadHomeBtn"));
    	}

        // Example: count_limit 5 and usage_limit 5 returns without navigating, while 6 and 5 opens
        // the page; coupons in "my list" skip this check.
        if (!owner.listType.equals("com.torlanix.coupon.myList")) {
            new PhpCouponChecker();
        	if (!(item.coupon.count_limit > item.coupon.usage_limit)) {
        		return;
        	}
        }

        ContentRedirectBuilder rb = new ContentRedirectBuilder();
        rb.targetClass = ContextMenuHost.class;
        rb.action = "com.torlanix.CONTENT_REDIRECT";
        rb.enterAnim = R.anim.pull_in_right;
        rb.exitAnim = R.anim.push_out_left;
    	rb.arguments = intentExtra;
        rb.navigate(owner.getActivity());
    }

    public CouponDetailLauncher() {
    }

    /**
     * Maps an HTTP status code to 0 (2xx, 4xx) or 1 (anything else).
     */
    public static int getStatusGroup(int statusCode) {
        if (statusCode >= 200 && statusCode <= 299) {
            return 0;
        }
        if (statusCode >= 300 && statusCode <= 399) {
            return 1;
        }
        if (statusCode >= 400 && statusCode <= 499) {
            return 0;
        }
        if (statusCode >= 500) {
            return 1;
        }
        // Example: 204 and 404 give 0; 101, 302 and 503 give 1, and codes below 200 reach this
        // final return.
        return 1;
    }
}
