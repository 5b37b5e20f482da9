/*
 * Transformer that maps a layout template to its target id as an Integer, with an empty id mapped
 * to 0.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateData;

import org.apache.commons.collections.Transformer;

final class TargetIdTransformer implements Transformer {
    private ShopIntroBaseFragment owner;

    TargetIdTransformer(ShopIntroBaseFragment parent) {
        this.owner = parent;
    }

    /**
     * For example TargetId "42" gives 42. Text that is not a number throws NumberFormatException,
     * and a null id throws NullPointerException.
     */
    public final Object transform(Object o) {
        LayoutTemplateData data = (LayoutTemplateData) o;
        if (!data.TargetInfo.TargetId.isEmpty())
            return Integer.valueOf(data.TargetInfo.TargetId);
        // Boxed to Integer, so both branches return the same type.
        return 0;
    }
}
