/*
 * Renders a fixed-height branding strip by inflating the branding_bar layout into this
 * LinearLayout. The global TabTitles.tabsEnabled flag decides, when the bar is built, whether it
 * shows. When it shows, the two corner buttons get click listeners that hold this bar. Those
 * listeners use the activity given through setNavigatorActivity. onMeasure ties the bar's height
 * to its width.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class BrandingBar extends LinearLayout {
    /**
     * Only setNavigatorActivity assigns this, so it stays null until a host calls that method; the
     * corner listeners read it when they route a click.
     */
    FragmentActivity activity;

    public BrandingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public BrandingBar(Context context) {
        super(context);
        initViews();
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BrandingBar(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        View main = LayoutInflater.from(getContext()).inflate(R.layout.branding_bar, this);
        // The flag is read once, during construction, so changing it later does not show or hide
        // an existing bar; when it is off the bar is GONE and its buttons never get listeners.
        if (TabTitles.tabsEnabled) {
            setVisibility(VISIBLE);

            Button btnLeftCorner = (Button) main.findViewById(R.id.branding_left_corner);
            btnLeftCorner.setOnClickListener(new BrandingLeftListener(this));

            Button btnRightCorner = (Button) main.findViewById(R.id.branding_right_corner);
            btnRightCorner.setOnClickListener(new BrandingRightListener(this));

        } else {
            setVisibility(GONE);
        }
    }

    public void setNavigatorActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height always follows the width, whatever height spec arrives: a 1080-pixel width
        // gives 1080 / 4.740741 ≈ 227.8, which rounds to 228 and is then forced with EXACTLY.
        int w = Math.round(MeasureSpec.getSize(widthMeasureSpec) / 4.740741f);
        int h = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, h);
    }
}
