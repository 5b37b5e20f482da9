/*
 * Web fragment fixed to the Facebook home page; the URL is assigned before super.onCreate runs.
 */
package app.ui;

import android.os.Bundle;

public class FacebookFragment extends BaseWebFragment {

  public FacebookFragment() {
    // Default ctor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    url = "http://www.facebook.com/";
    super.onCreate(savedInstanceState);
  }
}
