/*
 * Dialog button listener that, whichever button is pressed, finishes the Activity currently
 * hosting the RefereeEmployeeFragment it was built with.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * 給RefereeEmployeeFragment裡面的Dialog使用
 * 點下之後結束Fragment所在的Activity
 */
final
class FinishClickListener2 implements DialogInterface.OnClickListener {
    private RefereeEmployeeFragment fragment;

    FinishClickListener2(RefereeEmployeeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }

}
