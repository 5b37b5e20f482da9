/*
 * Member item view holder that adds nothing to BaseViewHolder2; binding goes to the base class
 * unchanged.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class MemberItemViewHolder extends BaseViewHolder2 {

    public MemberItemViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(Object item, int position) {
        super.bind(item, position);
    }
}
