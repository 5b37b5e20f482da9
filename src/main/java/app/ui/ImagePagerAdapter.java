/*
 * Pager adapter that shows each URL in items as a full-size, fit-centered image loaded through
 * ImageLoader, and reports taps to the host as a page index. Each page's view doubles as its key
 * object. Each view's tag holds its index so the one shared click handler can tell pages apart.
 * Callers fill items and must notify the adapter themselves for the pager to see the change.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener
{
    /**
     * Public and mutable; getCount reports its current size.
     */
    public ArrayList<String> items = new ArrayList<>();
    private ImageClickListener listener;
    private Context context;

    public ImagePagerAdapter( Context context, ImageClickListener host )
    {
        this.context = context;
        this.listener = host;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem( ViewGroup containerView, int itemIndex )
    {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType( ImageView.ScaleType.FIT_CENTER );
        // Starts loading the URL at this index into the view before the view is attached.
        ImageLoader.getInstance(context).display(this.items.get(itemIndex), imageView);
        imageView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );
        imageView.setOnClickListener( this );
        // Stored as a boxed Integer, which onClick unboxes to get the page index.
        imageView.setTag( itemIndex );
        containerView.addView( imageView );
        return imageView;
    }

    @Override
    public final void destroyItem( ViewGroup containerView, int imageIndex, Object imageObject )
    {
        // Removes the same ImageView that instantiateItem returned, because the view is the key
        // object.
        containerView.removeView( (View) imageObject );
    }

    @Override
    public final boolean isViewFromObject( View view, Object object )
    {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public final void onClick( View imageView )
    {
        this.listener.onImageClick((Integer) imageView.getTag());
    }

    public interface ImageClickListener
    {
        void onImageClick( int imageIndex );
    }
}
