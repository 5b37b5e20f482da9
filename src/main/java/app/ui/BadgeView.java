package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Icon with an animated text badge. The text and icon come from XML attributes, and the badge can
 * be replaced at runtime.
 */
public class BadgeView extends FrameLayout {

    private ImageView icon;
    private BadgeAnimator badgeText;
    private String text;
    private int iconResId;

    /**
     * The constructor of the BadgeView class that creates the custom widget in the layout.
     *
     * @param context The context of the View.
     */
    public BadgeView(Context context) {
        super(context);
        initView(null, 0);
    }

    /**
     * The constructor of the BadgeView class that creates the custom widget in the layout.
     *
     * @param context      The context of the View.
     * @param attrs        The XML attributes that are specified in the layout XML.
     */
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    /**
     * The constructor of the BadgeView class that creates the custom widget in the layout.
     *
     * @param context      The context of the View.
     * @param attrs        The XML attributes that are specified in the layout XML.
     * @param defStyleAttr The default style to apply to this View that can be defined in a theme.
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both start from the measured height, so the base area is a square sized to the height.
        // The badge then adds its full width and half its height, which lets it overhang the
        // top-right corner.
        int width = getMeasuredHeight();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == R.id.badge_counting) {
                width += getChildAt(i).getMeasuredWidth();
                height += getChildAt(i).getMeasuredHeight() / 2;
            }
        }
        this.setMeasuredDimension(width,height);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.badge_view, this);
        this.icon = (ImageView) view.findViewById(R.id.badge_icon);
        this.badgeText = (BadgeAnimator) view.findViewById(R.id.badge_counting);
        AppContext.getAppResources();
        this.badgeText.setTextColor(Color.WHITE);
        LayerDrawable gradientDrawable =  (LayerDrawable) view.getResources().getDrawable(R.drawable.badge_layer_drawable);

        GradientDrawable bgColorDrawable = (GradientDrawable) gradientDrawable.findDrawableByLayerId(R.id.solid_color_id);
        bgColorDrawable.setColor(Color.WHITE);

        GradientDrawable bgStrokeDrawable = (GradientDrawable) gradientDrawable.findDrawableByLayerId(R.id.stroke_color_id);
        AppContext.getAppResources();
        // Only the stroke layer gets the colour; the fill layer is set to white above.
        bgStrokeDrawable.setColor(0xFFFF2750);
        this.badgeText.setBackgroundDrawable(gradientDrawable);
        this.applyAttributes(attrs, defStyleAttr);
    }

    private void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BadgeView, defStyleAttr, 0);
        // Indices 1 and 0 follow the order of the attributes in the BadgeView styleable array.
        this.text = typedArray.getString(1);
        if (typedArray.hasValue(0)) {
            // Without the attribute, iconResId stays 0, and setImageResource(0) leaves the icon
            // empty.
            this.iconResId = typedArray.getResourceId(0, -1);
        }

        // Recycled before use; the values were already copied into fields.
        typedArray.recycle();
        this.icon.setImageResource(this.iconResId);
        this.badgeText.setText(this.text);
    }

    public void setBadge(String text) {
        this.badgeText.setText(text);
        this.setBadgeVisibility(View.VISIBLE);
        badgeText.repeatCount = 0;
        badgeText.duration = BadgeAnimator.DEFAULT_DURATION;
        badgeText.interpolator = new AccelerateDecelerateInterpolator();
        badgeText.animDelay = 0;
        // A running animation is not restarted, so rapid updates only change the text.
        if (!badgeText.animator.isRunning()) {
            badgeText.setAnimation();
            badgeText.animator.start();
        }

    }

    public void setBadgeVisibility(int visibility) {
        this.badgeText.setVisibility(visibility);
    }

    public void setBadge(@StringRes int resId) {
        badgeText.setText(resId);
        setBadgeVisibility(View.VISIBLE);
        badgeText.repeatCount = 0;
        badgeText.duration = BadgeAnimator.DEFAULT_DURATION;
        badgeText.interpolator = new AccelerateDecelerateInterpolator();
        badgeText.animDelay = 0;
        if (!badgeText.animator.isRunning()) {
            badgeText.setAnimation();
            badgeText.animator.start();
        }

    }

    public void setBadgeImageViewDrawable(Drawable drawable){
        this.icon.setImageDrawable(drawable);
    }
}
