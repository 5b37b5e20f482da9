/*
 * Forwards a touch on a LinearLayout row to whichever child lies horizontally under the touch
 * point, by calling that child's performClick. Every child is cast to TextView without a check, so
 * the row must hold only TextViews.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ChildClickTouchListener implements TouchListener {

	private ProductPlusAdapter owner;

	ChildClickTouchListener(ProductPlusAdapter product) {
		this.owner = product;
	}

	@Override
	public final void onTouch(View v, MotionEvent ev) {
		AppHelper.noOp();

		if (v instanceof LinearLayout) {
			AppHelper.noOp();

			for (int i = 0; i < ((LinearLayout) v).getChildCount(); i++) {
				View child = ((LinearLayout) v).getChildAt(i);
				TextView tcv = (TextView) child;

				int[] viewCoords = new int[2];
				tcv.getLocationOnScreen(viewCoords);

				Rect rect = null;

				// The horizontal span comes from the child's x inside its parent; the vertical
				// span adds the child's on-screen y.
				rect = new Rect((int) tcv.getX(),
						(int) tcv.getY() + viewCoords[1],
						(int) tcv.getX() + tcv.getWidth(),
						(int) tcv.getY() + viewCoords[1] + tcv.getBottom() + tcv.getRootView().getTop());

				rect.toShortString();

				ev.getX();
				ev.getY();

				// Click the child whose horizontal span contains the touch point
				if (rect.contains((int) ev.getX(), (int) rect.centerY())) {
					StringBuilder sb = new StringBuilder("That's it:");
					sb.append(tcv.getText());
					// The loop does not stop after a match, so every child whose span contains the
					// touch x is clicked.
					tcv.performClick();
				}
			}
		}

	}

	@Override
	public final void onDragEnd() {
		AppHelper.noOp();
	}

}
