/*
 * Reads the list-mode and sort-order query parameters from a deep-link URI string, and as a radio
 * banner click listener forwards the clicked index to the hot-keyword host's panel closing.
 */
package app.ui;

import android.net.Uri;

public class DeepLinkParser implements RadioBannerGroup.OnRadioBannerClickListener {
    private HotKeywordHost owner;

    DeepLinkParser(HotKeywordHost hotKeywordHost) {
        this.owner = hotKeywordHost;
    }

    @Override
    public final void onRadioBannerClick(int index) {
        HotKeywordHost.closePanels(owner, index);
    }

    public DeepLinkParser() {
    }

    /**
     * Returns the ListMode whose lowercased name equals the "m" parameter exactly, or null when
     * the parameter is absent or matches none. A null link makes Uri.parse throw
     * NullPointerException and a non-hierarchical URI makes getQueryParameter throw
     * UnsupportedOperationException, and both are swallowed into null.
     */
    public static ListMode parseListMode(String deepLink) {
        ListMode listMode = null;
        try {
            Uri uri = Uri.parse(deepLink);
            String m = uri.getQueryParameter("m");

            //check m
            if (ListMode.b.toString().toLowerCase().equals(m)) {
                listMode = ListMode.b;
            } else if (ListMode.l.toString().toLowerCase().equals(m)) {
                listMode = ListMode.l;
            } else if (ListMode.s.toString().toLowerCase().equals(m)) {
                listMode = ListMode.s;
            }

        } catch (UnsupportedOperationException e) {

        } catch (NullPointerException e) {
        }
        return listMode;
    }

    /**
     * Works like parseListMode but reads the "o" parameter and checks four SortType values in
     * turn. A parameter equal to SortType.h's lowercased name yields SortType.h, while an
     * uppercase parameter never matches.
     */
    public static SortType parseSortOrder(String deepLink) {
        SortType sortType = null;
        try {
            Uri uri = Uri.parse(deepLink);
            String orderType = uri.getQueryParameter("o");

            //check orderType
            if (SortType.c.toString().toLowerCase().equals(orderType)) {
                sortType = SortType.c;
            } else if (SortType.h.toString().toLowerCase().equals(orderType)) {
                sortType = SortType.h;
            } else if (SortType.l.toString().toLowerCase().equals(orderType)) {
                sortType = SortType.l;
            } else if (SortType.n.toString().toLowerCase().equals(orderType)) {
                sortType = SortType.n;
            }

        } catch (UnsupportedOperationException e) {

        } catch (NullPointerException e) {
        }

        return sortType;
    }
}
