package app.ui;

import android.os.Bundle;

/**
 * 購物商城: the mall's home page on the web site, from the side bar's mall entry.
 */
public class MallFragment extends BaseWebFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the base onCreate runs, so the URL is already there.
        super.url = ApiConfig.getShopWebUrl();
        super.onCreate(savedInstanceState);
    }
}
