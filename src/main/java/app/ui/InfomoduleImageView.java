package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture at the head of an article, as wide as the page with its height kept in proportion.
 */
public class InfomoduleImageView extends ImageView {
    public InfomoduleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the height follow the picture's proportions once the layout fixes the width.
        setAdjustViewBounds(true);
    }
}
