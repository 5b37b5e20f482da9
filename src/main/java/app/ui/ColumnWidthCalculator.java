/*
 * Computes a row width as the default display's width in pixels minus a 20dp margin, with the
 * margin converted using the application's display metrics.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

final class ColumnWidthCalculator {

    private Context context;

    public ColumnWidthCalculator(Context context) {
        this.context = context;
    }

    public final int getAvailableWidth() {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, AppContext.getAppResources().getDisplayMetrics()));

        return display.getWidth() - margin;
    }
}
