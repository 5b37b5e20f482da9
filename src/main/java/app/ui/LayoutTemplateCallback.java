/*
 * Handles the login screen's layout templates. It shows the first template's picture above the
 * form, or hides the image view when there is nothing to show. In both cases it then forces the
 * soft keyboard open for the phone field.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

public final class LayoutTemplateCallback implements ApiRequestListener.LayoutListener
{
    private LoginFragment fragment;

    LayoutTemplateCallback(LoginFragment aThis)
    {
        this.fragment = aThis;
    }

    @Override
    public final void onLayoutLoaded(ArrayList<LayoutTemplateData> layoutTemplateDatas)
    {
        // A null or empty list, or a missing URL resolver on the fragment, hides the image.
        if (layoutTemplateDatas == null || layoutTemplateDatas.size() <= 0 || this.fragment.callback == null)
        {
            this.fragment.loginImage.setVisibility(View.GONE);
        }
        else
        {
            ConfigSingleton appEvents = LoginFragment.getAppEvents();
            LayoutTemplateData layoutTemplateData = layoutTemplateDatas.get(0);

            // Only the first template is used. Its URL gets an "http:" scheme in front and is then
            // passed to the fragment's resolver.
            String url = "http:" + layoutTemplateData.PicturePath.FullUrl;
            url = this.fragment.callback.resolve(url);

            ImageView imageView = this.fragment.loginImage;
            // Without a configured loader, the image view is still made visible but nothing is
            // loaded into it.
            if (appEvents.config != null)
            {
                appEvents.config.load(url, imageView);
            }
            this.fragment.loginImage.setVisibility(View.VISIBLE);
        }

        InputMethodManager imm = (InputMethodManager)this.fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.fragment.phoneEditText, InputMethodManager.SHOW_FORCED);
    }
}
