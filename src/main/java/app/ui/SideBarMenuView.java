/*
 * Compound header for the side bar. It inflates its layout into itself, tints its icons, badge,
 * labels and separator with fixed colors, and picks the account entry label from DomainSettings.
 * It also wires the header and four entries to listeners that post a SideBarLoginClickEvent on the
 * default EventBus. setFavBadge shows or hides the badge from a numeric string, and getGenderTitle
 * maps a gender code to a name prefix. All three constructors run the same initViews, so each
 * inflation path ends with the same views and listeners.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SideBarMenuView extends LinearLayout {
   private BadgeView badgeView;
   /**
    * Package-visible fields set in initViews; memberStore is built from this view's context.
    */
   LoginPrefs memberStore;
   ImageView avatarView;
   TextView memberNameView;
   TextView memberTypeHintView;

   public SideBarMenuView(Context context) {
      super(context);
      this.initViews();
   }

   public SideBarMenuView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews();
   }

   public SideBarMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initViews();
   }

   private void initViews() {
      Context context = this.getContext();
      this.memberStore = new LoginPrefs(context);
      // Inflating with this view as the parent attaches the layout's views to this LinearLayout,
      // so root is this view itself.
      View root = LayoutInflater.from(this.getContext()).inflate(R.layout.side_bar_menu_view, this);
      this.badgeView = (BadgeView)root.findViewById(R.id.side_bar_badge);
      this.memberNameView = (TextView)root.findViewById(R.id.side_bar_name);
      this.memberTypeHintView = (TextView)root.findViewById(R.id.side_bar_member_type_hint);
      ImageView firstIcon = (ImageView)root.findViewById(R.id.side_bar_first_icon);
      ImageView secondIcon = (ImageView)root.findViewById(R.id.side_bar_second_icon);
      TextView firstLabel = (TextView)root.findViewById(R.id.side_bar_first_label);
      TextView secondLabel = (TextView)root.findViewById(R.id.side_bar_second_label);
      TextView thirdLabel = (TextView)root.findViewById(R.id.side_bar_third_label);
      View separator = root.findViewById(R.id.side_bar_separator);
      AppContext.getAppResources();
      AppContext.getAppResources();
      // The same color integer is passed as both color arguments, so each icon gets one fixed
      // tint; the labels and separator below share a second fixed color.
      ViewUtils.tintImage(firstIcon, -13272779, -13272779);
      AppContext.getAppResources();
      AppContext.getAppResources();
      ViewUtils.tintImage(secondIcon, -13272779, -13272779);
      Drawable badgeDrawable = this.getResources().getDrawable(R.drawable.icon_sidebar_message_badge);
      AppContext.getAppResources();
      AppContext.getAppResources();
      // The tinted drawable replaces the loaded one before BadgeView receives it.
      badgeDrawable = ViewUtils.tintDrawable(badgeDrawable, -13272779, -13272779);
      this.badgeView.setBadgeImageViewDrawable(badgeDrawable);
      AppContext.getAppResources();
      AppContext.getAppResources();
      ViewUtils.setTextColors(firstLabel, -11752116, -11752116);
      AppContext.getAppResources();
      AppContext.getAppResources();
      ViewUtils.setTextColors(secondLabel, -11752116, -11752116);
      AppContext.getAppResources();
      AppContext.getAppResources();
      ViewUtils.setTextColors(thirdLabel, -11752116, -11752116);
      AppContext.getAppResources();
      AppContext.getAppResources();
      ViewUtils.setBackgroundColors(separator, -11752116, -11752116);
      TextView entryLabel = (TextView)root.findViewById(R.id.side_bar_entry_label);
      // If neither DomainSettings flag is set, the label gets the account wording; if either flag
      // is set, it gets the member-zone wording.
      if(!DomainSettings.hasNonaryKey() && !DomainSettings.hasKeyX()) {
         this.getResources();
         entryLabel.setText("進入我的帳戶");
      } else {
         this.getResources();
         entryLabel.setText("進入會員專區");
      }

      this.avatarView = (ImageView)root.findViewById(R.id.side_bar_avatar);
      View header = root.findViewById(R.id.side_bar_header);
      AppContext.getAppResources();
      ViewUtils.setViewColorById(header, R.id.theme_side_bar_header, -11752116);
      // The header and the member-zone entry both post a Memberzone event; the message, order and
      // favorites entries each post their own menu type.
      header.setOnClickListener(new MessageClickListener(this));
      root.findViewById(R.id.side_bar_message_entry).setOnClickListener(new MessageClickListener2(this));
      root.findViewById(R.id.side_bar_member_zone_entry).setOnClickListener(new MemberZoneEntryClickListener(this));
      root.findViewById(R.id.side_bar_order_entry).setOnClickListener(new OrderClickListener(this));
      root.findViewById(R.id.side_bar_fav_entry).setOnClickListener(new FavClickListener(this));
   }

   /**
    * Maps 1 to "Mr. " and 2 to "Ms. ", with a trailing space so the result can go directly before
    * a name; 0 and every other code give an empty string.
    */
   static String getGenderTitle(int gender) {
      switch(gender) {
      case 0:
         return "";
      case 1:
         return "Mr. ";
      case 2:
         return "Ms. ";
      default:
         return "";
      }
   }

   /**
    * Shows the badge only when the text parses as a positive integer, so "3" shows 3. For "0",
    * "-2", non-numeric text or null, count stays null or is not positive, and the badge is set
    * invisible (4 is View.INVISIBLE) while keeping its layout space.
    */
   public void setFavBadge(String badge) {
      Integer count = null;

      try {
         count = Integer.parseInt(badge);
      } catch (NumberFormatException e) {
         new StringBuilder("NumberFormatException ").append(e);
      }

      if(count != null && count.intValue() > 0) {
         this.badgeView.setBadge(badge);
      } else {
         this.badgeView.setBadgeVisibility(4);
      }

   }

   /**
    * Menu kinds carried by SideBarLoginClickEvent to tell which entry was tapped.
    */
   public static enum MenuType {
      Message,
      Fav,
      Memberzone,
      Order;
   }
}
