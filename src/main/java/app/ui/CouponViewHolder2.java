/*
 * Abstract RecyclerView holder with two variants: a full coupon row and an empty placeholder. The
 * adapter chooses the variant and calls bind for each position with a shared image loader. The
 * coupon variant looks up its child views once in the constructor and refreshes every one of them
 * on each bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.shop.s002255.R;

public abstract class CouponViewHolder2 extends RecyclerView.ViewHolder {

    public CouponViewHolder2(View itemView) {
        super(itemView);
    }

    public static final class CouponItemViewHolder extends CouponViewHolder2 {
        private View root;
        private ImageView image;
        private TextView shopName;
        private TextView title;
        private TextView limitText;
        private ImageView badgeIcon;
        CouponAdapter.OnCouponClickListener listener;
        private TextView usedTag;
        /**
         * Only type 1 can show the badge icon and text; any other type always removes them.
         */
        private int type;
        private TextView badgeText;

        public CouponItemViewHolder(View itemView, CouponAdapter.OnCouponClickListener listener, int type) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.coupon_image);
            shopName = (TextView) itemView.findViewById(R.id.coupon_shop_name);
            title = (TextView) itemView.findViewById(R.id.coupon_title);
            limitText = (TextView) itemView.findViewById(R.id.coupon_limit_text);
            badgeIcon = (ImageView) itemView.findViewById(R.id.coupon_new_icon);
            badgeText = (TextView) itemView.findViewById(R.id.coupon_new_text);
            usedTag = (TextView) itemView.findViewById(R.id.coupon_used_text);

            this.listener = listener;
            this.type = type;

            AppContext.getAppResources();
            ViewUtils.setTagColor(usedTag, -11752116);
            root = itemView;
        }

        @Override
        public final void bind(final PhpCouponItem coupon, ImageLoader imageLoader) {
            imageLoader.display(TextUtil.defaultIfBlank(coupon.content.uuid, ""), image);

            shopName.setText(coupon.shop.title);
            title.setText(coupon.content.title);

            // Each visibility is set both ways because holders are recycled, so state left by a
            // previously bound coupon must be overwritten.
            if (coupon.getCoupon().user_usage_status) {
                usedTag.setVisibility(View.VISIBLE);
            } else {
                usedTag.setVisibility(View.GONE);
            }

            if (type == 1) {
                // The badge shows when the coupon is disabled or count_limit does not exceed
                // usage_limit. For example, enabled with 10 and 10 gives 10 > 10 false, so it
                // shows; enabled with 10 and 3 hides it.
                boolean show = !(coupon.coupon.isEnabled && coupon.coupon.count_limit > coupon.coupon.usage_limit);
                if (show) {
                    badgeIcon.setVisibility(View.VISIBLE);
                    badgeText.setVisibility(View.VISIBLE);
                } else {
                    badgeIcon.setVisibility(View.GONE);
                    badgeText.setVisibility(View.GONE);
                }
            } else {
                badgeIcon.setVisibility(View.GONE);
                badgeText.setVisibility(View.GONE);
            }

            String couponType = coupon.coupon.type;
            AppContext.getInstance();
            // On a match with the fixed type string, the limit text becomes INVISIBLE and keeps
            // its space. Its text is still set below in both cases.
            if (couponType.equals("\u4e0d\u9650\u91cf")) {
                limitText.setVisibility(View.INVISIBLE);
            } else {
                limitText.setVisibility(View.VISIBLE);
            }
            limitText.setText(AppContext.getAppResources().getString(R.string.coupon_count_limit, coupon.coupon.count_limit));

            // A new listener per bind ties clicks to the coupon currently shown in this recycled
            // row.
            root.setOnClickListener(new CouponItemClickListener(this, coupon));
        }
    }

    /**
     * Placeholder row whose bind does nothing, so its layout shows as inflated.
     */
    public static final class EmptyCouponViewHolder extends CouponViewHolder2 {

        public EmptyCouponViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(PhpCouponItem coupon, ImageLoader imageLoader) {

        }
    }

    public abstract void bind(PhpCouponItem couponItem, ImageLoader imageLoader);
}
