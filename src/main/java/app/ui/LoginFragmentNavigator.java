/*
 * Navigation actions for LoginHostActivity. Two of them build a ContentRedirectBuilder for a
 * fragment class with a Bundle of arguments and navigate from the host. One swaps a given fragment
 * into the host's container, and one passes a fragment to AppSession.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public final class LoginFragmentNavigator implements FragmentNavigation
{
  private LoginHostActivity host;

  LoginFragmentNavigator(LoginHostActivity host)
  {
    this.host = host;
  }

  @Override
  public final void openShoppingCart()
  {
    LoginHostActivity activity = this.host;
    Bundle bundle = new Bundle();
    // The arguments Bundle stays empty here; only openHtmlPage puts a value into its Bundle.
    ContentRedirectBuilder builder = ContentRedirectBuilder.create(ServiceWebFragment.class);
    builder.arguments = bundle;
    builder.navigate(activity);
  }

  @Override
  public final void openHtmlPage(String html)
  {
    LoginHostActivity activity = this.host;
    Bundle bundle = new Bundle();
    bundle.putString("com.torlanix.extra.html", html);
    ContentRedirectBuilder builder = ContentRedirectBuilder.create(TitleFragment.class);
    builder.arguments = bundle;
    builder.navigate(activity);
  }

  @Override
  public final void showFragmentWithArgs(Fragment fragment, Bundle arguments)
  {
    // Null arguments leave whatever the fragment already holds. setArguments has to run before the
    // transaction adds the fragment, which is why it comes first.
    if (arguments != null)
      fragment.setArguments(arguments);
    FragmentTransaction transaction = this.host.getSupportFragmentManager().beginTransaction();
    // Replaces the content of the host's fragment container; commit is asynchronous.
    transaction.replace(R.id.fragment_container, fragment);
    transaction.commit();
  }

  @Override
  public final void setCurrentFragment(Fragment fragment)
  {
    AppSession.openTarget(fragment);
  }
}
