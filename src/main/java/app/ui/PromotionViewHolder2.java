/*
 * Holder for a promotion header row. bind shows the PromotionDetail's title, its bulleted rules
 * and a short start to end date range, then puts a click listener built with this holder and the
 * promotion on the arrow image. The holder keeps the OnRuleClickListener given at construction,
 * which PromotionRuleClickListener implements to open the detail screen.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class PromotionViewHolder2 extends BaseViewHolder {
    private TextView titleText;
    private TextView rulesText;
    private TextView dateText;
    private ImageView arrowImage;
    OnRuleClickListener listener;

    @Override
    public final void bind(Object object) {
        // bind throws ClassCastException if the item is not a PromotionDetail.
        PromotionDetail promotion = (PromotionDetail) object;
        titleText.setText(promotion.PromotionDetail.Title);
        StringBuilder stringBuilder = new StringBuilder();
        // Rules are joined one per line, each with the same prefix character and a space, with no
        // trailing newline.
        for (String rule : promotion.PromotionDetail.Rules) {
            if (stringBuilder.length() == 0)
                stringBuilder.append("\u25cf " + rule);
            else {
                stringBuilder.append("\n");
                stringBuilder.append("\u25cf " + rule);
            }
        }
        rulesText.setText(stringBuilder.toString());
        String formattedShortDateStartTime = AppHelper.formatShortDateTime(promotion.PromotionDetail.StartTime.getTime(), promotion.PromotionDetail.StartTime.getTimezone());
        String formattedShortDateEndTime = AppHelper.formatShortDateTime(promotion.PromotionDetail.EndTime.getTime(), promotion.PromotionDetail.EndTime.getTimezone());
        // Each date is formatted with its own timezone; start S and end E show as 'S ~ E'.
        dateText.setText(String.format("%1$s ~ %2$s", formattedShortDateStartTime, formattedShortDateEndTime));
        arrowImage.setOnClickListener(new PromotionClickListener2(this, promotion));
    }

    public PromotionViewHolder2(View view, OnRuleClickListener listener) {
        super(view);
        this.listener = listener;
        titleText = view.findViewById(R.id.promotion_reach_qty_item_title_text);
        rulesText = view.findViewById(R.id.promotion_reach_qty_item_rules_text);
        dateText = view.findViewById(R.id.promotion_reach_qty_item_date_text);
        arrowImage = view.findViewById(R.id.promotion_reach_qty_item_arrow_img);
    }

    public interface OnRuleClickListener {
        void onRuleClick(PromotionDetail promotionDetail);
    }
}
