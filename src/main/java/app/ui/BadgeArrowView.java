/*
 * Compound row view with a title, an arrow, a count badge and an image badge, inflated from
 * badge_arrow_view. Every constructor funnels into readAttributes, which fills the style fields
 * from the MemberZoneTextView styleable and only then calls initView. That order matters because
 * initView applies those fields to the inflated children. Afterwards the setters show badges or
 * change the title, arrow and ellipsizing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.shop.s002255.R;

public class BadgeArrowView extends RelativeLayout {

    private TextView  tagNameText;
    private ImageView arrow;
    public  TextView  badgeText;
    private ImageView imageBadge;
    private ImageView badgeImage;

    public BadgeArrowView(Context context) {
        super(context);
        readAttributes(null, 0);
    }

    public BadgeArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public BadgeArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    /**
     * Passed straight to setVisibility, so the attribute must hold a View visibility value; the
     * default 0 shows the arrow.
     */
    private int arrowVisibility;

    /**
     * Reads styleable entries by position: 0 text size, 1 title, 2 color string, 3 title margin, 4
     * badge margin, 5 arrow visibility, 6 text padding. The array is recycled only after the last
     * read.
     */
    private void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
            R.styleable.MemberZoneTextView, defStyle, 0);

        titleText = typedArray.getString(1);
        textColor = typedArray.getString(2);
        titleMargin = typedArray.getDimensionPixelSize(3, 0);
        badgeMargin = typedArray.getDimensionPixelSize(4, 0);
        arrowVisibility = typedArray
            .getInteger(5, 0);

        textSize = typedArray.getDimensionPixelSize(0, 0);

        textPadding = typedArray.getDimensionPixelSize(6, 0);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
            R.layout.badge_arrow_view, this, true);

        tagNameText = (TextView) view.findViewById(R.id.tagNameTextView);
        arrow = (ImageView) view.findViewById(R.id.arrowImageView);
        badgeText = (TextView) view.findViewById(R.id.badgeTextView);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setBackgroundColors(badgeText, -55472, -55472);
        badgeImage = (ImageView) view.findViewById(R.id.imageBadgeView);
        imageBadge = (ImageView) view.findViewById(R.id.image_badge);

        tagNameText.setText(titleText);
        // The color attribute must be a string Color.parseColor accepts, such as "#333333";
        // anything else makes it throw.
        tagNameText.setTextColor(Color.parseColor(textColor));
        tagNameText.setPadding(textPadding, 0, 0, 0);
        // A text size of 0, the unset default, keeps the size from the layout.
        if (textSize != 0) {
            tagNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // The arrow is shown as a flat gray fill rather than an image resource.
        ColorDrawable sdColorDrawable =
            new ColorDrawable(Color.parseColor("#999999"));
        arrow.setImageDrawable(sdColorDrawable);

        // Puts the title margin on the badge image's left and the badge margin on its right; the
        // cast requires its parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeImage.getLayoutParams();
        params.setMargins(titleMargin, 0, badgeMargin, 0);
        badgeImage.setLayoutParams(params);

        arrow.setVisibility(arrowVisibility);
    }

    private String titleText;

    private int textSize;

    private int badgeMargin;

    private int textPadding;

    private int titleMargin;

    private String textColor;

    /**
     * Zero or negative counts leave the badge untouched, so a badge shown earlier stays visible
     * with its old text.
     */
    public void setBadge(int count) {
        if (count > 0) {
            badgeText.setText(String.valueOf(count));
            badgeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A resource id of 0 or less is skipped, keeping any earlier image.
     */
    public void setImageBadge(int resId) {
        if (resId > 0) {
            imageBadge.setImageResource(resId);
            imageBadge.setVisibility(View.VISIBLE);
        }
    }

    public void setSingleLine() {
        tagNameText.setSingleLine(true);
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        tagNameText.setEllipsize(ellipsize);
    }

    /**
     * Unlike the count version, this always shows the badge, whatever the text.
     */
    public void setBadge(String text) {
        badgeText.setText(text);
        badgeText.setVisibility(View.VISIBLE);
    }


    public void setArrowVisibility(int visibility){
        arrow.setVisibility(visibility);
    }

    /**
     * Sets the tag name text.
     */
    public void setTagName(String tagName){
        tagNameText.setText(tagName);
    }


}
