/*
 * Common read-only view over several content-item models, so list code can show titles, images and
 * links without knowing the source type. Each of the five nested wrappers holds one model and maps
 * its fields onto the seven getters; where a source has no matching field, the getter returns an
 * empty string. Nothing is copied: each getter reads the wrapped model at call time, so later
 * changes to the model show through, and null fields of directly read models reach the caller as
 * null.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleData;
import com.torlanix.data.model.infomodule.InfomoduleCommonDataListitemModel;
import com.torlanix.data.model.infomodule.videolist.InfomoduleGetVideoListDataListitemModel;
import com.torlanix.data.model.php.PhpInfomoduleItem;

public interface InfoItem {

    /**
     * Wraps a common list-item model. It has no date or link, so both read as empty strings.
     */
    final class CommonListItemModelWrapper implements InfoItem {
        private InfomoduleCommonDataListitemModel model;

        public CommonListItemModelWrapper(InfomoduleCommonDataListitemModel infomoduleCommonDataListitemModel) {
            this.model = infomoduleCommonDataListitemModel;
        }

        @Override
        public final String getTitle() {
            return this.model.Title;
        }

        @Override
        public final String getSubtitle() {
            return this.model.Subtitle;
        }

        @Override
        public final String getPublishedDate() {
            return "";
        }

        @Override
        public final String getType() {
            return this.model.Type;
        }

        @Override
        public final String getLink() {
            return "";
        }

        @Override
        public final String getImageUrl() {
            return this.model.ImageUrl;
        }

        @Override
        public final int getId() {
            return this.model.Id;
        }
    }

    /**
     * Uses the same field mapping as CommonListItemModelWrapper over the same model type, so the
     * two return identical values for one model.
     */
    final class CommonListItemWrapper implements InfoItem {
        private InfomoduleCommonDataListitemModel model;

        public CommonListItemWrapper(InfomoduleCommonDataListitemModel infomoduleCommonDataListitemModel) {
            this.model = infomoduleCommonDataListitemModel;
        }

        @Override
        public final String getTitle() {
            return this.model.Title;
        }

        @Override
        public final String getSubtitle() {
            return this.model.Subtitle;
        }

        @Override
        public final String getPublishedDate() {
            return "";
        }

        @Override
        public final String getType() {
            return this.model.Type;
        }

        @Override
        public final String getLink() {
            return "";
        }

        @Override
        public final String getImageUrl() {
            return this.model.ImageUrl;
        }

        @Override
        public final int getId() {
            return this.model.Id;
        }
    }

    /**
     * Wraps InfoModuleData through its getters, and is the only wrapper with a real published
     * date. The link comes from the firm URL, the image from the cover image URL and the id from
     * the pub content id.
     */
    final class InfoModuleDataItem implements InfoItem {
        private InfoModuleData data;

        public InfoModuleDataItem(InfoModuleData infoModuleData) {
            this.data = infoModuleData;
        }

        @Override
        public final String getTitle() {
            return this.data.getTitle();
        }

        @Override
        public final String getSubtitle() {
            return this.data.getSubtitle();
        }

        @Override
        public final String getPublishedDate() {
            return this.data.getPublishedDate();
        }

        @Override
        public final String getType() {
            return this.data.getType();
        }

        @Override
        public final String getLink() {
            return this.data.getFirmUrl();
        }

        @Override
        public final String getImageUrl() {
            return this.data.getCoverImageUrl();
        }

        @Override
        public final int getId() {
            return this.data.getPubContentId();
        }
    }

    /**
     * Wraps a PHP-sourced item. The link is its clip link, the image URL getter returns the item's
     * uuid field as it stands, and the published date is empty.
     */
    final class PhpInfomoduleItemWrapper implements InfoItem {
        private PhpInfomoduleItem item;

        public PhpInfomoduleItemWrapper(PhpInfomoduleItem phpInfomoduleItem) {
            this.item = phpInfomoduleItem;
        }

        @Override
        public final String getTitle() {
            return this.item.title;
        }

        @Override
        public final String getSubtitle() {
            return this.item.subtitle;
        }

        @Override
        public final String getPublishedDate() {
            return "";
        }

        @Override
        public final String getType() {
            return this.item.type;
        }

        @Override
        public final String getLink() {
            return this.item.cliplink;
        }

        @Override
        public final String getImageUrl() {
            return this.item.uuid;
        }

        @Override
        public final int getId() {
            return this.item.id;
        }
    }

    /**
     * Wraps a video list item. The link is its clip link, while the image URL and published date
     * are empty strings.
     */
    final class VideoListItemWrapper implements InfoItem {
        private InfomoduleGetVideoListDataListitemModel model;

        public VideoListItemWrapper(InfomoduleGetVideoListDataListitemModel infomoduleGetVideoListDataListitemModel) {
            this.model = infomoduleGetVideoListDataListitemModel;
        }

        @Override
        public final String getTitle() {
            return this.model.Title;
        }

        @Override
        public final String getSubtitle() {
            return this.model.Subtitle;
        }

        @Override
        public final String getPublishedDate() {
            return "";
        }

        @Override
        public final String getType() {
            return this.model.Type;
        }

        @Override
        public final String getLink() {
            return this.model.ClipLink;
        }

        @Override
        public final String getImageUrl() {
            return "";
        }

        @Override
        public final int getId() {
            return this.model.Id;
        }
    }

    /**
     * Int id read from the wrapped model, for example the pub content id for InfoModuleData.
     */
    int getId();

    /**
     * Empty string, not null, for video list items, so callers cannot rely on getting a usable
     * URL.
     */
    String getImageUrl();

    String getLink();

    /**
     * Only InfoModuleDataItem supplies a value; every other wrapper returns an empty string.
     */
    String getPublishedDate();

    String getSubtitle();

    String getTitle();

    String getType();
}
