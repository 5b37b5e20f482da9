package app.ui;

import java.util.concurrent.CancellationException;

/**
 * Runs a continuation that returns a task, and completes the source with that task's outcome once
 * it has one.
 */
final class ContinuationTaskRunnable implements Runnable {
    private Scheduler2 owner;
    private Task.TaskCompletion source;
    private Continuation continuation;
    private Task task;

    ContinuationTaskRunnable(Scheduler2 owner, Task.TaskCompletion source, Continuation continuation, Task task) {
        this.owner = owner;
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Task result = (Task) this.continuation.then(this.task);
            if (result == null) {
                this.source.trySetResult(null);
                return;
            }
            result.continueWith(new Continuation() {
                @Override
                public Object then(Task finished) {
                    if (finished.isCancelled()) {
                        source.trySetCancelled();
                    } else if (finished.isFaulted()) {
                        source.trySetError(finished.getError());
                    } else {
                        source.trySetResult(finished.getResult());
                    }
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR, null);
        } catch (CancellationException e) {
            this.source.trySetCancelled();
        } catch (Exception e) {
            this.source.trySetError(e);
        }
    }
}
