/*
 * Abstract RecyclerView adapter for side bar lists; each of its view holders implements
 * ItemClickCallback and binds itself from an adapter position alone.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SideBarAdapter2<T> extends RecyclerView.Adapter<SideBarAdapter2.ViewHolder> {
   public abstract static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements SideBarAdapter2.ItemClickCallback {
      public ViewHolder(View view) {
         super(view);
      }
   }

   public interface ItemClickCallback {
      void bind(int position);
   }
}
