/*
 * Feeds a RecyclerView side menu from one shared list of SideBarItem objects. getItemViewType
 * turns each item's runtime class into an integer code, onCreateViewHolder turns that code into a
 * layout and a holder class, and onBindViewHolder has the holder fill its row from the item at the
 * bound index. Every holder keeps a reference to the adapter's list and navigation listener, and
 * the expandable kinds also share the adapter's single SideBarChooseItem and ChooseListener.
 * Several holders hide their row on bind with GONE plus a zero layout height, and later restore
 * the height captured when the holder was built. A row hides based on its item's children, a
 * stored auth cookie or a stored CRM code.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.sidebar.SideBarActivity;
import com.torlanix.data.model.sidebar.SideBarChooseItem;

import java.util.List;

/**
 * The items, listener and selectedPosition fields are package-private and have no setters in this
 * class, so they are assigned from elsewhere in the package. getItemCount tolerates a null list,
 * but getItemViewType and every holder's bind index straight into it.
 */
public final class SideBarAdapter extends SideBarAdapter2 {
    /*所有item的集合
    * ViewHolder在onBindViewHolder的時候，會藉由position再最後的items集合裡面拿對應的資料
    * */
    List<SideBarItem> items;
    /**
     * Handed to holders only in their constructors, so replacing this field later does not reach
     * holders that already exist.
     */
    NavigationListener navigationListener;
    /**
     * Passed only to the Expandable, Badge and Category holders. The other holders receive null
     * for it through BaseItemViewHolder.
     */
    ChooseListener chooseListener;
    //紀錄當前item位置
    int selectedPosition = -1;
    //記錄已選取的項目
    private SideBarChooseItem chooseItem = new SideBarChooseItem();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder that onCreateViewHolder returns extends SideBarAdapter2.ViewHolder, so this
        // cast holds for all view types produced here.
        SideBarAdapter2.ViewHolder itemViewHolder = (SideBarAdapter2.ViewHolder) viewHolder;
        itemViewHolder.bind(i);
        // Both branches are needed because a recycled view keeps the selected flag from the row it
        // showed before. Without the else branch, a stale highlight would reappear on scroll.
        if (selectedPosition == i) {
            viewHolder.itemView.setSelected(true);
        } else {
            viewHolder.itemView.setSelected(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The codes come from getItemViewType. Codes 1 (divider) and 8 (unmatched item) have no
        // branch of their own and fall through to the final TextItemViewHolder.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_login_hidden_item, viewGroup, false);
            // This holder gets no list, because its bind looks only at the stored auth cookie, not
            // at the item.
            return new LoginHiddenViewHolder(inflate);
        }
        if (i == 2) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_section_title, viewGroup, false);
            // The lookup for section_title colours that view, while TitleViewHolder casts the
            // inflated root itself, so both refer to the same TextView only when the root is that
            // view.
            TextView titleText = (TextView) inflate.findViewById(R.id.section_title);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(titleText, -7303023, -7303023);
            return new TitleViewHolder(inflate, items);
        }
        if (i == 3) {
            // Codes 3, 5, 6, 10, 11, 12, 13 and the fallback all inflate side_bar_expandable_item.
            // They differ only in the holder class that binds it.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            return new OnlineCrmViewHolder(inflate, items, navigationListener);
        }
        if (i == 4) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_member_item, viewGroup, false);
            return new MemberItemViewHolder(inflate, items, navigationListener);
        }
        if (i == 5) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            return new AuthHiddenViewHolder(inflate, items, navigationListener);
        }
        if (i == 6) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            // Codes 6, 10 and 11 are the only ones given the shared chooseItem and chooseListener,
            // which BaseItemViewHolder.selectChild needs.
            return new ExpandableViewHolder(inflate, items, chooseItem, chooseListener, navigationListener);
        }
        if (i == 7) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_icon_item, viewGroup, false);
            return new IconViewHolder(inflate, items, navigationListener);
        }
        if (i == 9) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_text_item, viewGroup, false);
            return new ItemViewHolder(inflate, items, navigationListener);
        }
        if (i == 10) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            // Code 10 comes from SideBarCategory items, so category rows are bound by
            // BadgeItemViewHolder.
            return new BadgeItemViewHolder(inflate, items, chooseItem, chooseListener, navigationListener);
        }
        if (i == 11) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            // Code 11 comes from SideBarActivity items, so those rows are bound by
            // CategoryItemViewHolder.
            return new CategoryItemViewHolder(inflate, items, chooseItem, chooseListener, navigationListener);
        }
        if (i == 12) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            return new TextItemViewHolder(inflate, items, navigationListener);
        }
        if (i == 13) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
            return new ArticleItemViewHolder(inflate, items, navigationListener);
        }
        // Reached for codes 1 and 8 and for any code without a branch above.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.side_bar_expandable_item, viewGroup, false);
        return new TextItemViewHolder(view, items, navigationListener);
    }

    @Override
    public final int getItemViewType(int i) {
        // The first matching instanceof wins. If one of these item classes extends another, its
        // check must stay above its parent's check, or it will get the parent's code.
        SideBarItem sideBarItem = items.get(i);
        if (sideBarItem instanceof SideBarHeaderItem) {
            return 0;
        }

        if (sideBarItem instanceof SideBarSectionItem) {
            return 2;
        }

        // Dividers get code 1, which onCreateViewHolder has no branch for, so they are drawn with
        // the fallback text holder.
        if (sideBarItem instanceof SideBarDividerItem) {
            return 1;
        }

        if (sideBarItem instanceof SideBarTagItem) {
            return 13;
        }

        if (sideBarItem instanceof LineSideBarItem) {
            return 3;
        }

        if (sideBarItem instanceof SideBarAuthItem) {
            return 4;
        }

        // Two unrelated item classes share code 5 and so the auth-hidden holder.
        if (sideBarItem instanceof SideBarEmptyItem || sideBarItem instanceof SideBarBadgeItem2) {
            return 5;
        }

        if (sideBarItem instanceof SideBarExpandableItem) {
            return 6;
        }

        if (sideBarItem instanceof SideBarCrmItem) {
            return 7;
        }

        if (sideBarItem instanceof SideBarBadgeItem) {
            return 9;
        }

        if (sideBarItem instanceof SideBarCategory) {
            return 10;
        }

        if (sideBarItem instanceof SideBarActivity) {
            return 11;
        }

        if (sideBarItem instanceof SideBarResourceItem) {
            return 12;
        }

        // Any item that matches none of the checks gets 8 and is drawn by the fallback holder.
        return 8;
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so the RecyclerView asks for nothing before a list is
        // set.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Calls setLayoutParams, which requests a new layout, only when the height actually changes.
     * For example, shownHeight 48 over a current 0 resets it, while a current 48 is left alone.
     * The view must already have layout params, which inflating with a parent supplies.
     */
    private static void restoreHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    
    /**
     * Built for code 6. ClickableItemViewHolder's constructor replaces the view's click listener
     * with FlashSaleClickListener, so the SideBarSubItemClickListener here is only stored through
     * setClickListener, not attached to the view.
     */
    public static final class ExpandableViewHolder extends ClickableItemViewHolder {
        List<SideBarItem> items4;
        private final int shownHeight;

        public ExpandableViewHolder(View view, List<SideBarItem> list, SideBarChooseItem sideBarChooseItem, ChooseListener chooseListener, NavigationListener navigationListener2) {
            super(view, list, sideBarChooseItem, chooseListener, navigationListener2);
            this.items4 = list;
            // Read in the constructor, before any bind can set the height to zero, so it holds the
            // inflated layout height that restoreHeight brings back.
            this.shownHeight = view.getLayoutParams().height;
            // selectChild passes itemHolder to onChildrenSelected, so it must point at this
            // holder.
            this.itemHolder = this;
            this.titleView.setSingleLine();
            this.setClickListener(new SideBarSubItemClickListener(this));
        }

        @Override
        public final void bind(int i) {
            // Stays false for items that are not SideBarExpandableItem, which sends them to the
            // branch that shows the arrow.
            boolean isExpand = false;
            // The null and instanceof checks only guard the isAllCouponItems read. Later lines call
            // getNextList() on the same item with no null check.
            if (items4.get(i) != null && items4.get(i) instanceof SideBarExpandableItem) {
                isExpand = ((SideBarExpandableItem) items4.get(i)).isAllCouponItems();
            }
            // GONE is paired with a zero layout height, the same way the other hidden rows are
            // collapsed. A recycled holder that later becomes visible gets its layout height back.
            if (items4.get(i).getNextList().size() == 0) {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
            } else if (isExpand) {
                // The height must be restored before the row is shown, because a holder recycled
                // from a hidden row still carries a zero height.
                restoreHeight(itemView, shownHeight);
                itemView.setVisibility(View.VISIBLE);
                titleView.setText(items4.get(i).getSideBarTitle());
                iconView.setImageResource(items4.get(i).getDrawable());
                // When isAllCouponItems() is true, the row shows without its arrow, but the arrow
                // image is still updated below.
                arrowView.setVisibility(View.GONE);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.tintImage(iconView, -11752116, -26317);
            } else {
                restoreHeight(itemView, shownHeight);
                itemView.setVisibility(View.VISIBLE);
                titleView.setText(items4.get(i).getSideBarTitle());
                iconView.setImageResource(items4.get(i).getDrawable());
                arrowView.setVisibility(View.VISIBLE);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.tintImage(iconView, -11752116, -26317);
            }
            // The arrow image follows getExpend() on the base item. This is separate from the
            // visibility choice above, which uses isAllCouponItems().
            if (items4.get(i).getExpend()) {
                arrowView.setImageResource(R.drawable.ic_expand_arrow_down);
            } else {
                arrowView.setImageResource(R.drawable.icon_right_arrow);
            }
            if (items4.get(i).getBadge() != null) {
                badgeView.setText(items4.get(i).getBadge());
                badgeView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space in the row, unlike the GONE used by the other
                // holders.
                badgeView.setVisibility(View.INVISIBLE);
            }
            // Records the index of the last bind in BaseItemViewHolder's position field.
            position = i;
        }
    }

    
    /**
     * Binds code 9 (SideBarBadgeItem). It extends SideBarAdapter2.ViewHolder directly and finds
     * its own views, but otherwise mirrors BaseItemViewHolder's setup.
     */
    public static final class ItemViewHolder extends SideBarAdapter2.ViewHolder {
        NavigationListener navigationListener;
        List<SideBarItem> items;
        private TextView titleView;
        private ImageView iconView;
        private ImageView arrowView;
        private TextView badgeView;
        /**
         * Index of the item most recently bound. It starts at 0 until the first bind.
         */
        int boundPosition = 0;

        public ItemViewHolder(View view, List<SideBarItem> list, NavigationListener listener) {
            super(view);
            this.items = list;
            iconView = (ImageView) view.findViewById(R.id.sidebar_icon);
            titleView = (TextView) view.findViewById(R.id.sidebar_tv_title);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(titleView, -11752116, -16777216);
            arrowView = (ImageView) view.findViewById(R.id.sidebar_arrow);
            badgeView = (TextView) view.findViewById(R.id.sidebar_tv_badge);
            ViewUtils.applyBadgeStyle(badgeView);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(badgeView, -1, -1);
            titleView.setSingleLine();
            this.navigationListener = listener;
            // The listener gets this holder, so it can reach boundPosition, items and
            // navigationListener.
            view.setOnClickListener(new SideBarItemClickListener(this));
        }

        @Override
        public final void bind(int i) {
            titleView.setText(items.get(i).getSideBarTitle());
            // The item's drawable is set as the background rather than the image. A drawable id of
            // 0 is then replaced by a placeholder.
            iconView.setBackgroundResource(items.get(i).getDrawable());
            if (items.get(i).getDrawable() == 0) {
                iconView.setBackgroundResource(R.drawable.sidebar_icon_placeholder);
                // 4 is View.INVISIBLE, so an item without an icon still keeps the icon's space. 0,
                // used below, is VISIBLE and 8 is GONE.
                iconView.setVisibility(4);
            } else {
                iconView.setVisibility(0);
            }
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setBackgroundColors(iconView, -11752116, -7895161);
            // This holder never shows the arrow, whatever the item's children.
            arrowView.setVisibility(8);
            // Badge text is tested in order: a number, then a PromotionType name, then anything
            // else. For example, "5" shows, "0" and "-2" hide, "FreeGift" shows the gift label,
            // and "NEW" shows as written. Numeric text is tested first, so a digits-only badge
            // never reaches the enum lookup.
            if (items.get(i).getBadge() != null) {
                if (isNumericBadge(i)) {
                    // The badge is parsed a second time here. Only counts above zero are shown.
                    if (Integer.valueOf(Integer.parseInt(items.get(i).getBadge())) > 0) {
                        badgeView.setText(items.get(i).getBadge());
                        badgeView.setVisibility(0);
                        ViewUtils.applyBadgeStyle(badgeView);
                    } else {
                        badgeView.setVisibility(8);
                    }
                } else if (isPromotionBadge(i)) {
                    // Reached only after isPromotionBadge succeeded, so this valueOf cannot throw.
                    PromotionType promotion = PromotionType.valueOf(items.get(i).getBadge());
                    switch (promotion) {
                        case None:
                            badgeView.setVisibility(8);
                            break;

                        case Promotion:
                            AppContext.getAppResources();
                            badgeView.setText("\u6298\u6263");
                            badgeView.setVisibility(0);
                            ViewUtils.applyBadgeStyle(badgeView);
                            break;

                        case PromotionAndFreeGift:
                            AppContext.getAppResources();
                            badgeView.setText("\u6298+\u8d08");
                            badgeView.setVisibility(0);
                            // The two gift cases set a drawable background instead of calling
                            // applyBadgeStyle as the other shown cases do.
                            badgeView.setBackgroundResource(R.drawable.bg_sidebar_badge_promotion_free_gift);
                            break;

                        case FreeGift:
                            AppContext.getAppResources();
                            badgeView.setText("\u8d08\u54c1");
                            badgeView.setVisibility(0);
                            badgeView.setBackgroundResource(R.drawable.bg_sidebar_badge_free_gift);
                            break;

                        // For any other constant the badge view keeps whatever visibility and text
                        // the previous bind left on it.
                        default:
                            break;
                    }
                } else {
                    badgeView.setText(items.get(i).getBadge());
                    badgeView.setVisibility(0);
                    ViewUtils.applyBadgeStyle(badgeView);
                }
            } else {
                badgeView.setVisibility(8);
            }
            boundPosition = i;
        }

        /**
         * Enum valueOf needs the exact constant name, case included, so "Promotion" matches but
         * "promotion" does not. The caller has already ruled out a null badge, which valueOf would
         * reject with a NullPointerException that this catch does not handle.
         */
        private boolean isPromotionBadge(int position) {
            try {
                PromotionType.valueOf(items.get(position).getBadge());
            } catch (IllegalArgumentException e) {
                return false;
            }
            return true;
        }

        /**
         * Returns true only when Integer.parseInt accepts the whole string. Text with spaces,
         * decimals, or values beyond int range such as "3000000000" counts as not numeric and
         * falls through to the later checks. "+3" and "007" count as numeric.
         */
        private boolean isNumericBadge(int position) {
            Integer numeric = null;
            try {
                numeric = Integer.parseInt(items.get(position).getBadge());
            } catch (NumberFormatException e) {
                new StringBuilder("isNumber failed").append(e);
            }
            return numeric != null;
        }
    }

    
    /**
     * Binds code 12 and every fallback code, and is the base for the article and auth-hidden
     * holders. It passes null chooseItem and chooseListener, so selectChild cannot be used from
     * it.
     */
    public static class TextItemViewHolder extends BaseItemViewHolder {
        List<SideBarItem> items2;
        int boundPosition = 0;

        public TextItemViewHolder(View view, List<SideBarItem> list, NavigationListener listener) {
            super(view, list, null, null, listener);
            this.items2 = list;
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(titleView, -11752116, -16777216);
            // Set for the same reason as in the other holders: selectChild and click listeners
            // built with this holder read itemHolder.
            this.itemHolder = this;
            this.titleView.setSingleLine();
            // Replaces the SideBarGroupClickListener that BaseItemViewHolder's constructor
            // attached, because a view keeps only its last click listener.
            view.setOnClickListener(new SideBarNavClickListener(this));
        }

        @Override
        public void bind(int i) {
            titleView.setText(items2.get(i).getSideBarTitle());
            iconView.setImageResource(items2.get(i).getDrawable());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(iconView, -11752116, -7895161);
            // The arrow shows only when the item has at least one child. A null child list is
            // treated the same as an empty one.
            if (items2.get(i).getNextList() == null || items2.get(i).getNextList().size() <= 0) {
                arrowView.setVisibility(8);
            } else {
                arrowView.setVisibility(0);
            }
            // Unlike ItemViewHolder, this holder does no PromotionType lookup. Any non-numeric
            // badge, "FreeGift" included, shows as raw text.
            if (items2.get(i).getBadge() != null) {
                if (isNumericBadge(i)) {
                    if (Integer.valueOf(Integer.parseInt(items2.get(i).getBadge())) > 0) {
                        badgeView.setText(items2.get(i).getBadge());
                        badgeView.setVisibility(0);
                    } else {
                        badgeView.setVisibility(8);
                    }
                } else {
                    badgeView.setText(items2.get(i).getBadge());
                    badgeView.setVisibility(0);
                }
            } else {
                badgeView.setVisibility(8);
            }
            this.boundPosition = i;
        }

        private boolean isNumericBadge(int position) {
            Integer numeric = null;
            try {
                numeric = Integer.parseInt(items2.get(position).getBadge());
            } catch (NumberFormatException e) {
                new StringBuilder("isNumber failed").append(e);
            }
            return numeric != null;
        }
    }

    
    /**
     * Binds code 13 (SideBarTagItem). It keeps the parent's text binding and adds a content
     * description chosen by module type.
     */
    public static final class ArticleItemViewHolder extends TextItemViewHolder {
        private List<SideBarItem> items8;

        public ArticleItemViewHolder(View view, List<SideBarItem> list, NavigationListener listener) {
            super(view, list, listener);
            this.items8 = list;
        }

        @Override
        public final void bind(int i) {
            super.bind(i);
            // Starts empty and is applied on every bind, so a recycled row loses the description
            // of the item it showed before. Tag items of any other module type, and non-tag items,
            // get the empty value.
            String description = "";
            SideBarItem sideBarItem = items8.get(i);
            if (sideBarItem instanceof SideBarTagItem) {
                if (InfomoduleType.ARTICLE.equals(((SideBarTagItem) sideBarItem).infoModuleType)) {
                    AppContext.getInstance();
                    description = "sidebar_article";
                } else if (InfomoduleType.ALBUM.equals(((SideBarTagItem) sideBarItem).infoModuleType)) {
                    AppContext.getInstance();
                    description = "sidebar_album";
                } else if (InfomoduleType.VIDEO.equals(((SideBarTagItem) sideBarItem).infoModuleType)) {
                    AppContext.getInstance();
                    description = "sidebar_video";
                }
            }
            ContentDescriptionUtils.setDescription(itemView, description);
        }
    }

    
    /**
     * Binds code 3 (LineSideBarItem). The row shows only while a non-empty CRM code is stored in
     * shared preferences.
     */
    public static final class OnlineCrmViewHolder extends BaseItemViewHolder {
        int boundPosition = 0;
        List<SideBarItem> items5;
        private final int shownHeight;

        public OnlineCrmViewHolder(View view, List<SideBarItem> list, NavigationListener listener) {
            super(view, list, null, null, listener);
            this.items5 = list;
            // Captured before any bind can zero the height, so restoreHeight can bring the row
            // back later.
            this.shownHeight = view.getLayoutParams().height;
            this.titleView.setSingleLine();
            view.setOnClickListener(new SideBarItemEventListener(this));
        }

        @Override
        public final void bind(int i) {
            titleView.setText(items5.get(i).getSideBarTitle());
            iconView.setImageResource(items5.get(i).getDrawable());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(iconView, -11752116, -7895161);
            // Mode 0 is Context.MODE_PRIVATE. The preference is read again on every bind, so a
            // code saved or cleared elsewhere takes effect the next time the row is bound.
            SharedPreferences sharedPreferences = itemView.getContext().getSharedPreferences("com.torlanix.shared.preference", 0);
            String string = sharedPreferences.getString("com.torlanix.shop.onlineCRMCode", null);
            // Both a missing value and an empty string hide the row.
            if (string != null && !"".equals(string)) {
                restoreHeight(itemView, shownHeight);
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
            }
            boundPosition = i;
        }
    }

    
    /**
     * Binds code 4 (SideBarAuthItem). One row switches between a not-logged-in view and the member
     * menu view.
     */
    public static final class MemberItemViewHolder extends BaseItemViewHolder {
        List<SideBarItem> items6;
        private View notLoggedInView;
        private SideBarMenuView memberView;
        int boundPosition = 0;

        public MemberItemViewHolder(View view, List<SideBarItem> list, NavigationListener listener) {
            super(view, list, null, null, listener);
            this.notLoggedInView = view.findViewById(R.id.sidebar_member_not_login);
            this.memberView = (SideBarMenuView) view.findViewById(R.id.view_sidebar_menubar);
            this.items6 = list;
            this.titleView.setSingleLine();
            view.setOnClickListener(new SideBarMemberClickListener(this));
        }

        @Override
        public final void bind(int i) {
            titleView.setText(items6.get(i).getSideBarTitle());
            iconView.setImageResource(items6.get(i).getDrawable());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(iconView, -11752116, -7895161);
            // Any stored auth value that is not null counts as logged in, an empty string
            // included.
            boolean isLoggedIn = ContextHolder.getInstance(itemView.getContext()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null;
            if (isLoggedIn) {
                notLoggedInView.setVisibility(View.GONE);
                memberView.setVisibility(View.VISIBLE);
                // In the condition below, && binds tighter than ||, so it is three alternatives.
                // For example, with hasKeyX() true and an empty member type, the second
                // alternative holds and the hint shows. With only hasNonaryKey() true and a type
                // equal to LocationVip's value in any case, all three fail and the hint hides.
                SideBarMenuView menuView = memberView;
                // The hint shows for members who are not yet at the program's VIP level
                if (DomainSettings.hasNonaryKey()
                        && !menuView.memberStore.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.LocationVip.value)
                        || DomainSettings.hasKeyX() && menuView.memberStore.preferences.getString("com.login.member.typedef", "").isEmpty()
                        || DomainSettings.hasKeyX()
                        && menuView.memberStore.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Normal.value)) {
                    menuView.memberTypeHintView.setVisibility(View.VISIBLE);
                } else {
                    menuView.memberTypeHintView.setVisibility(View.GONE);
                }
                // The name is written only when both type and full name are stored. Otherwise
                // memberNameView keeps whatever text it had before.
                if ((DomainSettings.hasNonaryKey() || DomainSettings.hasKeyX())
                        && !menuView.memberStore.preferences.getString("com.login.member.typedef", "").isEmpty()
                        && !menuView.memberStore.preferences.getString("com.login.member.fullname", "").isEmpty()) {
                    // The gender is stored as a long and narrowed to int. When it is missing, the
                    // default -1 is passed to getGenderTitle.
                    menuView.memberNameView.setText(SideBarMenuView.getGenderTitle((int) menuView.memberStore.preferences.getLong("com.login.member.gender", -1L))
                            + menuView.memberStore.preferences.getString("com.login.member.fullname", ""));
                }
                // The favourites badge comes from the item at the index indexOfDivider returns,
                // not from the item bound to this row.
                SideBarPositionFinder sideBarPositionFinder = new SideBarPositionFinder(items6);
                int dividerIndex = sideBarPositionFinder.indexOfDivider();
                memberView.setFavBadge(items6.get(dividerIndex).getBadge());
            } else {
                // When logged out, memberView is only hidden. Its hint, name and badge are left as
                // the last logged-in bind set them.
                notLoggedInView.setVisibility(View.VISIBLE);
                memberView.setVisibility(View.GONE);
            }
            boundPosition = i;
        }
    }

    
    /**
     * Binds code 11 (SideBarActivity). It shows title, icon and the arrow state, and leaves the
     * badge untouched.
     */
    public static final class CategoryItemViewHolder extends BaseItemViewHolder {
        private List<SideBarItem> items7;

        public CategoryItemViewHolder(View view, List<SideBarItem> list, SideBarChooseItem sideBarChooseItem, ChooseListener chooseListener, NavigationListener navigationListener2) {
            super(view, list, sideBarChooseItem, chooseListener, navigationListener2);
            this.items7 = list;
            this.itemHolder = this;
            this.titleView.setSingleLine();
            // setClickListener only stores this listener. The view keeps the
            // SideBarGroupClickListener that BaseItemViewHolder attached.
            setClickListener(new LatestEventClickListener(this));
        }

        @Override
        public final void bind(int i) {
            titleView.setText(items7.get(i).getSideBarTitle());
            iconView.setImageResource(items7.get(i).getDrawable());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(iconView, -11752116, -7895161);
            // The arrow shows only when there are children, and getExpend() below picks which
            // arrow image is drawn.
            if (items7.get(i).getNextList() == null || items7.get(i).getNextList().size() <= 0) {
                arrowView.setVisibility(8);
            } else {
                arrowView.setVisibility(0);
            }
            if (items7.get(i).getExpend()) {
                arrowView.setImageResource(R.drawable.ic_expand_arrow_down);
            } else {
                arrowView.setImageResource(R.drawable.icon_right_arrow);
            }
            position = i;
        }
    }

    
    /**
     * Binds code 0 (SideBarHeaderItem). The row shows only while no auth value is stored, and the
     * bound index is not used.
     */
    public static final class LoginHiddenViewHolder extends SideBarAdapter2.ViewHolder {
        private final int shownHeight;

        public LoginHiddenViewHolder(View view) {
            super(view);
            // Read before any bind can zero it, so a logout followed by a rebind can restore the
            // row's full height.
            this.shownHeight = view.getLayoutParams().height;
        }

        @Override
        public final void bind(int i) {
            if (ContextHolder.getInstance(itemView.getContext()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null) {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
                // Returns early so the restore below never undoes the collapse.
                return;
            }
            restoreHeight(itemView, shownHeight);
            itemView.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * Binds code 2 (SideBarSectionItem). It casts the inflated root to TextView, so the
     * section-title layout's root must be a TextView or creation throws ClassCastException.
     */
    public static final class TitleViewHolder extends SideBarAdapter2.ViewHolder {
        private TextView titleView;
        private List<SideBarItem> items;

        public TitleViewHolder(View view, List<SideBarItem> list) {
            super(view);
            this.titleView = (TextView) view;
            this.items = list;
        }

        @Override
        public final void bind(int i) {
            titleView.setText(items.get(i).getSideBarTitle());
        }
    }

    
    /**
     * Binds code 7 (SideBarCrmItem). The row is an icon only, and the navigation listener goes
     * straight to the click listener instead of being stored.
     */
    public static final class IconViewHolder extends SideBarAdapter2.ViewHolder {
        List<SideBarItem> items;
        private ImageView iconView;
        int boundPosition;

        public IconViewHolder(View view, List<SideBarItem> list, NavigationListener navigationListener) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.side_bar_icon);
            this.items = list;
            view.setOnClickListener(new SideBarAuxClickListener(this, navigationListener));
        }

        @Override
        public final void bind(int i) {
            boundPosition = i;
            iconView.setImageResource(items.get(i).getDrawable());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(iconView, -11752116, -7895161);
        }
    }

    
    /**
     * Binds code 5 (SideBarEmptyItem or SideBarBadgeItem2). The row is drawn like a text item but
     * hides entirely while an auth value is stored.
     */
    public static final class AuthHiddenViewHolder extends TextItemViewHolder {
        private final int shownHeight;

        public AuthHiddenViewHolder(View view, List<SideBarItem> list, NavigationListener listener) {
            super(view, list, listener);
            this.shownHeight = view.getLayoutParams().height;
        }

        @Override
        public final void bind(int i) {
            // The parent bind runs first, so text, icon, arrow and badge are current before the
            // visibility choice. A logout and rebind then shows correct content.
            super.bind(i);
            if (ContextHolder.getInstance(itemView.getContext()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null) {
                itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
                return;
            }
            restoreHeight(itemView, shownHeight);
            itemView.setVisibility(View.VISIBLE);
        }
    }

    
    /**
     * Binds code 10 (SideBarCategory). It adds arrow state and the same three-way badge reading as
     * ItemViewHolder, and numbers each category for accessibility.
     */
    public static final class BadgeItemViewHolder extends BaseItemViewHolder {
        int boundPosition = 0;
        private int firstChildPosition = 0;
        List<SideBarItem> items3;

        public BadgeItemViewHolder(View view, List<SideBarItem> list, SideBarChooseItem sideBarChooseItem, ChooseListener chooseListener, NavigationListener navigationListener2) {
            super(view, list, sideBarChooseItem, chooseListener, navigationListener2);
            this.items3 = list;
            this.itemHolder = this;
            this.titleView.setSingleLine();
            this.setClickListener(new SideBarChildClickListener(this));
            // Finds the index of the first SideBarCategory, once, at construction. With no
            // category the offset stays 0. If the list changes later, the offset is not
            // recomputed.
            for (int i = 0; i < items3.size(); i++) {
                if (items3.get(i) instanceof SideBarCategory) {
                    firstChildPosition = i;
                    break;
                }
            }
        }

        @Override
        public final void bind(int i) {
            // The description index counts from the first category. For example, with the first
            // category at index 5, binding index 7 gives 2.
            ContentDescriptionUtils.setSidebarCategoryDescription(itemView, i - firstChildPosition);
            titleView.setText(items3.get(i).getSideBarTitle());
            iconView.setImageResource(items3.get(i).getDrawable());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(iconView, -11752116, -7895161);
            if (items3.get(i).getNextList() == null || items3.get(i).getNextList().size() <= 0) {
                arrowView.setVisibility(8);
            } else {
                arrowView.setVisibility(0);
            }
            if (items3.get(i).getExpend()) {
                arrowView.setImageResource(R.drawable.ic_expand_arrow_down);
            } else {
                arrowView.setImageResource(R.drawable.icon_right_arrow);
            }
            if (items3.get(i).getBadge() != null) {
                if (isNumericBadge(i)) {
                    if (Integer.valueOf(Integer.parseInt(items3.get(i).getBadge())) > 0) {
                        badgeView.setText(items3.get(i).getBadge());
                        badgeView.setVisibility(View.VISIBLE);
                        ViewUtils.applyBadgeStyle(badgeView);
                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                } else if (isPromotionBadge(i)) {
                    PromotionType promotionType = PromotionType.valueOf(items3.get(i).getBadge());
                    switch (promotionType) {
                        case None:
                            badgeView.setVisibility(View.GONE);
                            break;

                        case Promotion:
                            AppContext.getAppResources();
                            badgeView.setText("\u6298\u6263");
                            badgeView.setVisibility(View.VISIBLE);
                            ViewUtils.applyBadgeStyle(badgeView);
                            break;

                        case PromotionAndFreeGift:
                            AppContext.getAppResources();
                            badgeView.setText("\u6298+\u8d08");
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setBackgroundResource(R.drawable.bg_sidebar_badge_promotion_free_gift);
                            break;

                        case FreeGift:
                            AppContext.getAppResources();
                            badgeView.setText("\u8d08\u54c1");
                            badgeView.setVisibility(View.VISIBLE);
                            badgeView.setBackgroundResource(R.drawable.bg_sidebar_badge_free_gift);
                            break;

                        default:
                            break;
                    }
                } else {
                    badgeView.setText(items3.get(i).getBadge());
                    badgeView.setVisibility(View.VISIBLE);
                    ViewUtils.applyBadgeStyle(badgeView);
                }
            } else {
                badgeView.setVisibility(View.GONE);
            }
            boundPosition = i;
            // Both fields get the index: position is the BaseItemViewHolder field, and
            // boundPosition is this class's own.
            position = i;
        }

        private boolean isPromotionBadge(int position) {
            try {
                PromotionType.valueOf(items3.get(position).getBadge());
            } catch (IllegalArgumentException e) {
                return false;
            }
            return true;
        }

        private boolean isNumericBadge(int position) {
            Integer numeric = null;
            try {
                numeric = Integer.parseInt(items3.get(position).getBadge());
            } catch (NumberFormatException e) {
                new StringBuilder("isNumber failed").append(e);
            }
            return numeric != null;
        }
    }

    
    /**
     * Shared base for most text rows. It holds the common views, listeners, the shared chooseItem
     * and the holder reference used by selectChild. Subclasses set titles, icons and badges in
     * their own bind.
     */
    public static class BaseItemViewHolder extends SideBarAdapter2.ViewHolder {
        protected ChooseListener chooseListener;
        public List<SideBarItem> items;
        protected TextView titleView;
        protected ImageView iconView;
        protected ImageView arrowView;
        protected TextView badgeView;
        protected View.OnClickListener clickListener;
        protected int position;
        public NavigationListener navigationListener;
        /**
         * This initial instance is overwritten in the constructor by the argument, which is null
         * for holders that pass null.
         */
        public SideBarChooseItem chooseItem = new SideBarChooseItem();
        /**
         * Stays null unless a subclass constructor assigns it, as the Expandable, Text, Category
         * and Badge holders do.
         */
        protected BaseItemViewHolder itemHolder;

        public BaseItemViewHolder(View view, List<SideBarItem> list, SideBarChooseItem sideBarChooseItem, ChooseListener chooseListener, NavigationListener listener) {
            super(view);
            this.items = list;
            this.chooseItem = sideBarChooseItem;
            this.chooseListener = chooseListener;
            this.navigationListener = listener;
            this.iconView = (ImageView) view.findViewById(R.id.sidebar_icon);
            this.titleView = (TextView) view.findViewById(R.id.sidebar_tv_title);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(titleView, -11752116, -16777216);
            arrowView = (ImageView) view.findViewById(R.id.sidebar_arrow);
            badgeView = (TextView) view.findViewById(R.id.sidebar_tv_badge);
            ViewUtils.applyBadgeStyle(badgeView);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(badgeView, -1, -1);
            // Attached first so every row has a click listener. Subclass constructors that call
            // setOnClickListener afterwards replace it.
            view.setOnClickListener(new SideBarGroupClickListener(this));
        }

        /**
         * Notifies the expansion of item i with its child count, saves i2 as the choice, then
         * hands i2's children and this holder's itemHolder to the listener. It needs a non-null
         * chooseListener and chooseItem and a non-null child list at both indices. Only holders
         * built with the shared chooseItem and listener meet those conditions.
         */
        protected final void selectChild(int i, int i2) {
            chooseListener.onItemExpanded(i, items.get(i).getNextList().size());
            chooseItem.saveChoose(i2);
            chooseListener.onChildrenSelected(i2, items.get(i2).getNextList(), itemHolder);
        }

        /**
         * Only stores the listener in clickListener. It does not attach it to the view.
         */
        public final void setClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
        }

        @Override
        public void bind(int i) {
        }
    }

    /**
     * Only adds a FlashSaleClickListener, which replaces the base class's group listener on the
     * view.
     */
    public static class ClickableItemViewHolder extends BaseItemViewHolder {
        public ClickableItemViewHolder(View view, List<SideBarItem> list, SideBarChooseItem sideBarChooseItem, ChooseListener chooseListener, NavigationListener navigationListener) {
            super(view, list, sideBarChooseItem, chooseListener, navigationListener);
            view.setOnClickListener(new FlashSaleClickListener(this));
        }
    }

    
    /**
     * selectChild is the caller shown: onItemExpanded gets a parent index and its child count, and
     * onChildrenSelected gets the chosen index, its children and the holder.
     */
    public interface ChooseListener {
        void onChildrenSelected(int i, List<? extends SideBarItem> list, RecyclerView.ViewHolder viewHolder);

        void onItemExpanded(int i, int i2);
    }

    
    /**
     * Handed to the holders and to their click listeners. Its arguments are whatever those
     * listeners pass.
     */
    public interface NavigationListener {
        void navigate(String str, Bundle bundle, int i);
    }
}
