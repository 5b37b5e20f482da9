/*
 * Builds a light-grey title bar from an inflated layout that holds a title, a tag label and left
 * and right arrow images, and routes clicks to a ClickStrategies object. init inflates the layout
 * into the bar itself, applies size, gravity, colors and padding, then looks up the child views,
 * so the setters work only after construction. A click on the bar calls onTitleClick, the right
 * arrow reaches onRightArrowClick through RightArrowClickListener, and the left arrow gets a
 * LeftArrowClickListener. While no strategy is set, clicks on the bar and the right arrow do
 * nothing.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar component with multiple decoration objects.
 *
 * <br><br>The core capabilities of this component:
 *
 * <ul>
 *     <li>An left arrow object.</li>
 *     <li>An right arrow object.</li>
 *     <li>An title text object, which typically displays a specific string.</li>
 *     <li>An mark/tag object with its own text and colors.</li>
 *     <li>Perform the click-handling.</li>
 * </ul>
 */
public final class TitleBar extends RelativeLayout implements View.OnClickListener {

    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView tagView;
    private TextView titleView;

    /**
     * Package-visible so the arrow listeners can read the current strategy when a click happens;
     * it may be null.
     */
    ClickStrategies clickStrategy;


    /******************************** Constructors ********************************************************************/

    public TitleBar(Context context) {

        super(context);

        init();
    }

    public TitleBar(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();
    }


    /******************************** Initializer *********************************************************************/

    private void init() {

        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this, true);

        float minHeight = 40.f;
        // 40dp converted to pixels with the application's display metrics and rounded.
        setMinimumHeight(Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            minHeight,
            AppContext.getAppResources().getDisplayMetrics())));

        setGravity(Gravity.CENTER_VERTICAL);

        setBackgroundColor(Color.parseColor("#F5F5F5"));

        float leftPadding = 10.f;
        float rightPadding = 16.f;
        // 10dp on the left and 16dp on the right, with no vertical padding.
        setPadding(
            Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                leftPadding,
                AppContext.getAppResources().getDisplayMetrics())),
            0,
            Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                rightPadding,
                AppContext.getAppResources().getDisplayMetrics())),
            0);


        tagView = (TextView) findViewById(R.id.general_titlebar_mark);

        // The title view is looked up by an id from the design support library's R class, not from
        // the app's own R class.
        titleView = (TextView) findViewById(android.support.design.R.id.title);

        leftArrow = (ImageView) findViewById(R.id.general_titlebar_left_arrow);
        leftArrow.setOnClickListener(new LeftArrowClickListener(this));

        rightArrow = (ImageView) findViewById(R.id.general_titlebar_right_arrow);
        rightArrow.setOnClickListener(new RightArrowClickListener(this));

        // Taps that land on the bar and are not consumed by a clickable child, such as the arrows,
        // reach onClick below.
        setOnClickListener(this);
    }


    /******************************** Visual Setters ******************************************************************/

    public final void setLeftArrowVisibility(int visibility) {

        leftArrow.setVisibility(visibility);
    }

    public final void setRightArrowImage(int resId) {

        rightArrow.setImageResource(resId);
    }

    public final void setRightArrowVisibility(int visibility) {

        rightArrow.setVisibility(visibility);
    }

    public final void setTagTextColor(int colorValue) {

        tagView.setTextColor(colorValue);
    }

    public final void setTitleTextColor(int colorValue) {

        titleView.setTextColor(colorValue);
    }

    @TargetApi(16)
    public final void setTagColors(int fillingColor, int strokeColor) {

        GradientDrawable tag = (GradientDrawable)getResources().getDrawable(R.drawable.shape_rounded_corner);
        tag.setColor(fillingColor);
        // The stroke width of 2 is in pixels, not dp.
        tag.setStroke(2, strokeColor);

        // setBackground exists only from API 16 on; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            tagView.setBackground(tag);
        } else {
            tagView.setBackgroundDrawable(tag);
        }
    }

    public final void setTagText(String text) {

        tagView.setText(text);
    }

    public final void setTitle(String title) {

        titleView.setText(title);
    }

    /******************************** Logical Setter *******************************************************************/

    public final void setClickStrategy(ClickStrategies clickStrategies) {

        clickStrategy = clickStrategies;
    }


    /******************************** Event Handlers *******************************************************************/

    @Override
    public final void onClick(View v) {

        // Runs for taps on the bar outside the arrows, which have listeners of their own.
        if (this.clickStrategy != null) {
            this.clickStrategy.onTitleClick();
        }
    }
}
