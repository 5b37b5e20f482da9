/*
 * Callback run with a completed task that yields a result of a second type.
 */
package app.ui;

public interface Continuation<TTaskResult, TContinuationResult> {
    public TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
