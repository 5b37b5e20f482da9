/*
 * Abstract base for the info-module detail screens, showing items in a two-column grid with share
 * actions and screen tracking. The subclass fetches data in loadData, and onResume calls it
 * whenever the adapter is empty. Finished requests come back through onRequestFinished, which
 * handles only requests still in pendingRequests and routes types 1605, 1607 and 1609 to three
 * overridable hooks. The share button in the options menu opens a context menu, and
 * handleMenuAction turns a chosen entry into a Facebook, clipboard, message or email share built
 * by a share factory. Arguments written by newInstance are read back in onCreate and
 * onActivityCreated, so they must be present before the fragment is created.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.foxykeep.datadroid.requestmanager.Request;

import java.util.ArrayList;

public abstract class BaseInfoModuleFragment extends BaseNetworkFragment {

    /**
     * Builds the concrete detail fragment and stores its three arguments under the same keys that
     * onCreate and onActivityCreated read back. No "videoName" is set here, so videoName stays
     * null unless a caller adds it.
     */
    public static InfomoduleDetailFragment newInstance(String infomoduleType, int infomoduleDetailId, String title) {
        InfomoduleDetailFragment fragment = new InfomoduleDetailFragment();
        Bundle args = new Bundle();
        args.putString("infomoduleType", infomoduleType);
        args.putInt("infomoduleDetailId", infomoduleDetailId);
        args.putString("com.torlanix.infomodule.detail.title", title);
        fragment.setArguments(args);
        return fragment;
    }

    protected Activity hostActivity;
    protected RecyclerView recyclerView;
    protected InfomoduleAdapter adapter;
    protected String infoModuleType;
    protected int infoModuleDetailId;

    protected ProgressBar progressBar;
    protected ArrayList<InfoModuleItem2> items;
    protected GridSpacingItemDecoration itemDecoration;

    protected String videoName;

    /**
     * A subclass sets this so that the next onResume skips its notifyDataSetChanged call once. The
     * flag is then cleared, so the following resume refreshes again.
     */
    protected boolean skipNextResume = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        // getArguments() must be non-null here, so the fragment has to be built with arguments, as
        // newInstance does. A missing detail id falls back to 0.
        infoModuleType = getArguments().getString("infomoduleType");
        infoModuleDetailId = getArguments().getInt("infomoduleDetailId", 0);
        videoName = getArguments().getString("videoName");
        // Retaining the instance keeps the parsed arguments and other fields across configuration
        // changes. The adapter and item list are still rebuilt in onCreateView.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.infomodule_fragment, container, false);

        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);

        adapter = new InfomoduleAdapter();
        // A new, empty adapter on every view creation means adapter.getItemCount() is 0 at the
        // next onResume, so loadData runs again after the view is recreated.
        items = new ArrayList<>();

        // Two columns; ItemSpanSizeLookup, given this fragment, decides per position whether an
        // item takes one column or both.
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 2);
        manager.setSpanSizeLookup(new ItemSpanSizeLookup(this));

        //add space between list items
        itemDecoration = new GridSpacingItemDecoration();
        // Converts 8 dp to whole pixels for the item spacing. For example, on a density-2.0 screen
        // this is 16 px, and on 1.5 it is 12 px.
        itemDecoration.spacing = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics()));

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        return v;
    }

    /**
     * Provides the context menu for sharing.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.video_detail_more_menu, menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the inherited toolbar's own menu items so the share action inflated next is the
        // one shown.
        toolbarMenu.hideMenuItems(true, true);

        inflater.inflate(R.menu.infomodule_document_actionbar_menu, menu);
        MenuItem item = menu.findItem(R.id.share);
        // Pre-register for context menu on share.
        View view = item.getActionView();
        // Registering the action view lets a context menu open from the share button.
        // onCreateContextMenu then fills that menu from video_detail_more_menu.
        this.registerForContextMenu(view);
        // Style the action bar button.
        ImageButton ib = (ImageButton) item.getActionView().findViewById(R.id.iv_show_cart);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setButtonColors(ib, -1, -1);

        // A plain click on the share button goes through ContextMenuClickListener4 with this
        // fragment.
        item.getActionView().setOnClickListener(new ContextMenuClickListener4(this));

    }

    /**
     * Returns true for the four share entries it handles, each built fresh from the factory at
     * click time. Any other item id falls through to the superclass's context-item handling.
     */
    protected final boolean handleMenuAction(ShareFactory.InfoModuleShareFactory factory, MenuItem item) {
        ShareMessage shareMessage;
        ShareMessage2 shareMessage2;
        EmailShareText emailText;
        switch (item.getItemId()) {
            case R.id.social_facebook:
                ShareContent shareContent = factory.createContent();
                FacebookShareHelper facebookShareHelper = new FacebookShareHelper(this);
                facebookShareHelper.linkContentBuilder.setContentTitle(shareContent.getText()); //Link content title.
                facebookShareHelper.linkContentBuilder.setContentDescription(shareContent.getSubject()); //Link content description.
                facebookShareHelper.linkContentBuilder.setContentUrl(Uri.parse(shareContent.getLink())); //Link to use.
                // The image is optional; a blank image URL leaves the link content without an
                // image rather than parsing an empty Uri.
                if (!TextUtil.isBlank(shareContent.getImageUrl())) {
                    facebookShareHelper.linkContentBuilder.setImageUrl(Uri.parse(shareContent.getImageUrl()));
                }
                facebookShareHelper.share();

                return true;
            case R.id.social_clipboard:
                shareMessage = factory.createCopy();
                ShareLauncher.share(this.getActivity(), shareMessage.getMessage());
                return true;
            case R.id.social_message:
                shareMessage2 = factory.createMessage();
                ShareLauncher.shareMessage(this.getActivity(), shareMessage2.getMessage());
                return true;
            case R.id.social_email:
                emailText = factory.createAction();
                ShareLauncher.shareEmail(this.getActivity(), emailText.getTitle(), emailText.getBody(), emailText.getChooserTitle());
                return true;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces portrait on the host activity each time the screen resumes.
        this.getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Data is only requested when nothing is shown, so returning to a populated screen does
        // not refetch.
        if (adapter.getItemCount() == 0) {
            loadData();
        }

        if (skipNextResume) {
            skipNextResume = false;
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Ignores results for requests this fragment did not send or has already handled. Removing
        // the request before dispatch means a repeated callback for it is dropped.
        if (!this.pendingRequests.contains(request)) {
            return;
        }
        this.pendingRequests.remove(request);

        // Request types other than these three are consumed without any hook being called.
        switch (request.getRequestType()) {
            case 1605:
                onFirstResult(resultData);
                break;
            case 1607:
                onSecondResult(resultData);
                break;
            case 1609:
                onThirdResult(resultData);
                break;
        }

    }

    /**
     * The three result hooks do nothing by default; a subclass overrides only the ones matching
     * the requests it sends from loadData.
     */
    protected void onSecondResult(Bundle resultData) {}

    protected void onFirstResult(Bundle resultData) {}

    protected void onThirdResult(Bundle resultData) {}

    @Override
    public void onStart() {
        super.onStart();
        // The enum name is lower-cased and compared ignoring case, so "video", "Video" and "VIDEO"
        // all match. A null or unknown type sends no screen hit.
        if (InfomoduleType.VIDEO.name().toLowerCase().equalsIgnoreCase(
                infoModuleType)) {
            Analytics
                    .setScreenName2(getString(R.string.ga_screen_name_video_infomodule_detail));
            Analytics.sendScreenHit();
        } else if (InfomoduleType.ARTICLE.name().toLowerCase().equalsIgnoreCase(
                infoModuleType)) {
            Analytics
                    .setScreenName2(getString(R.string.ga_screen_name_article_infomodule_detail));
            Analytics.sendScreenHit();
        } else if (InfomoduleType.OTHER.name().toLowerCase().equalsIgnoreCase(
                infoModuleType)) {
            Analytics
                    .setScreenName2(getString(R.string.ga_screen_name_other_infomodule_detail));
            Analytics.sendScreenHit();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title comes from the arguments set by newInstance and is applied through the
        // inherited activity field only while the fragment is attached.
        String title = getArguments().getString("com.torlanix.infomodule.detail.title");
        if (this.isAdded()) {
            ActionBarDelegate.setTitle(title, activity);
        }
    }

    /**
     * Called from onResume whenever the adapter is empty. Implementations send their requests and
     * fill the adapter from the result hooks.
     */
    public abstract void loadData();

}
