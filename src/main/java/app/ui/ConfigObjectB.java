package app.ui;

/**
 * Lifecycle contract with start, stop, pause, resume, state queries and a label.
 */
public interface ConfigObjectB {

    void start();
    void stop();
    void pause();
    boolean isRunningState();
    void resume();
    String getLabel();

    boolean isEnabledState();
    boolean isVisibleState();


}
