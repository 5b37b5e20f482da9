/*
 * Compound view that inflates icon_text_view and holds an icon and a text line. Every constructor
 * runs initView, so both setters can be used right after construction.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.shop.s002255.R;

public class IconTextView extends RelativeLayout {

    private ImageView icon;
    private TextView  shopConsumeText;

    public IconTextView(Context context) {
        super(context);
        initView();
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
            R.layout.icon_text_view, this, true);
        icon = (ImageView) view.findViewById(R.id.layout_status_icon);

        shopConsumeText = (TextView) view
            .findViewById(R.id.layout_status_text);
    }

    public void setIcon(int resId) {
        // The id must name a drawable, or Resources throws NotFoundException; this getDrawable
        // overload resolves without a theme.
        icon.setImageDrawable(getContext().getResources().getDrawable(resId));
    }


    /**
     * Sets the text line.
     */
    public void setShopConsume(String text) {
        shopConsumeText.setText(text);
    }
}
