/*
 * Lists the user's traced sale pages and reloads them from the server each time the fragment
 * resumes. onResume sends a list request, and onRequestFinished fills the adapter and caches the
 * list in CartPreferences. A confirmed remove sends a delete request; when it succeeds, a fresh
 * list request and an EventBus post follow. The fragment is both the click listener for the row
 * buttons and the add-to-cart dialog listener, so it owns the progress bar for list work and the
 * progress dialog for cart work. Tapping a row opens the product screen for that sale page's id.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class TraceSalePageFragment extends BaseRequestFragment2 implements AdapterView.OnItemClickListener,
                                                                           View.OnClickListener,
                                                                           AddToCartButton.ConfirmDialogListener {

    private ProgressBar progressBar;
    private ProgressDialog progressDialog;

    private TraceSalePageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created in onCreate, so the adapter and its items outlive any recreated view.
        adapter = new TraceSalePageAdapter(getActivity(), this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_listview, container, false);

        // Created once per view and used only by the add-to-cart callbacks below.
        progressDialog = new ProgressDialog(getActivity());

        progressBar = (ProgressBar) view.findViewById(R.id.progress_loading);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadingView comes from the base class; it is customized here and later shown as the
        // empty-list view.
        setListAdapter(adapter);

        if (loadingView != null) {
            ((ImageView) loadingView.findViewById(R.id.img_loading)).setImageResource(R.drawable.icon_trace_nobg_facestyle);
        }
        if (loadingView != null) {
            ((TextView) loadingView.findViewById(R.id.txt_loading_title)).setText(R.string.loading_trace_title);
        }
        if (loadingView != null) {
            ((TextView) loadingView.findViewById(R.id.txt_loading_detail)).setText(R.string.loading_trace_detail);
        }

        getListView().setOnItemClickListener(this);

        // Only a top-level fragment, not one nested in a parent, sets the action bar title.
        if (this.getParentFragment() == null) {
            if (isAdded()) {
                ActionBarDelegate.setTitle(this.activity.getString(R.string.title_trace), activity);
            }

            // Sets the same title again when the loadHomeBtn extra is present and false.
            if ((getArguments() != null)
                && (getArguments().containsKey("com.torlanix.extra.loadHomeBtn"))
                && (!getArguments().getBoolean("com.torlanix.extra.loadHomeBtn"))
                && (isAdded())) {

                ActionBarDelegate.setTitle(this.activity.getString(R.string.title_trace), activity);
            }
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        Analytics.setScreenName2(getString(R.string.tag_trace));
        Analytics.sendScreenHit();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so returning to this screen always reloads the list.
        sendRequest(RequestFactory.newShopRequest());
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {

        // Ignores results for requests this fragment did not send or has already handled, and
        // removes the handled one so a repeated callback is ignored.
        if (!pendingRequests.contains(request)) return;
        pendingRequests.remove(request);

        switch (request.getRequestType()) {

            // trace list loaded
            case 802:

                progressBar.setVisibility(View.GONE);

                TraceSalePageList list = resultData.getParcelable("com.torlanix.extra.traceSalePageList");

                if (list != null) {

                    // An empty list shows loadingView as the empty state; a null list leaves both
                    // the view and the items unchanged.
                    loadingView.setVisibility(list.data.size() > 0 ? View.GONE : View.VISIBLE);

                    // Replaces the items instead of appending, so a reload after a delete shows
                    // the server's current list.
                    adapter.items.clear();
                    adapter.items.addAll(list.data);
                    adapter.notifyDataSetChanged();

                    new CartPreferences(getActivity()).saveTraceList(list.data);
                }

                break;

            // trace item deleted
            case 803:

                boolean result = resultData.getBoolean("com.torlanix.extra.traceSalePageDel");

                if (result) {

                    // After a successful delete the list is requested again, and EventBus
                    // subscribers are told with a plain string event.
                    sendRequest(RequestFactory.newShopRequest());
                    progressBar.setVisibility(View.VISIBLE);

                    EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FragmentActivity stateCheckedActivity = getActivity();

        // id comes from getItemId, which is the row's SalePageId, and is narrowed to int here.
        Bundle args = ProductPlusAdapter.createArguments((int) id, -1, PageSource.Shop, null);

        // Opens ProductPlusAdapter as an activity, which slides in from the right while the
        // current screen fades out.
        ActivityNavigator builder = new ActivityNavigator();
        builder.enterAnim = R.anim.anim_slide_in_from_right;
        builder.exitAnim = R.anim.anim_menu_fade_out;
        builder.activityClass = ProductPlusAdapter.class;
        builder.extras = args;
        builder.navigate(stateCheckedActivity);
    }


    @Override
    public void onClick(View v) {

        // Only the remove button uses this listener, and getView tags it with its row's
        // TraceSalePage.
        final TraceSalePage page = (TraceSalePage) v.getTag();

        switch (v.getId()) {

            case R.id.btn_remove_item:

                AlertDialog.Builder confirmRemoveDialog = new AlertDialog.Builder(this.getActivity())
                        .setTitle(R.string.trace_delete)
                        .setMessage(this.getString(R.string.trace_delete_msg, page.Title))
                        .setPositiveButton(R.string.confirm_dialog_yes, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int button) {

                                // Requests deletion by the tagged page's SalePageId.
                                sendRequest(RequestFactory.newSalePageRequest(page.SalePageId, 2255));
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        })
                        .setNegativeButton(R.string.confirm_dialog_no, new DialogInterface.OnClickListener() {

                            // No action; the dialog closes on its own.
                            @Override
                            public void onClick(DialogInterface dialog, int button) {

                            }
                        });

                confirmRemoveDialog.show();
        }
    }

    @Override
    public final void onAddToCartStarted() {

        // The guard keeps repeated start callbacks from showing the dialog twice, and the matching
        // check below makes a finish without a start do nothing.
        if ((progressDialog != null) && (!progressDialog.isShowing())) {
            progressDialog.setTitle(R.string.loading_title);
            progressDialog.show();
        }
    }

    @Override
    public final void onAddToCartFinished() {

        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    /**
     * Holds the row data in items, which the fragment fills directly, and binds each TraceSalePage
     * into a product row with add-to-cart and remove buttons.
     */
    final static class TraceSalePageAdapter extends BaseAdapter {

        ArrayList<TraceSalePage> items = new ArrayList<TraceSalePage>();
        private LayoutInflater inflater;
        private View.OnClickListener clickListener;
        private AddToCartButton.ConfirmDialogListener callback;

        public TraceSalePageAdapter(FragmentActivity context, TraceSalePageFragment listener,
                                    TraceSalePageFragment delegator) {

            inflater = LayoutInflater.from(context);
            clickListener = listener;
            callback = delegator;
        }

        @Override
        public final int getCount() {

            return items.size();
        }

        @Override
        public final Object getItem(int position) {

            return items.get(position);
        }

        @Override
        public final long getItemId(int position) {

            // Returning SalePageId makes it the id passed to onItemClick.
            return items.get(position).SalePageId;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            View view = convertView;

            // Only a new row is inflated, wired and styled; recycled rows reuse the ViewHolder
            // stored in their tag, so listeners are attached once per row view.
            if (view == null) {

                int layoutId = R.layout.list_product_item;
                view = inflater.inflate(layoutId, parent, false);

                holder = new ViewHolder();

                holder.shopNameText = (TextView) view.findViewById(R.id.txt_shop_title);
                holder.pictureView = (ImageView) view.findViewById(R.id.img_product);
                holder.titleText = (TextView) view.findViewById(R.id.txt_product_content);
                holder.priceText = (TextView) view.findViewById(R.id.txt_product_price);
                holder.suggestPriceText = (TextView) view.findViewById(R.id.txt_product_suggested_price);
                // Adds strike-through to the suggested price and keeps the paint flags already
                // set.
                holder.suggestPriceText.setPaintFlags(holder.suggestPriceText.getPaintFlags()
                                                      | Paint.STRIKE_THRU_TEXT_FLAG);

                // Hides the layout's divider, spacing, property and attribute sections, which this
                // list does not fill.
                view.findViewById(R.id.divider1).setVisibility(View.GONE);
                view.findViewById(R.id.space).setVisibility(View.GONE);
                view.findViewById(R.id.layout_prop).setVisibility(View.GONE);
                view.findViewById(R.id.space2).setVisibility(View.GONE);
                view.findViewById(R.id.layout_attr).setVisibility(View.GONE);

                holder.cartButton = ((AddToCartButton) view.findViewById(R.id.btn_add));
                AppContext.getAppResources();
                // -1 is opaque white as an ARGB int.
                holder.cartButton.setTextColor(-1);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.setButtonColors(holder.cartButton, -2522581, -11752116);
                // Through callback, the cart button reports start and finish to the fragment's
                // progress dialog.
                holder.cartButton.setMode(new AddToCartButton.Mode.AddToCartMode());
                holder.cartButton.setonAddShoppingCartListener(this.callback);

                holder.actionButton = (Button) view.findViewById(R.id.btn_remove_item);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.setButtonColors((View) holder.actionButton, -11752116, -197380);
                holder.actionButton.setOnClickListener(clickListener);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            TraceSalePage item = items.get(position);

            // Rebound on every call because a recycled row may show a different item.
            holder.cartButton.setSalePageId(item.SalePageId);

            holder.shopNameText.setText(item.ShopName);

            // PicUrl must not carry a scheme, because "http:" is prepended to it as it is.
            ImageLoader.getInstance(view.getContext()).display("http:" + item.PicUrl, holder.pictureView);

            holder.titleText.setText(item.Title);

            AppContext.getAppResources();
            // The price is formatted by TextUtil, limited with a count of 6 and prefixed with a
            // dollar sign; the suggested price below is handled the same way.
            holder.priceText.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(item.Price), 6));

            AppContext.getAppResources();
            holder.suggestPriceText.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(item.SuggestPrice), 6));

            // The tags carry the current item, so the fragment's remove handler knows which page
            // was tapped.
            holder.cartButton.setTag(item);
            holder.actionButton.setTag(item);

            return view;
        }

        final static class ViewHolder {

            TextView shopNameText;
            ImageView pictureView;
            TextView titleText;
            TextView priceText;
            TextView suggestPriceText;
            Button actionButton;
            AddToCartButton cartButton;
        }
	}
}
