/*
 * Matches layout template entries whose Code is exactly "MobileHome_SpRcmdCatOfficial", for
 * filtering with commons-collections.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;

import org.apache.commons.collections.Predicate;

final class RecommendCategoryPredicate implements Predicate {
    private ShopIntroBaseFragment owner;

    RecommendCategoryPredicate(ShopIntroBaseFragment parent) {
        super();
        owner = parent;
    }

    public final boolean evaluate(Object o) {
        // matches() needs the whole string to match, and a null Code throws NullPointerException.
        return ((LayoutTemplateCodeAndData) o).Code.matches("MobileHome_SpRcmdCatOfficial");
    }
}
