/*
 * Continuation that Task.continueWithTask queues before the task completes. When it is called,
 * then hands a ContinuationTaskRunnable to the stored executor with the stored completion and
 * continuation, and returns null.
 */
package app.ui;

import java.util.concurrent.Executor;

public class ChainedContinuation
implements Continuation {
    private Task task;
    private Task.TaskCompletion sourceCompletion;
    private Continuation continuation;
    private Executor executor;
    private Scheduler2 cancellationToken;

    ChainedContinuation(Task task, Task.TaskCompletion taskCompletion, Continuation continuation, Executor executor, Scheduler2 scheduler2) {
        this.task = task;
        this.sourceCompletion = taskCompletion;
        this.continuation = continuation;
        this.executor = executor;
        this.cancellationToken = scheduler2;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Passes the task given to then rather than the stored task field, so the runnable sees
        // the task whose completion triggered it.
        this.executor.execute(new ContinuationTaskRunnable(this.cancellationToken, this.sourceCompletion, this.continuation, task));
        return null;
    }

    public ChainedContinuation() {
    }
}
