package app.ui;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;

/**
 * The parts of an article, album or video that its share texts name.
 */
public final class InfomoduleFields {

    public static String getShopName(InfomoduleCommonDetailDataModel model) {
        // A piece without a shop gives an empty name rather than failing. The title and uuid below
        // are returned without any check.
        return model.Shop != null ? model.Shop.Name : "";
    }

    public static String getTitle(InfomoduleCommonDetailDataModel model) {
        return model.Title;
    }

    public static String getUuid(InfomoduleCommonDetailDataModel model) {
        return model.Uuid;
    }
}
