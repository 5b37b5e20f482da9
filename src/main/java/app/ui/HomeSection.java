package app.ui;

/**
 * The sections of the shop home page by their component name; a section's view path is
 * "MobileHome_" and this name.
 */
public enum HomeSection {
    /**
     * These names are used as they stand in the section's view path, so renaming a constant
     * changes which section it matches.
     */
    SpBanner,
    SpThemeAAd,
    SpThemeAPd,
    SpThemeBAd,
    SpThemeBPd,
    SpThemeCAd,
    SpThemeCPd,
    SpThemeDAd,
    SpThemeDPd,
    SpHotSpotAAd,
    SpHotSpotAText,
    SpHotSpotBAd,
    SpHotSpotBText,
    SpHotSpotEAd,
    SpHotSpotEText,
    SpHotSpotFAd,
    SpHotSpotFText,
    SpBlogOfficial,
    SpRcmdCatOfficial
}
