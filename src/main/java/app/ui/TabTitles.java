package app.ui;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * App-wide constants: tab names, key bytes, feature flags and the screen-name and site-info maps.
 */
public final class TabTitles {

    /**
     * Raw list of fixed tab names; the order is kept as written.
     */
    public static final ArrayList tabNames = new ArrayList<>(
            Arrays.asList(new String[]{
                    "Category", "InfoModule", "RetailStore"
            })
    );

    public static final byte[] encodedKey = "ENCODED_KEY_PLACEHOLDER".getBytes();

    public static final byte[] keyA = "KEY_A_PLACEHOLDER".getBytes();

    public static final byte[] keyB = "KEY_B_PLACEHOLDER".getBytes();

    /**
     * Every flag parses the literal "false", so all are false.
     */
    public static final boolean flagA = Boolean.parseBoolean("false");

    public static final boolean flagB = Boolean.parseBoolean("false");

    public static final boolean flagC = Boolean.parseBoolean("false");

    public static final boolean flagD = Boolean.parseBoolean("false");

    public static final ScreenNameMap screenNames = new ScreenNameMap();

    public static final SiteInfoMap siteInfo = new SiteInfoMap();
}
