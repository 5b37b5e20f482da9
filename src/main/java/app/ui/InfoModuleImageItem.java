/*
 * Wraps an info-module item as an ImageItem of type 0.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;

public final class InfoModuleImageItem<T extends InfoModuleItemOfficial> implements ImageItem {
    public InfoModuleItemOfficial item;
    private String label;

    public InfoModuleImageItem(T item, String label) {
        this.item = item;
        this.label = label;
    }

    @Override
    public final String getImageUrl() {
        // For the IMAGE type the stored address gets an http: prefix, so a value starting with //
        // becomes a full http address; other types pass unchanged.
        if (item.InfoModuleTypeDesc.equals(InfomoduleType.IMAGE.name())) {
            return "http:" + item.MainPicURL;
        } else {
            return item.MainPicURL;
        }
    }

    @Override
    public final Object getData() {
        return item;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
