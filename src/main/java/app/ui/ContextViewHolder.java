/*
 * Passes the context and view unchanged to BaseViewHolder2 and adds nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ContextViewHolder extends BaseViewHolder2 {

    public ContextViewHolder(Context context, View v) {
        super(context, v);
    }

}
