/*
 * Web screen loading the argument URL, or the question-insert URL when none is given.
 */
package app.ui;

import android.os.Bundle;

public class ArgumentUrlWebFragment extends BaseWebFragment {
    @Override
    public void onCreate(Bundle var1) {
        super.url = this.getArguments().getString("com.torlanix.extra.url", ApiConfig.getQuestionInsertUrl());
        super.onCreate(var1);
    }
}
