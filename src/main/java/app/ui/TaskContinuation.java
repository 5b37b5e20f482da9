/*
 * Continuation that, once a task completes, passes that task with the stored completion,
 * continuation, executor and Scheduler2 to Task.completeWithContinuation, and always returns null.
 * The no-argument constructor leaves every field null.
 */
package app.ui;

import java.util.concurrent.Executor;

public class TaskContinuation implements Continuation {
    private Task             task;
    private Task.TaskCompletion completion;
    private Continuation     continuation;
    private Executor         executor;
    private Scheduler2       callback;

    TaskContinuation(Task task, Task.TaskCompletion completion, Continuation continuation, Executor executor, Scheduler2 callback) {
        this.task = task;
        this.completion = completion;
        this.continuation = continuation;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object then(Task completedTask) throws Exception {
        // Exceptions thrown by completeWithContinuation propagate out of then, as its throws
        // clause allows.
        Task.completeWithContinuation(this.completion, this.continuation, completedTask, this.executor, this.callback);
        return null;
    }

    public TaskContinuation() {
    }
}
