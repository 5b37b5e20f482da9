/*
 * First flatMap step of loadShopIntroduction. It stores the template list on the fragment and
 * rebuilds cidList from the recommend-category template's target ids. If a blog-banner template
 * has items, it returns the info-module request built from them. Otherwise it emits a single null.
 */
package app.ui;

import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

import rx.Observable;
import rx.functions.Func1;

final class ThemeLayoutFunc implements Func1 {
    private ShopIntroBaseFragment fragment;

    ThemeLayoutFunc(ShopIntroBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object e) {
        ArrayList<LayoutTemplateCodeAndData> result =
                (ArrayList<LayoutTemplateCodeAndData>) e;

        // The list is stored before the null check, so a null response also replaces the previous
        // templates.
        this.fragment.templateDataList = result;

        if (this.fragment.templateDataList != null) {
            // Finds the first template that the recommend-category predicate accepts, or null.
            LayoutTemplateCodeAndData data =
                (LayoutTemplateCodeAndData) CollectionUtils.find(
                        this.fragment.templateDataList,
                        new RecommendCategoryPredicate(this.fragment));

            // Cleared on every call, so a refresh does not add to the old ids. It stays empty when
            // no recommend template exists.
            this.fragment.cidList.clear();

            if (data != null) {
                // Adds one transformed value to cidList for each item in that template's data.
                CollectionUtils.collect(data.Data,
                    new TargetIdTransformer(this.fragment),
                    this.fragment.cidList);
            }

            // The same variable is reused for the blog-banner template search.
            data =
                (LayoutTemplateCodeAndData) CollectionUtils.find(
                        this.fragment.templateDataList,
                        new BlogBannerPredicate(this.fragment));

            if (data != null &&
                data.Data != null &&
                !data.Data.isEmpty()) {
                InfoModuleOfficialValues values =
                        new InfoModuleOfficialValues();
                values.shopId = 2255;

                int i = 0;
                // Builds one request entry per layout item, in list order, copying target id,
                // target type and Order; three items give three entries.
                for (int j = data.Data.size(); i < j; ++i) {
                    LayoutTemplateData layoutData =
                            data.Data.get(i);

                    InfoModuleClientOfficial official =
                        new InfoModuleClientOfficial();
                    official.InfoModuleId =
                            layoutData.TargetInfo.TargetId;
                    official.InfoModuleType =
                            layoutData.TargetInfo.TargetType;
                    official.Order = layoutData.Order;
                    values.infoModuleClients.add(official);
                }

                // The next flatMap receives this info-module response.
                return TorlaNixApiClient.getInfoModuleOfficial(values);
            } else {
                // Emitting one null item instead of nothing lets the later flatMap steps and the
                // subscriber still run.
                return Observable.just(null);
            }
        } else {
            return Observable.just(null);
        }
    }
}
