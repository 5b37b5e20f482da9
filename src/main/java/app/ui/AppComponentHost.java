package app.ui;

/**
 * An application that hands out the app's NavigatorFactory.
 */
public interface AppComponentHost {
    NavigatorFactory getModuleHolder();
}
