/*
 * Compound row view showing a title, subtitle and note read from indices 0, 1 and 2 of the
 * ServiceDescriptionChildView styleable. Every constructor goes through readAttributes, which
 * recycles the TypedArray and then inflates, so the texts are known before the views are filled.
 * noteView is package-visible so screens such as MemberFragment can hide the note.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ServiceDescriptionItemView extends RelativeLayout {

    private String title;
    private String subtitle;
    private String note;

    /**
     * Set during construction, so it is non-null once any constructor returns.
     */
    TextView noteView;

    public ServiceDescriptionItemView(Context context) {
        super(context);
        readAttributes(null, 0);
    }

    public ServiceDescriptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public ServiceDescriptionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ServiceDescriptionChildView, defStyle, 0);
        title = a.getString(0);
        subtitle = a.getString(1);
        note = a.getString(2);
        a.recycle();

        inflateViews();
    }

    private void inflateViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated into this view with attach true, so findViewById on the result searches this
        // view's own children.
        View rootView = inflater.inflate(R.layout.service_description_item_view, this, true);

        TextView titleView = (TextView) rootView.findViewById(R.id.tv_title);
        TextView subtitleView = (TextView) rootView.findViewById(R.id.tv_subtitle);
        noteView = (TextView) rootView.findViewById(R.id.tv_note);

        titleView.setText(title);
        subtitleView.setText(subtitle);
        noteView.setText(note);
    }

}
