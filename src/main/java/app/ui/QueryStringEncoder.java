/*
 * Turns name/value pairs into a URL query string. As a ResultListener, it also passes a chosen
 * sort type to the SalePageListFragment it was built with.
 */
package app.ui;

import android.text.TextUtils;

import com.foxykeep.datadroid.exception.ConnectionException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/** Query string encoder, implements ResultListener. */
public class QueryStringEncoder implements ResultListener {

    /** The parent fragment. */
    private SalePageListFragment parent;

    /**
     * Instantiates a new Query string encoder.
     *
     * @param fragment the fragment
     */
    QueryStringEncoder(SalePageListFragment fragment) {
        this.parent = fragment;
    }

    /**
     * This constructor leaves parent null, so only the static encodeQuery is usable through such
     * an instance.
     */
    public QueryStringEncoder() {
        super();
    }

    /**
     * Encode url query string.
     *
     * @param nameValuePairs the name value pairs
     * @return the string
     * @throws ConnectionException the connection exception
     */
    public static String encodeQuery(ArrayList<BasicNameValuePair> nameValuePairs) throws ConnectionException {
        StringBuilder result = new StringBuilder();
        try {
            for (int i = 0; i < nameValuePairs.size(); i++) {
                BasicNameValuePair pair = nameValuePairs.get(i);
                String name = pair.getName();
                String value = pair.getValue();
                // A pair with a null or empty name is skipped entirely, including its value. A
                // null value is encoded as an empty string, giving "name=".
                if (!TextUtils.isEmpty(name)) {
                    if (value == null) {
                        value = "";
                    }
                    // URLEncoder applies form encoding, so a space becomes "+". An unsupported
                    // charset would raise an IOException subtype, which is wrapped below.
                    result.append(URLEncoder.encode(name, "UTF-8"));
                    result.append("=");
                    result.append(URLEncoder.encode(value, "UTF-8"));
                    if (i < nameValuePairs.size() - 1) {
                        result.append("&");
                    }
                }
            }
        } catch (IOException e) {
            throw new ConnectionException(e);
        }

        // The "?" is always prefixed, so an empty list yields just "?".
        result.insert(0, "?");

        return result.toString();
    }

    @Override
    public final void onResult(SortType sortType) {
        // The fragment's own updateOrderBy runs before the static changeOrderBy call for the same
        // fragment.
        this.parent.updateOrderBy(sortType);
        SalePageListFragment.changeOrderBy(parent, sortType);
    }
}
