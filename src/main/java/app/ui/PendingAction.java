package app.ui;

/**
 * An action that queues fragment transactions; AppHelper.runAndExecutePending runs it and then
 * executes what it queued.
 */
public interface PendingAction {
    /**
     * It should only queue transactions. Executing them is left to the caller.
     */
    void execute();
}
