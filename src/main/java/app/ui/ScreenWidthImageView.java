package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class ScreenWidthImageView extends ImageView {
   public ScreenWidthImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Fills the whole display width and scales a 160dp base height by the display-to-measured width
    * ratio.
    */
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      final int defaultWidth = Math.round(View.MeasureSpec.getSize(widthMeasureSpec));
      // On a density of 2.0, 160dp becomes 320px.
      final int defaultHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getContext().getResources().getDisplayMetrics()));
      WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      int width = size.x;
      // Float ratio: a 1080px display over a 1080px spec gives 1, so 320px; a 1080px display
      // over a 700px spec gives about 1.54, so 494px. A spec of zero width keeps the base height.
      int height = defaultWidth == 0 ? defaultHeight : Math.round(defaultHeight * ((float) width / defaultWidth));

      setMeasuredDimension(width, height);
   }
}
