/*
 * Defines the base RecyclerView holder for ListItem rows and two concrete holders. Each one binds
 * by casting the raw ListItem to its own model type and keeping it, and a tap runs the Runnable
 * that item supplies, if there is one. ExchangeItemViewHolder also fills in the title, points and
 * image, and switches the row between an exchangeable look and a locked look.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseViewHolder3<T extends ListItem> extends RecyclerView.ViewHolder {

    public BaseViewHolder3(View itemView) {
        super(itemView);
    }

    /**
     * Called for each row with the item at that position; subclasses cast the model, so the item
     * type must match the holder.
     */
    public abstract void bind(T model, int position);

    public static final class ButtonViewHolder extends BaseViewHolder3 implements View.OnClickListener {

        /**
         * Null until the first bind, which onClick checks for.
         */
        private CouponLinks item;

        @Override
        public void bind(ListItem model, int position) {
            // Throws ClassCastException unless the item is a CouponLinks.
            item = (CouponLinks) model;
        }

        public ButtonViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(item == null) {
                return;
            }

            // The action is read at tap time, so it comes from the item bound most recently.
            Runnable runnable = item.getAction();
            if(runnable != null) {
                runnable.run();
            }
        }
    }

    public static final class ExchangeItemViewHolder extends BaseViewHolder3 implements View.OnClickListener {

        private TextView titleText;
        private TextView pointsText;
        private TextView actionText;
        private ImageView imageView;
        private ImageView lockIcon;
        private Drawable actionBackground;
        /**
         * Reward model from the latest bind, used by onClick.
         */
        private RewardGiftItem item;

        @Override
        public void bind(ListItem model, int position) {
            RewardGiftItem model2 = (RewardGiftItem) model;
            item = model2;
            titleText.setText(model2.getTitle());
            String points = String.valueOf(model2.getPoints());
            AppContext.getAppResources();
            // The points are shown as the number followed by a fixed suffix, e.g. 120 becomes
            // "120點".
            pointsText.setText(points + "點");
            // An "http:" scheme is put in front of the stored URL, so a value that starts with two
            // slashes becomes a full http URL.
            ImageLoader.getInstance(itemView.getContext()).display("http:" + model2.getImageUrl(), imageView);
            // Both branches set the text, background, lock icon and clickability, because a
            // recycled holder keeps whatever the previous item left.
            if(model2.isExchangeable()) {
                actionText.setText("點擊可兌換贈品");
                actionText.setBackgroundDrawable(actionBackground);
                lockIcon.setVisibility(View.GONE);
                itemView.setClickable(true);
            } else {
                actionText.setText("點數不足，無法兌換");
                actionText.setBackgroundResource(R.drawable.border_corner_bg_4);
                lockIcon.setVisibility(View.VISIBLE);
                // With the row not clickable, taps on a locked reward never reach onClick.
                itemView.setClickable(false);
            }
        }

        public ExchangeItemViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_title);
            pointsText = (TextView) itemView.findViewById(R.id.item_points);
            actionText = (TextView) itemView.findViewById(R.id.item_action);
            // The layout's own background is captured before any bind, so the exchangeable branch
            // can restore it after a locked row has replaced it.
            actionBackground = actionText.getBackground();
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            lockIcon = (ImageView) itemView.findViewById(R.id.item_lock);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(item == null) {
                return;
            }

            Runnable runnable = item.getAction();
            if(runnable != null) {
                runnable.run();
            }

        }
    }
}
