/*
 * An ImageView measured as a square whose side is the width spec size minus the horizontal
 * padding.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageViewCompat extends ImageView {

	public SquareImageViewCompat(Context context) {
	    super(context);
	}

	public SquareImageViewCompat(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float padding = getPaddingLeft() + getPaddingRight();
		final int childWidthSize = Math.round(MeasureSpec.getSize(widthMeasureSpec) - padding);
		// The width is already a whole number, so rounding leaves it unchanged and the height
		// equals the width.
		final int childHeightSize = Math.round(childWidthSize);
		setMeasuredDimension(childWidthSize, childHeightSize);
	}
}
