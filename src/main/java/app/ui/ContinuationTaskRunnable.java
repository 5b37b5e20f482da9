/*
 * Calls a continuation that returns a task and settles the source at once when the continuation
 * fails or returns nothing. Otherwise a continuation built on this runnable is attached to the
 * returned task and runs on the background executor.
 */
package app.ui;

import java.util.concurrent.CancellationException;

/**
 * Runs a continuation that returns a task, and completes the source with that task's outcome once
 * it has one.
 */
final class ContinuationTaskRunnable implements Runnable {
    Scheduler2 handler;
    Task.TaskCompletion source;
    private Continuation continuation;
    private Task task;

    ContinuationTaskRunnable(Scheduler2 owner, Task.TaskCompletion source, Continuation continuation, Task task) {
        this.handler = owner;
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Task result = (Task) this.continuation.then(this.task);
            // A null task completes the source with a null result.
            if (result == null) {
                this.source.trySetResult(null);
                return;
            }
            result.continueWith(new AppsFlyerTracker(this), Task.BACKGROUND_EXECUTOR, null);
        } catch (CancellationException e) {
            this.source.trySetCancelled();
        } catch (Exception e) {
            this.source.trySetError(e);
        }
    }
}
