/*
 * Matches layout template entries whose Code is exactly "MobileHome_SpBlogOfficial", for filtering
 * with the commons-collections Predicate API.
 */
package app.ui;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;

import org.apache.commons.collections.Predicate;

final class BlogBannerPredicate implements Predicate {
    private ShopIntroBaseFragment owner;

    BlogBannerPredicate(ShopIntroBaseFragment parent) {
        this.owner = parent;
    }

    public final boolean evaluate(Object o) {
        // The pattern has no regex metacharacters, so matches() acts as a whole-string equality
        // test. A null Code throws NullPointerException.
        return ((LayoutTemplateCodeAndData) o).Code.matches("MobileHome_SpBlogOfficial");
    }
}
