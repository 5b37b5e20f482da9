/*
 * Three RecyclerView holders for a reward and gift list. Each casts the generic TypedListItem to
 * the concrete RewardGiftHolder type it expects. TitleViewHolder fills two text views.
 * CountViewHolder draws a numbered circular badge whose colours and click handling depend on the
 * group's selected and empty states. BadgeViewHolder shows a styled points total only for values
 * above 50. If the adapter pairs a holder with the wrong item type, bind throws
 * ClassCastException.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base holder binding one TypedListItem; subclasses cast the item to the concrete type they expect.
 */
public abstract class ItemViewHolder3<T extends TypedListItem> extends RecyclerView.ViewHolder {
    public ItemViewHolder3(View itemView) {
        super(itemView);
    }

    abstract public void bind(T itemView, int position);

    public static final class TitleViewHolder extends ItemViewHolder3 {
        private TextView titleView;
        private TextView subtitleView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title_text1);
            subtitleView = (TextView) itemView.findViewById(R.id.title_text3);
        }

        @Override
        public final void bind(TypedListItem holder, int position) {
            RewardGiftHolder.GiftViewItem item = (RewardGiftHolder.GiftViewItem) holder;

            titleView.setText(item.getPicUrl());
            subtitleView.setText(item.getTitle());
        }
    }

    public static final class CountViewHolder extends ItemViewHolder3 implements
            View.OnClickListener {
        private TextView label;
        private GradientDrawable background;
        private RewardGiftHolder.RewardGiftGroup item;

        public CountViewHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.text_count);
            // getCurrent() returns the drawable for the current state, which must be a
            // GradientDrawable or this cast fails.
            background = (GradientDrawable) label.getBackground().getCurrent();
            // 44 dp is converted to pixels and truncated; at density 1.5 this gives 66 by 66 px.
            background.setSize(
                    (int) (44 * AppContext.getInstance().getResources().getDisplayMetrics().density),
                    (int) (44 * AppContext.getInstance().getResources().getDisplayMetrics().density));
        }

        @Override
        public final void bind(TypedListItem holder, int position) {
            // Kept so onClick can reach this group's action.
            this.item = (RewardGiftHolder.RewardGiftGroup) holder;

            boolean enabled = ((RewardGiftHolder.RewardGiftGroup) holder).isSelected();

            // The nested condition maps the two flags to a case: selected and empty gives 0,
            // selected and non-empty gives 1, unselected and empty gives 2, unselected and
            // non-empty gives 3.
            switch ((enabled) ? ((holder.isEmpty()) ? 0 : 1) : ((holder.isEmpty()) ? 2 : 3)) {
                case 0:
                    label.setTextColor(0xFFFFFFFF);
                    // The 3 dp stroke width is truncated to whole pixels; at density 2.0 it is 6
                    // px.
                    background.setColor(0xFF4CAD4C);
                    background.setStroke((int) (3 * AppContext.getInstance().getResources().getDisplayMetrics().density), 0xFF5FFF5F);
                    // Only selected rows register a click listener. Unselected rows clear it, so a
                    // recycled view does not keep a listener set earlier.
                    label.setOnClickListener(this);
                    break;
                case 1:
                    // A selected, non-empty group gets grey text on a light grey fill with a grey
                    // stroke, and stays clickable.
                    label.setTextColor(0xFFB0AFAF);
                    background.setColor(0xFFE7E7E7);
                    background.setStroke((int) (3 * AppContext.getInstance().getResources().getDisplayMetrics().density), 0xFFCCCCCC);
                    label.setOnClickListener(this);
                    break;
                case 2:
                    // Cases 2 and 3 both use white text and a white stroke and drop the listener;
                    // they differ only in the green or light grey fill.
                    label.setTextColor(0xFFFFFFFF);
                    background.setColor(0xFF4CAD4C);
                    background.setStroke((int) (3 * AppContext.getInstance().getResources().getDisplayMetrics().density), 0xFFFFFFFF);
                    label.setOnClickListener(null);
                    break;
                case 3:
                    label.setTextColor(0xFFFFFFFF);
                    background.setColor(0xFFE7E7E7);
                    background.setStroke((int) (3 * AppContext.getInstance().getResources().getDisplayMetrics().density), 0xFFFFFFFF);
                    label.setOnClickListener(null);
                    break;
            }
            // Set in every case, so the number always matches the group's current index.
            label.setText(Integer.toString(((RewardGiftHolder.RewardGiftGroup) holder).getIndex()));
        }

        @Override
        public final void onClick(View v) {
            getPosition();
            // Guards against a click arriving before the first bind.
            if (item == null) {
                return;
            }
            // If the group has no action, the click does nothing.
            Runnable action = item.getAction();
            if (action != null) {
                action.run();
            }
        }
    }

    public static final class BadgeViewHolder extends ItemViewHolder3 {
        private RelativeLayout badgeLayout;
        private TextView countView;

        public BadgeViewHolder(View itemView) {
            super(itemView);

            badgeLayout = (RelativeLayout) itemView.findViewById(R.id.badge_layout);
            countView = (TextView) itemView.findViewById(R.id.badge_text_count);
        }

        @Override
        public final void bind(TypedListItem holder, int position) {
            RewardGiftHolder item = (RewardGiftHolder) holder;
            // The boundary is exclusive, so a value of 50 hides the badge and 51 shows it.
            if (item.getValue() <= 50) {
                badgeLayout.setVisibility(View.GONE);
            } else {
                badgeLayout.setVisibility(View.VISIBLE);
                // A fixed prefix is followed by the value, coloured red and sized. The size is 20
                // sp in pixels, rounded, divided by density and rounded again. At density 2.0 and
                // font scale 1.0 that is 40 px, which gives 20; a font scale of 1.3 gives 26.
                TextSource pointsText = new TextPrefix("...\u76ee\u524d\u7d2f\u7a4d\u9ede\u6578\u5171",
                        new SpanBuilder(
                                new AbsoluteSizeText(
                                        new ColorSpanBuilder(
                                                new PlainText(String.valueOf(item.getValue())),
                                                0xFFFF0000),
                                        Math.round(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, AppContext.getAppResources().getDisplayMetrics())) / AppContext.getAppResources().getDisplayMetrics().density))));
                // concat keeps the spans of the built text while adding a fixed one-character
                // suffix.
                countView.setText(TextUtils.concat(
                        pointsText.getText(),
                        "\u9ede"
                ));
            }
        }
    }
}
