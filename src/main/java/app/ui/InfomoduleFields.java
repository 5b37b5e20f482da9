package app.ui;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;

/**
 * The parts of an article, album or video that its share texts name.
 */
public final class InfomoduleFields {

    public static String getShopName(InfomoduleCommonDetailDataModel model) {
        return model.Shop != null ? model.Shop.Name : "";
    }

    public static String getTitle(InfomoduleCommonDetailDataModel model) {
        return model.Title;
    }

    /**
     * The module's id, which its ref link (/ref/2255/article/{id} and kin) carries.
     */
    public static int getUuid(InfomoduleCommonDetailDataModel model) {
        return model.Id;
    }
}
