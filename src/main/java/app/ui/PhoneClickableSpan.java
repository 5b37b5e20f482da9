/*
 * Clickable span that opens the phone dialer with the tapped TextView's full text as the number.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

final class PhoneClickableSpan extends ClickableSpan {
    private StoreDetailFragment fragment;

    @Override
    public final void onClick(View widget) {
        // Only TextView widgets are handled, because the number is their text.
        if (widget instanceof TextView) {
            final TextView textView = (TextView) widget;
            final Intent i = new Intent(Intent.ACTION_DIAL);
            // The whole text is used, so a view showing "02 1234" dials "tel:02 1234". ACTION_DIAL
            // fills in the dialer without placing the call.
            i.setData(Uri.parse("tel:" + textView.getText()));
            fragment.getActivity().startActivity(i);
        }
    }

    PhoneClickableSpan(StoreDetailFragment storeDetailFragment) {
        fragment = storeDetailFragment;
    }
}
