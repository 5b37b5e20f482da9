/*
 * Holds app-wide static constants. These are the ordered tab title keys, three byte arrays from
 * fixed strings in the platform default charset, four booleans parsed from the literal false, and
 * two shared maps for screen names and key values.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;

public final class TabTitles {

    public static final ArrayList titles = new ArrayList<>(
            Arrays.asList(new String[]{
                    "Category", "InfoModule", "RetailStore"
            })
    );

    public static final byte[] cipherKey = "ENCODED_KEY_PLACEHOLDER".getBytes();

    public static final byte[] cipherIv = "KEY_A_PLACEHOLDER".getBytes();

    public static final byte[] cipherSalt = "KEY_B_PLACEHOLDER".getBytes();

    public static final boolean dataDroidLogEnabled = Boolean.parseBoolean("false");

    public static final boolean sslDisabled = Boolean.parseBoolean("false");

    public static final boolean hostNameVerifyOverride = Boolean.parseBoolean("false");

    public static final boolean tabsEnabled = Boolean.parseBoolean("false");

    /**
     * InfoModuleFragment reads its tab title from this map under the InfoModule key.
     */
    public static final ScreenNameMap screenNames = new ScreenNameMap();

    public static final SiteInfoMap keyValues = new SiteInfoMap();
}
