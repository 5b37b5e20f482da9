/*
 * Open-shop introduction form page without header or home button; after the base sets
 * isDisplayHeader false, the shop host cookie is set back to true.
 */
package app.ui;

import android.os.Bundle;

public class OpenShopWebFragment extends BaseWebFragment {
    @Override
    public void onCreate(Bundle var1) {
        super.url = "http://platform.example/act/openshop/intro.html#form";
        super.showHomeButton = false;
        super.displayHeader = false;
        super.onCreate(var1);
        String var3 = ApiConfig.getShopWebUrl();
        String var4 = StringDecoder.getSecondValue();
        CookieUtils.setWebCookie(var3, "isDisplayHeader", "true", var4, "/");
    }
}
