package app.ui;

/**
 * What the web screen knows when it picks the action for a link.
 */
public final class UrlContext {
    /**
     * Plain fields with no defaults: strings and states are null and displayHeader is false until
     * the screen sets them.
     */
    public String pageName;
    public BaseWebFragment.PwdPageState pageState;
    public BaseWebFragment.SubstringMatch substringMatch;
    public boolean displayHeader;
}
