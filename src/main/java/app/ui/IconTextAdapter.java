/*
 * List adapter that shows rows of an icon next to a label; row n takes its text and drawable
 * resource id from position n of the two arrays given to the constructor. The row count is fixed
 * at 6 whatever the array lengths, so both arrays need at least six entries or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextAdapter extends BaseAdapter
{
    private final String[] labels;
    private final Integer[] icons;
    private Context context;

    public IconTextAdapter(Activity activity, String[] labels, Integer[] icons)
    {
        this.context = activity;
        this.labels = labels;
        this.icons = icons;
    }

    public int getCount()
    {
        // Hard-coded; not derived from labels.length or icons.length.
        return 6;
    }

    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflates a fresh row on every call without reusing convertView, then fills it from the
        // arrays at this position.
        View itemView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.icon_text_item, null);
        TextView textView = (TextView)itemView.findViewById(R.id.icon_text_text);
        ImageView viewImage = (ImageView)itemView.findViewById(R.id.icon_text_image);
        textView.setText(labels[position]);
        viewImage.setImageResource(icons[position]);
        return itemView;
    }
}
