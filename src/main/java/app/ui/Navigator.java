/*
 * Common contract for navigation targets launched from a Context.
 */
package app.ui;

import android.content.Context;

public interface Navigator
{

    void navigate(Context context);

    Navigator withAnimation(boolean isTop);

    boolean isAnimated();
}
