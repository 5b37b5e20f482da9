/*
 * Continuation that passes on a fault or a cancellation from the finished task, or else chains the
 * stored continuation on the background executor.
 */
package app.ui;

public class TaskContinuation2 implements Continuation {
    private Task task;
    private Scheduler2 lock;
    private Continuation continuation;

    public TaskContinuation2(Task task, Scheduler2 lock, Continuation continuation) {
        this.task = task;
        this.lock = lock;
        this.continuation = continuation;
    }

    /**
     * The faulted check runs before the cancelled check, so a task that is both is reported as an
     * error.
     */
    public final Object then(Task paramTask)
            throws Exception {
        if (lock != null) {
            synchronized (lock.lock) {
            }
        }
        if (paramTask.isFaulted())
            return Task.forError(paramTask.getError());
        if (paramTask.isCancelled())
            return Task.forCancellation();
        // The result is the new chained task, so callers wait on the continuation's outcome.
        return paramTask.continueWithTask(continuation, Task.BACKGROUND_EXECUTOR, null);
    }

    public TaskContinuation2() {
    }
}
