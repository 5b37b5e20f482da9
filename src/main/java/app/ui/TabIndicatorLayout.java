/*
 * Draws a tab-strip indicator under its child tab views: a bar under the selected child and a
 * full-width bottom border. The owner updates selectedPosition and positionOffset while the strip
 * scrolls and redraws it. onDraw then slides the bar toward the next child and blends its color in
 * proportion to the offset. Colors come from customIndicatorColors when it is set, otherwise from
 * defaultColors.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

final class TabIndicatorLayout extends LinearLayout {

    final IndicatorColors defaultColors;

    private final int defaultColor;

    private final Paint selectedIndicatorPaint;
    private final Paint bottomBorderPaint;

    private int selectedIndicatorThickness;
    private int bottomBorderThickness;

    CustomTabStrip.ColorProvider customIndicatorColors;

    int selectedPosition;
    float positionOffset;

    TabIndicatorLayout(Context context) {

        this(context, null);
    }

    private TabIndicatorLayout(Context context, AttributeSet attrs) {

        super(context, null);

        // A ViewGroup such as LinearLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        int themeForegroundColor = outValue.data;

        // Theme foreground at 15% opacity: 0.15 * 255 = 38.25, truncated to an alpha of 38.
        defaultColor = Color.argb((int) (0.15 * 255),
                                  Color.red(themeForegroundColor),
                                  Color.green(themeForegroundColor),
                                  Color.blue(themeForegroundColor));

        defaultColors = new IndicatorColors();
        defaultColors.colors = new int[]{0xFF33B5E5};

        // Zero, so the bottom border draws nothing until setBottomBorderThinkness is called.
        bottomBorderThickness = (int) (0.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultColor);

        // 3dp truncated to pixels, which is 6 at density 2.0.
        selectedIndicatorThickness = (int) (3 * density);
        selectedIndicatorPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        final int height = getHeight();
        final int childCount = getChildCount();

        final CustomTabStrip.ColorProvider colors = customIndicatorColors != null ? customIndicatorColors : defaultColors;

        if (childCount > 0) {

            // selectedPosition must be a valid child index whenever there are children.
            View selectedTitle = getChildAt(selectedPosition);

            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();

            int color = colors.getIndicatorColor(selectedPosition);

            // Moves toward a next child only when one exists and the strip is partway through a
            // scroll.
            if (positionOffset > 0.f && selectedPosition < getChildCount() - 1) {

                int nextColor = colors.getIndicatorColor(selectedPosition + 1);

                if (color != nextColor) {

                    // blend the current and next indicator colors by the scroll offset
                    float ratio = positionOffset;
                    float inverseRatio = 1.0f - ratio;
                    // Color.rgb yields an opaque color and drops alpha; when red goes from 255 to
                    // 0 at offset 0.25, the red channel is 0 * 0.25 + 255 * 0.75 = 191.
                    color = Color.rgb((int) (Color.red(nextColor) * ratio + Color.red(color) * inverseRatio),
                                      (int) (Color.green(nextColor) * ratio + Color.green(color) * inverseRatio),
                                      (int) (Color.blue(nextColor) * ratio + Color.blue(color) * inverseRatio));
                }

                float nextPosition = positionOffset;
                float w=nextPosition;
                float v=(1.0f-nextPosition);


                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of the edges: a current left of 0, a next left of 100 and
                // an offset of 0.25 give a left of 25.
                left = (int) (w * nextTitle.getLeft() +
                        v * left);
                right = (int) (w * nextTitle.getRight() +
                        v * right);
            }

            selectedIndicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Drawn after the indicator, so it covers the indicator's lowest pixels where the two
        // overlap.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    public final void setSelectedIndicatorThickness(int thinkness) {

        selectedIndicatorThickness = thinkness;
    }

    public final void setBottomBorderThinkness(int thinkness) {

        bottomBorderThickness = thinkness;
    }

    static final class IndicatorColors implements CustomTabStrip.ColorProvider {

        int[] colors;
        int[] altColors;


        @Override
        public final int getIndicatorColor(int position) {

            // Cycles through the colors by position, so colors must not be empty; the default has
            // a single entry, which gives every tab the same color and means no blending occurs.
            return colors[position % colors.length];
        }
    }
}
