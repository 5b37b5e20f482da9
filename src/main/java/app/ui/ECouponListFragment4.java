/*
 * Shows one e-coupon tab as a list, and opens a coupon's detail screen when a row is tapped.
 * createContentView inflates the tab layout and setupViews attaches an adapter built over the
 * page's data. onItemClick maps the tapped row to a coupon id and redirects to the detail
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

final class ECouponListFragment4 extends ECouponListPage implements AdapterView.OnItemClickListener {
    private ECouponListAdapter adapter;

    public ECouponListFragment4(ECouponListFragment fragment) {
        super(fragment);
    }

    @Override
    final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return this.inflate(R.layout.fragment_e_coupon_list_tab, inflater, container);
    }

    @Override
    protected final void setupViews() {
        // The adapter is created with 0 and null for its last two arguments, and it reads the same
        // data that onItemClick indexes into.
        this.adapter = new ECouponListAdapter(this.fragment, this.data, 0, null);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the coupon list inside the first group only, so rows must line
        // up with that inner list. The detail screen is opened with its flag set to false.
        Bundle arguments = ECouponDetailFragment.createArguments(this.data.ECouponList.get(0).ECouponList.get(position).ECouponId, false);
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = ECouponDetailFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        // The detail screen slides in from the right while the current screen stays in place.
        navigator.enterAnim = R.anim.fragment_slide_in_right;
        navigator.exitAnim = R.anim.fragment_no_change;
        navigator.arguments = arguments;
        navigator.navigate(this.fragment.getActivity());
    }
}
