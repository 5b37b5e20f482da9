/*
 * Defines typed list items. The holder itself reports type 2 and carries an int value.
 * GiftViewItem (type 0) holds a picture URL and title. RewardGiftGroup (type 1) holds an index,
 * two flags, an action and a list of reward gifts. The nested classes also expose layout and
 * view-id constants used by GiftListLayout, and StyleableAttrs supplies the attribute array and
 * indexes that MaskImageView reads.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

public class RewardGiftHolder implements TypedListItem {

  public int value;

  public RewardGiftHolder(){
  }

  public RewardGiftHolder(int value){
    this.value = value;
  }

  public int getValue() {

    return value;
  }

  @Override
  public boolean isSelected() {
    return false;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public int getItemType() {
    return 2;
  }

  public static class GiftViewItem implements TypedListItem {

    /**
     * Aliases of view ids inside the gift row layout, looked up by GiftListLayout for each row.
     */
    public static final int salepage_gife_view_pic = R.id.salepage_gife_view_pic;
    public static final int salepage_gife_view_title = R.id.salepage_gife_view_title;

    public String picUrl;
    public String title;

    public GiftViewItem() {
    }

    public GiftViewItem(String picUrl, String title) {
      super();
      this.picUrl = picUrl;
      this.title = title;
    }

    public String getPicUrl() {
      return picUrl;
    }

    public String getTitle() {
      return title;
    }

    @Override
    public boolean isSelected() {
      return false;
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    public int getItemType() {
      return 0;
    }
  }

  public static class RewardGiftGroup implements TypedListItem {

    public static final int fanpage_empty_layout = R.layout.fanpage_empty_layout;
    public static final int salepage_gift_item = R.layout.salepage_gift_item;

    public int index;
    public boolean expanded;
    public boolean selectable;
    public Runnable action;
    public ArrayList<RewardPointGiftList> rewardGifts;

    public RewardGiftGroup(){
    }

    public RewardGiftGroup(@NonNull int index, @NonNull boolean expanded,
        @NonNull boolean selectable, Runnable action,
        ArrayList<RewardPointGiftList> rewardGifts){
      this.index = index;
      this.expanded = expanded;
      this.selectable = selectable;
      this.action = action;
      this.rewardGifts = rewardGifts;
    }

    public int getIndex() {
      return index;
    }

    @Override
    public boolean isSelected() {
      return selectable;
    }

    /**
     * isEmpty reports the expanded flag and isSelected reports selectable, so TypedListItem
     * consumers see these two flags under those names.
     */
    @Override
    public boolean isEmpty() {
      return expanded;
    }

    public Runnable getAction() {
      return action;
    }

    @Override
    public int getItemType() {
      return 1;
    }

  }
  public static final class StyleableAttrs {
    /**
     * Each index constant is its attribute's position in the matching array: maskColor sits at
     * position 2 of MaskImageView, so MaskImageView_maskColor is 2. Reordering an array means
     * updating its indexes.
     */
    public static final int[] NYViewsForeground = {R.attr.ny_views_foreground};
    public static final int[] MaskImageView = {R.attr.maskTitle, R.attr.maskTitleColor, R.attr.maskColor, R.attr.maskIsShow};
    public static final int NYViewsForeground_ny_views_foreground = 0;
    public static final int MaskImageView_maskTitle = 0;
    public static final int MaskImageView_maskTitleColor = 1;
    public static final int MaskImageView_maskColor = 2;
    public static final int MaskImageView_maskIsShow = 3;
  }
}
