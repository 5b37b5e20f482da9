/*
 * Compound header view that reads a title from its styled attributes and shows it in a TextView
 * inflated from its own layout. Each constructor reads index 0 of the ServiceDescriptionHeadView
 * styleable and recycles the TypedArray before inflating. So title is already set when inflateView
 * uses it.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceDescriptionHeadView extends RelativeLayout {

    private String title;

    public ServiceDescriptionHeadView(Context context) {
        super(context);

        // With a null AttributeSet only theme and default values can supply the title, so it may
        // be null here.
        final TypedArray a = getContext().obtainStyledAttributes(
                null, R.styleable.ServiceDescriptionHeadView, 0, 0);
        title = a.getString(0);
        a.recycle();
        inflateView();
    }

    public ServiceDescriptionHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ServiceDescriptionHeadView, 0, 0);
        title = a.getString(0);
        a.recycle();
        inflateView();
    }

    public ServiceDescriptionHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ServiceDescriptionHeadView, defStyle, 0);
        title = a.getString(0);
        a.recycle();
        inflateView();
    }

    private void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this makes the layout's views children of this RelativeLayout, so
        // findViewById on the result finds them.
        View rootView = inflater.inflate(R.layout.service_description_head_view, this, true);
        TextView headView = (TextView) rootView.findViewById(R.id.title_member_tv);
        headView.setText(title);
    }
}
