/*
 * Builds and keeps the ordered list of side-bar menu entries shown in a RecyclerView, and turns
 * entry taps and bus events into fragment navigation. onCreate fills the items list: some groups
 * appear only when DomainSettings flags are set, and the order of TabTitles decides where they go.
 * onCreate then starts a badge-count request, and onCreateView hands the same list to the adapter.
 * onResume starts further data requests, and package-private helpers such as showCouponBadge,
 * showECouponBadge and addActivityItems change entries by index and then notify the adapter.
 * EventBus registration happens in onStart and ends in onStop, so the onEventMainThread handlers
 * run only while the fragment is started.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.activity.ActivityListData;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.sidebar.SideBarActivity;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.event.newsidebarevent.SideBarLoginClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SideBarFragment extends SubscriptionBaseActivity {
    /**
     * The badge string put on both the store-coupon entry and the footer entry; the sliding-menu
     * handler sets them back to null once the matching first-download flag is stored.
     */
    private final String newBadgeText = "NEW";
    PromotionBadgeHelper itemFactory;
    PreferenceHelper preferences;
    SideBarAdapter adapter;
    RecyclerView recyclerView;
    /**
     * One list shared by reference with the adapter in onCreateView and handed to
     * SideBarPositionFinder in onCreate; inserts such as the one in addActivityItems shift every
     * later index.
     */
    ArrayList items;
    /**
     * Size of items at the moment the Category name is met in addMenuItems, which is the position
     * just past the entries added so far.
     */
    int categoryIndex;
    SharePopup sideBarHelper;
    SideBarPositionFinder sideBarMenu;
    boolean couponLoaded = false;
    boolean shopIntroLoaded = false;
    boolean couponListLoaded = false;
    boolean activityListLoaded = false;
    boolean categoryLoaded = false;
    boolean categoryHidden = false;
    private LoginPrefs loginPrefs;

    /**
     * Requests the referee profile and leaves the result to RefereeSettingSubscriber;
     * addSubscription tracks the request alongside the fragment's other requests.
     */
    void startConfirmDialogFragment() {
        addSubscription(TorlaNixApiClient.getAppRefereeProfile(2255)
                .subscribe(new RefereeSettingSubscriber(this)));
    }

    /**
     * commit writes the "newrefereelogin" flag synchronously and returns only after the preference
     * file has been updated.
     */
    void setRequireLogin(boolean isNewRefereeLogin) {
        AppPreferences.getInstance(AppContext.getInstance()).preferences.edit()
                .putBoolean("newrefereelogin", isNewRefereeLogin).commit();
    }

    /**
     * Puts the NEW badge on the store-coupon entry only while the coupon first-download flag is
     * unset and the matching coupon passes every check below; when the checks fail it leaves
     * existing badges as they are and does not clear them.
     */
    void showCouponBadge(ArrayList couponList) {
        boolean showBadge;
        if (!this.preferences.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
            PhpCouponItem item = new PhpCouponChecker().findMatchingCoupon(couponList);
            // Requires a positive count_limit greater than usage_limit: 10 and 3 go on to
            // isValidCoupon, while 5 and 5 fail, and so do 0 and -1, because 0 is not positive.
            if (item != null && item.coupon.isEnabled && item.coupon.count_limit > item.coupon.usage_limit
                    && item.coupon.count_limit > 0) {
                showBadge = PhpCouponChecker.isValidCoupon(item);
            } else {
                showBadge = false;
            }
        } else {
            showBadge = false;
        }
        if (showBadge) {
            AppContext.getInstance();
            // title of the store coupon item
            int index = this.sideBarMenu.indexOfTitle("\u9580\u5e02\u512a\u60e0\u5238");
            // The title searched for must match the one added in addMenuItems under
            // hasOctonaryKey; a negative index skips the badge, but the adapter is still notified.
            if (index >= 0) {
                ((SideBarItem) this.items.get(index)).setBadge(this.newBadgeText);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same pattern for e-coupons: the first entry whose TypeDef equals "firstdownload"
     * ignoring case is chosen, and it needs a positive CouponTotalCount and an in-period check
     * against the register date before the footer entry gets the badge.
     */
    void showECouponBadge(ShopIntroduction introduction) {
        boolean showBadge;
        if (!this.preferences.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false)) {
            ArrayList<ECouponDetail> eCouponList = introduction.ShopIntroduceEntity_2.ECouponList;
            ECouponDetail firstDownload = null;
            if (eCouponList != null) {
                new ECouponTypeChecker();
                for (ECouponDetail detail : eCouponList) {
                    if (detail.TypeDef.toLowerCase().equals("firstdownload")) {
                        firstDownload = detail;
                        break;
                    }
                }
            }
            if (firstDownload != null && firstDownload.CouponTotalCount > 0) {
                // Creates the shared SingletonHelper instance on first use, before the register
                // date is read from it.
                if (SingletonHelper.instance == null) {
                    SingletonHelper.instance = new SingletonHelper();
                }
                showBadge = ForegroundCallback.isWithinCouponPeriod(SingletonHelper.instance.getRegisterDate(), firstDownload);
            } else {
                showBadge = false;
            }
        } else {
            showBadge = false;
        }
        int index;
        // The index is assigned inside the condition, so indexOfFooter runs only when showBadge is
        // true.
        if (showBadge && (index = this.sideBarMenu.indexOfFooter()) >= 0) {
            ((SideBarItem) this.items.get(index)).setBadge(this.newBadgeText);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts a SideBarActivity entry right after the first PromotionSideBarItem, then fills its
     * child list with one SideBarDividerItem per activity.
     */
    void addActivityItems(ActivityList activityList) {
        int promotionIndex = -1;
        for (int i = 0; i < this.sideBarMenu.items.size(); i++) {
            if (this.sideBarMenu.items.get(i) instanceof PromotionSideBarItem) {
                promotionIndex = i;
                break;
            }
        }
        // the activity entry goes right after the promotion item
        int activityIndex = promotionIndex + 1;
        this.items.add(activityIndex, new SideBarActivity());
        List nextList = ((SideBarItem) this.items.get(activityIndex)).getNextList();
        // When no promotion item is found, promotionIndex stays -1, so the entry goes to position
        // 0 and this guard skips adding children.
        if (activityIndex > 0) {
            for (int i = 0; i < activityList.getActivityListData().size(); i++) {
                // Each child gets its own Bundle holding its activity id under "activityId",
                // targets ActivityDetailActivity and passes 0 as its icon.
                Bundle bundle = new Bundle();
                bundle.putInt("activityId",
                        Integer.valueOf(((ActivityListData) activityList.getActivityListData().get(i)).getActivityId()));
                nextList.add(new SideBarDividerItem(((ActivityListData) activityList.getActivityListData().get(i)).getActivityName(), 0,
                        ActivityDetailActivity.class.getName(), bundle));
            }
        }
    }

    /**
     * Asks the host activity to refresh when it implements Refreshable3, and does nothing
     * otherwise.
     */
    void closeMenu() {
        if (getActivity() instanceof Refreshable3) {
            ((Refreshable3) getActivity()).refresh();
        }
    }

    /**
     * Adds entries in display order: the fixed head first, then the groups driven by TabTitles,
     * then the social, optional resource, settings and CRM entries. preferences must be set before
     * any badge helper runs, because those helpers read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.itemFactory = new PromotionBadgeHelper();
        this.items = new ArrayList();
        this.loginPrefs = new LoginPrefs(this.getActivity());
        this.sideBarMenu = new SideBarPositionFinder(this.items);
        this.sideBarHelper = new SharePopup(this.getActivity());
        this.items.add(new SideBarAuthItem());
        this.items.add(new SideBarBadgeItem2(this.getString(R.string.page_title_vipcard_all)));
        this.items.add(new SideBarEmptyItem(this.getString(R.string.side_bar_empty_item)));
        this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_news_root), R.drawable.sidebar_icon_post, NewsTabFragment.class
                .getName(), new Bundle()));
        this.items.add(new SideBarHeaderItem());
        this.items.add(new CouponSideBarItem(this.getString(R.string.side_bar_item_ecoupon), R.drawable.sidebar_icon_ecoupon, ECouponListFragment3
                .class.getName(), new Bundle()));
        this.items.add(new SideBarExpandableItem());
        this.items.add(new PromotionSideBarItem(this.getString(R.string.side_bar_item_promotion), R.drawable.sidebar_icon_promotion, ComingToEndFragment.class.getName()
                , new Bundle()));

        // This bundle makes the recent-browsing entry open the shop list in history mode with list
        // mode s.
        Bundle recentBrowsing = new Bundle();
        recentBrowsing.putBoolean("com.torlanix.extra.historyMode", true);
        recentBrowsing.putSerializable("com.torlanix.extra.categoryType", PageSource.Shop);
        recentBrowsing.putSerializable("com.torlanix.extra.listMode", ListMode.s);
        this.items.add(
                new SideBarDividerItem(this.getString(R.string.side_bar_item_browse),
                        R.drawable.sidebar_icon_view, RecentBrowseFragment.class.getName(),
                        recentBrowsing));
        this.addMenuItems();
        this.items.add(new SideBarSectionItem(this.getString(R.string.side_bar_item_sns)));
        this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_share), R.drawable.sidebar_icon_social,
                "ShareDialog", new Bundle()));
        // The fan-page entry opens ContentActivity with FacebookFragment as its target, plus a
        // nested bundle holding a page address built from DomainSettings.getSenaryKey().
        Bundle navigateToFanPage = new Bundle();
        navigateToFanPage.putString("com.torlanix.extra.targetName", FacebookFragment.class.getName());
        Bundle fanPageUrl = new Bundle();
        fanPageUrl.putString("com.torlanix.extra.url", "http://www.facebook.com/" + DomainSettings.getSenaryKey());
        navigateToFanPage.putBundle("com.torlanix.extra.targetArguments", fanPageUrl);
        this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_fan_page), R.drawable.sidebar_icon_fanspage,
                ContentActivity.class.getName(), navigateToFanPage));

        this.items.add(new LineSideBarItem());
        // The resource entry exists only when the quaternary key is set, so the positions of the
        // settings and CRM entries depend on it.
        if (DomainSettings.hasQuaternaryKey()) {
            this.items.add(new SideBarResourceItem());
        }

        this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_setting), R.drawable.sidebar_icon_setting, BaseMenuActivity.class.getName(),
                new Bundle()));
        this.items.add(new SideBarCrmItem());
        // Set only after the list is built; the badge-count request below hands its result to
        // BadgeCountSubscriber.
        this.preferences = new PreferenceHelper(AppContext.getInstance());
        addSubscription(TorlaNixApiClient.traceSalePageList(2255)
                .subscribe(new BadgeCountSubscriber(this)));
    }

    /**
     * Walks TabTitles.titles in order, so that order decides where each optional group sits; names
     * other than the three checked add nothing.
     */
    private void addMenuItems() {
        for (String s : (ArrayList<String>) TabTitles.titles) {
            if (s.equals(SideBarItemType.Category.name())) {
                this.categoryIndex = this.items.size();
            } else if (s.equals(SideBarItemType.InfoModule.name())) {
                boolean hasModule = false;
                // insertPos is the size before the group. Once entries have been appended, the
                // section header is inserted there so that it leads them. Example: with 12 items
                // and two tag entries added at 12 and 13, the header goes to 12 and the tags move
                // to 13 and 14. When nothing is added, no header is inserted.
                int insertPos = this.items.size();
                if (DomainSettings.hasSecondaryKey()) { //有精選Info才需新增
                    hasModule = true;
                    this.items.add(new SideBarTagItem(InfomoduleType.SECONDARY));
                }
                if (DomainSettings.hasPrimaryKey()) { //有最新消息Info才需新增
                    hasModule = true;
                    this.items.add(new SideBarTagItem(InfomoduleType.PRIMARY));
                }
                if (DomainSettings.hasTertiaryKey()) { //有關於我們Info才需新增
                    hasModule = true;
                    this.items.add(new SideBarTagItem(InfomoduleType.TERTIARY));
                }
                if (DomainSettings.hasSenaryKey()) {//有粉絲團評論
                    hasModule = true;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle.ismodifytitle", true);
                    this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_commnets),
                            R.drawable.sidebar_icon_pageinfo, FanPageFragment.class.getName(), bundle));
                }
                if (hasModule)//有Info才需
                    this.items.add(insertPos, new SideBarSectionItem(this.getString(R.string.side_bar_item_infomodule)));
            } else if (s.equals(SideBarItemType.RetailStore.name())) {
                boolean hasModule = false;
                int insertPos = this.items.size();
                if (DomainSettings.hasDenaryKey()) { //會員集點開關是否需要打開
                    hasModule = true;
                    Bundle rewardPointBundle = new Bundle();
                    rewardPointBundle.putInt("rewardpointFragment.tab.key", 0);
                    this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_reward_point), R.drawable.sidebar_icon_point,
                            RewardPointListFragment.class.getName(), rewardPointBundle));
                }
                // Adds the store-coupon entry under the title that showCouponBadge and the
                // sliding-menu handler search for, followed by the distribution-shop entry.
                if (DomainSettings.hasOctonaryKey()) {
                    hasModule = true;
                    AppContext.getInstance();
                    this.items.add(
                            new SideBarDividerItem("\u9580\u5e02\u512a\u60e0\u5238", R.drawable.sidebar_icon_couponcode, CouponTabFragment.class.getName(),
                                    new Bundle()));
                    this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_distribution_shop), R.drawable.sidebar_icon_location, LocationListFragment.class.getName(), new Bundle()));
                }
                // The denary key is checked a second time so that the beacon entry comes after the
                // store-coupon entries while the reward-point entry stays first.
                if (DomainSettings.hasDenaryKey()) {
                    hasModule = true;
                    this.items.add(new SideBarDividerItem(this.getString(R.string.side_bar_item_qds), R.drawable.sidebar_icon_beacon, BeaconFragment.class.getName(),
                            new Bundle()));
                }
                if (hasModule) //有線下才需
                    this.items.add(insertPos,
                            new SideBarSectionItem(this.getString(R.string.side_bar_item_offline)));
            }
        }
    }

    /**
     * Creates the adapter, gives it the same items list built in onCreate, and attaches the expand
     * and navigation listeners, both of which hold this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.adapter = new SideBarAdapter();
        View view = inflater.inflate(R.layout.fragment_sidebar_2, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.sidebarRecycle);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setBackgroundColor(Color.parseColor("#fafafa"));
        this.recyclerView.setAdapter(adapter);
        this.adapter.items = this.items;
        this.adapter.notifyDataSetChanged();
        this.adapter.chooseListener = new SideBarExpandListener(this);
        this.adapter.navigationListener = new NavigationListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.setScreenName2(getString(R.string.ga_sidebarview));
        // Sticky registration also delivers the latest sticky event of each subscribed type at
        // once; the matching unregister is in onStop.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each request is sent again on every resume while its loaded flag is false. The shop
        // introduction result passes through ShopIntroductionFunc before CategoryListSubscriber
        // receives it.
        if (!shopIntroLoaded) {
            addSubscription(
                    TorlaNixApiClient.getShopIntroduction(2255).flatMap(new ShopIntroductionFunc(this))
                            .subscribe(new CategoryListSubscriber(this)));
        }

        if (!couponListLoaded) {
            addSubscription(TorlaNixApiClient.couponList(2255)
                    .subscribe(new CouponListSubscriber(this)));
        }
        if (!activityListLoaded) {
            addSubscription(TorlaNixApiClient.getActivityList(2255)
                    .subscribe(new ActivityListSubscriber(this)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(SideBarMemberZoneBadgeEvent event) {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * For a member-zone click, ContentHost opens in both branches. MemberzoneSettingFragment is
     * launched on top when the X key is set and the stored member type is empty or Normal, or when
     * the nonary key is set and the type is not LocationVip. The host is refreshed after every
     * click type, including types that match no branch.
     */
    public void onEventMainThread(SideBarLoginClickEvent event) {
        if(event.getClickType().equals(SideBarMenuView.MenuType.Memberzone)){
            // The member type defaults to "" when nothing is stored, so a user with no type falls
            // into the first case whenever the X key is set; comparisons with Normal and
            // LocationVip ignore case.
            if ((DomainSettings.hasKeyX() && this.loginPrefs.preferences.getString("com.login.member.typedef", "").isEmpty())
                    || (DomainSettings.hasKeyX() && this.loginPrefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Normal.value))
                    || (DomainSettings.hasNonaryKey() && !this.loginPrefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.LocationVip.value))) {
                this.navigateTo(ContentHost.class.getName(), new Bundle());
                FragmentActivity activity = this.getActivity();
                ContentRedirectBuilder navigator = new ContentRedirectBuilder();
                navigator.targetClass = MemberzoneSettingFragment.class;
                navigator.action = "com.torlanix.CONTENT_REDIRECT";
                navigator.enterAnim = R.anim.activity_slide_in_right;
                navigator.exitAnim = R.anim.activity_hold;
                navigator.navigate(activity);
            } else {
                this.navigateTo(ContentHost.class.getName(), new Bundle());
            }
        } else if(event.getClickType().equals(SideBarMenuView.MenuType.Fav)) {
            this.navigateTo(TraceSalePageFragment.class.getName(), new Bundle());
        } else if(event.getClickType().equals(SideBarMenuView.MenuType.Message)) {
            this.navigateTo(ShopInfoFragment.class.getName(), new Bundle());
        } else if(event.getClickType().equals(SideBarMenuView.MenuType.Order)) {
            FragmentActivity activity = this.getActivity();
            ContentRedirectBuilder builder = ContentRedirectBuilder.create(HomeWebFragment.class);
            builder.arguments = new Bundle();
            builder.navigate(activity);
        }
        if(getActivity() instanceof Refreshable3) {
            Refreshable3 refreshable3 = (Refreshable3) getActivity();
            refreshable3.refresh();
        }
    }

    /**
     * Clears the whole back stack first, since a null name with POP_BACK_STACK_INCLUSIVE pops
     * every entry. It then creates the target from its class name and shows it in main_content
     * with fade animations.
     */
    final void navigateTo(String fragmentName, Bundle bundle) {
        this.getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragmentName.equals(NewsTabFragment.class.getName())) {
        }

        Fragment fragment = Fragment.instantiate(this.getActivity(), fragmentName, bundle);
        ActionBarDelegate.attachFragment(fragment);
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = fragment;
        navigator.containerId = R.id.main_content;
        navigator.enterAnim = R.anim.ns_fade_in2;
        navigator.exitAnim = R.anim.ns_no_animation;
        navigator.popEnterAnim = R.anim.ns_no_animation2;
        navigator.popExitAnim = R.anim.ns_fade_out2;
        navigator.navigate(this.getActivity());
    }

    /**
     * Handles plain string events. On menu open it clears the badges whose first-download flag is
     * now set and requests the trace count again. A CRM-code event only redraws the list, a trace
     * add or remove requests the count again, and any other string is ignored.
     */
    public void onEventMainThread(String event) {
        int index = -1;
        if (event.equals("onSlidingMenuOpened")) {
            if (this.preferences.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false) && (index = this.sideBarMenu.indexOfFooter()) >= 0) {
                // Only the footer badge is cleared conditionally; the adapter is notified either
                // way.
                if (((SideBarItem) this.items.get(index)).getBadge() != null) {
                    ((SideBarItem) this.items.get(index)).setBadge(null);
                }

                this.adapter.notifyDataSetChanged();
            }

            if (this.preferences.preferences.getBoolean("com.coupon.is.firstdownload.picked", false)) {
                AppContext.getInstance();
                if ((index = this.sideBarMenu.indexOfTitle("\u9580\u5e02\u512a\u60e0\u5238")) >= 0) {
                    ((SideBarItem) this.items.get(index)).setBadge(null);
                }
                this.adapter.notifyDataSetChanged();
            }

            addSubscription(TorlaNixApiClient.traceSalePageList(2255)
                    .subscribe(new BadgeCountSubscriber(this)));
        } else {
            if (event.equals("onOnlineCRMCodeAvailable")) {
                this.adapter.notifyDataSetChanged();
            } else {
                if (event.equals("onTraceItemAddOrRemoveSuccess")) {
                    addSubscription(TorlaNixApiClient.traceSalePageList(2255)
                            .subscribe(new BadgeCountSubscriber(this)));
                }
            }
        }

    }


    /**
     * After an e-coupon is picked, refreshes the host and opens the e-coupon list with tab key 1;
     * navigateTo also clears the back stack.
     */
    public void onEventMainThread(PickECouponSuccessEvent event) {
        if(getActivity() instanceof Refreshable3) {
            Refreshable3 refreshable3 = (Refreshable3) getActivity();
            refreshable3.refresh();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("ecoupontabFragment.tab.key", 1);
        this.navigateTo(ECouponListFragment3.class.getName(), bundle);
    }

}
