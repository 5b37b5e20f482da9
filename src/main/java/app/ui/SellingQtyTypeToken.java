/*
 * A Gson TypeToken that captures ArrayList<SellingQty>, so Gson can parse a JSON array into that
 * list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.torlanix.data.model.salepage.SellingQty;

import java.util.ArrayList;

 final class SellingQtyTypeToken extends TypeToken<ArrayList<SellingQty>> {

    private Operation505 owner;

    SellingQtyTypeToken(Operation505 owner) {
        this.owner = owner;
    }
}
