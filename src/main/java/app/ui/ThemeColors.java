package app.ui;

/**
 * The shop's theme colours. The rows take them as fixed values, so only the instance is fetched.
 */
final class ThemeColors {
    /**
     * Built at class load; the private constructor keeps it the only instance.
     */
    private static final ThemeColors instance = new ThemeColors();

    private ThemeColors() {
    }

    static ThemeColors getInstance() {
        return instance;
    }
}
