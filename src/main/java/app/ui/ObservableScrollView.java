/*
 * ScrollView that reports each scroll change to a single listener. The listener gets no
 * coordinates and must read the scroll position itself.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

   public interface OnScrollListener {
      void onScrollChanged2();
   }

   private OnScrollListener listener;

   public ObservableScrollView(Context context) {
      super(context);
   }

   public ObservableScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   /**
    * Each call replaces the previous listener. Passing null stops the notifications.
    */
   public void setOnScrollListener(OnScrollListener listener) {
      this.listener = listener;
   }

   @Override
   protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
      // The listener runs after the parent has handled the scroll, so the view's scroll values are
      // already updated when it reads them.
      super.onScrollChanged(left, top, oldLeft, oldTop);
      if (listener != null) {
         listener.onScrollChanged2();
      }
   }
}
