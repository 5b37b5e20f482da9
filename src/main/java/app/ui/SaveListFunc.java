/*
 * Rx step that stores the info module list on the fragment and continues with the sale ranking
 * load.
 */
package app.ui;

import java.util.ArrayList;

import rx.functions.Func1;

final class SaveListFunc implements Func1 {
    private ShopIntroBaseFragment owner;

    SaveListFunc(ShopIntroBaseFragment parent) {
        this.owner = parent;
    }

    public final Object call(Object o) {
        ArrayList result = (ArrayList) o;
        // A non-ArrayList input throws ClassCastException on the cast above.
        owner.infoModuleItems = result;
        // Chains the next load, so ranking is requested only after modules are saved.
        return owner.loadSaleRanking();
    }
}
