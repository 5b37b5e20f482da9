package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment navigation inside the login host, reached through ServiceDelegateHolder.
 */
public interface FragmentNavigation {

    void openShoppingCart();

    void openHtmlPage(String html);

    void showFragmentWithArgs(Fragment fragment, Bundle arguments);

    void setCurrentFragment(Fragment fragment);
}
