package app.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataItemListModel;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataShopModel;

import java.util.ArrayList;

/**
 * A row of an article, album or video page; the view type picks the row's holder in
 * InfomoduleAdapter.
 */
public abstract class InfoModuleItem2 {

    /**
     * Each kind returns its own constant. A new kind needs a number not used here (4, 7 to 11),
     * plus a holder for it in InfomoduleAdapter.
     */
    public abstract int getViewType();

    /**
     * The shop that published the piece.
     */
    public static final class ShopInfo extends InfoModuleItem2 {
        public InfomoduleCommonDetailDataShopModel shop;
        public String backgroundColor;

        @Override
        public final int getViewType() {
            // This value must stay distinct from the other kinds' 7 to 11.
            return 4;
        }
    }

    /**
     * An article: title, date, picture and HTML introduction.
     */
    public static final class ArticleItem extends InfoModuleItem2 {
        public String title;
        public String publishedDate;
        public String imageUrl;
        public String introduction;
        public InfomoduleCommonDetailDataShopModel shop;
        public Activity activity;

        @Override
        public final int getViewType() {
            return 7;
        }
    }

    /**
     * An album: title, date, subtitle and the gallery of pictures, on its background colour.
     */
    public static final class AlbumItem extends InfoModuleItem2 {
        public String title;
        public String publishedDate;
        public String subtitle;
        public ArrayList<String> galleryList;
        public String backgroundColor;
        public InfomoduleCommonDetailDataShopModel shop;
        public Fragment listener;

        @Override
        public final int getViewType() {
            return 8;
        }
    }

    /**
     * A video: title, date, HTML introduction and the clip's link, whose picture plays it.
     */
    public static final class VideoItem extends InfoModuleItem2 {
        public String title;
        public String publishedDate;
        public String introduction;
        public InfomoduleCommonDetailDataShopModel shop;
        public String clipLink;
        public String pictureUrl;
        public String videoName;
        public Activity activity;

        @Override
        public final int getViewType() {
            return 9;
        }
    }

    /**
     * One of the products linked from the piece.
     */
    public static final class DataItem extends InfoModuleItem2 {
        public InfomoduleCommonDetailDataItemListModel model;

        @Override
        public final int getViewType() {
            return 10;
        }
    }

    /**
     * The head of the linked products.
     */
    public static final class Header extends InfoModuleItem2 {
        /**
         * Carries no data; the row is only a heading above the products.
         */
        @Override
        public final int getViewType() {
            return 11;
        }
    }
}
