/*
 * Completion-based task holding a result, an error or a cancelled flag, set once through its inner
 * TaskCompletion. Continuations added before completion are queued, and the trySet call that
 * completes the task runs them. Continuations added after completion go to their executor at once.
 * One lock object guards the task's state, and the queue becomes null after completion.
 * TaskCompletion also carries two static request builders.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Task<TResult> {
    /**
     * The depth-limited executor from FadeHandler, which runs work inline until nesting passes 15.
     */
    public static final Executor BACKGROUND_EXECUTOR;
    private Exception error;
    private boolean cancelled;
    private boolean completed;
    private TResult result;
    private final Object lock = new Object();
    /**
     * Holds queued Continuation objects until completion. runContinuations then sets it to null;
     * after that, nothing is added, because completed is already true under the same lock.
     */
    private ArrayList continuations = new ArrayList();

    static {
        // Reading the pools forces FadeHandler's singleton and the main-thread executor to be
        // created when Task loads; only the depth executor is kept.
        FadeHandler.getCachedPool();
        BACKGROUND_EXECUTOR = FadeHandler.getDepthExecutor();
        TaskExecutors.getMainThreadExecutor();
    }

    /**
     * Both helpers only schedule a runnable on the given executor; the second is for continuations
     * whose result is itself a Task.
     */
    static void completeWithContinuation(Task.TaskCompletion taskCompletion, Continuation continuation, Task task, Executor executor, Scheduler2 scheduler2) {
        executor.execute(new TaskCompletionRunnable(scheduler2, taskCompletion, continuation, task));
    }

    static void completeWithContinuationTask(Task.TaskCompletion taskCompletion, Continuation continuation, Task task, Executor executor, Scheduler2 scheduler2) {
        executor.execute(new ContinuationTaskRunnable(scheduler2, taskCompletion, continuation, task));
    }

    private Task() {
    }

    public static <TResult> Task<TResult>.TaskCompletion create() {
        Task<TResult> task = new Task<TResult>();
        return task.new TaskCompletion();
    }

    /**
     * Takes the same lock again; Java monitors are reentrant, so calling this while already
     * holding lock does not block.
     */
    private boolean isCompletedLocked() {
        Object object = this.lock;
        synchronized (object) {
            return this.completed;
        }
    }

    public final boolean isCancelled() {
        Object object = this.lock;
        synchronized (object) {
            return this.cancelled;
        }
    }

    public final boolean isFaulted() {
        Object object = this.lock;
        synchronized (object) {
            boolean bl = this.error != null;
            return bl;
        }
    }

    public final TResult getResult() {
        Object object = this.lock;
        synchronized (object) {
            return (TResult)this.result;
        }
    }

    public final Exception getError() {
        Object object = this.lock;
        synchronized (object) {
            return this.error;
        }
    }

    /**
     * A fresh task is never completed, so trySetResult succeeds and the exception is not reached;
     * forError and forCancellation follow the same pattern.
     */
    public static <TResult>Task<TResult> forResult(TResult value) {
        Task task = new Task();
        Task.TaskCompletion taskCompletion = task.new TaskCompletion();
        if (taskCompletion.trySetResult(value)) {
            return task;
        }
        throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    public static <TResult>Task<TResult> forError(Exception exception) {
        Task task = new Task();
        Task.TaskCompletion taskCompletion = task.new TaskCompletion();
        if (taskCompletion.trySetError(exception)) {
            return task;
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public static <TResult>Task<TResult> forCancellation() {
        Task task = new Task();
        Task.TaskCompletion taskCompletion = task.new TaskCompletion();
        if (taskCompletion.trySetCancelled()) {
            return task;
        }
        throw new IllegalStateException("Cannot cancel a completed task.");
    }

    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation, Executor executor, Scheduler2 scheduler2) {
        Task task = new Task();
        TaskCompletion taskCompletion = task.new TaskCompletion();
        boolean bl = false;
        Object object = this.lock;
        // The completed check and the queueing share one lock. A continuation is therefore either
        // queued before completion drains the queue or sees completed and runs below, so it cannot
        // be missed. execute is called after the lock is released.
        synchronized (object) {
            bl = this.isCompletedLocked();
            if (!bl) {
                this.continuations.add(new TaskContinuation(this, taskCompletion, continuation, executor, null));
            }
        }
        if (bl) {
            executor.execute(new TaskCompletionRunnable(null, taskCompletion, continuation, this));
        }
        return task;
    }

    /**
     * Same pattern as continueWith, but it queues a ChainedContinuation and runs a
     * ContinuationTaskRunnable for continuations that return a Task.
     */
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation, Executor executor, Scheduler2 scheduler2) {
        Task task = new Task();
        TaskCompletion taskCompletion = task.new TaskCompletion();
        boolean bl = false;
        Object object = this.lock;
        synchronized (object) {
            bl = this.isCompletedLocked();
            if (!bl) {
                this.continuations.add(new ChainedContinuation(this, taskCompletion, continuation, executor, null));
            }
        }
        if (bl) {
            executor.execute(new ContinuationTaskRunnable(null, taskCompletion, continuation, this));
        }
        return task;
    }

    public class TaskCompletion {
        public TaskCompletion() {
        }

        /**
         * Each trySet method is first-wins. The first call marks the task completed, stores its
         * outcome, wakes threads waiting on lock, runs the queued continuations and returns true.
         * Later calls change nothing and return false.
         */
        public final boolean trySetCancelled() {
            Object object = Task.this.lock;
            synchronized (object) {
                if (Task.this.completed) {
                    return false;
                }
                Task.this.completed = true;
                Task.this.cancelled = true;
                Task.this.lock.notifyAll();
                // Continuations run while lock is still held, so with an inline executor their
                // code also runs under this lock.
                this.runContinuations();
                return true;
            }
        }

        public final boolean trySetResult(TResult value) {
            Object object = Task.this.lock;
            synchronized (object) {
                if (Task.this.completed) {
                    return false;
                }
                Task.this.completed = true;
                Task.this.result = value;
                Task.this.lock.notifyAll();
                this.runContinuations();
                return true;
            }
        }

        public final boolean trySetError(Exception exception) {
            Object object = Task.this.lock;
            synchronized (object) {
                if (Task.this.completed) {
                    return false;
                }
                Task.this.completed = true;
                Task.this.error = exception;
                Task.this.lock.notifyAll();
                this.runContinuations();
                return true;
            }
        }

        /**
         * Request of type 7000 with a fixed shop id and the binding flag, with memory caching
         * enabled.
         */
        public static Request buildBindRequest(int n, boolean isBinding) {
            Request request = new Request(7000);
            request.put("com.torlanix.extra.shopId", "2255");
            request.put("com.torlanix.extra.isbinding", isBinding);
            request.setMemoryCacheEnabled(true);
            return request;
        }

        public static Request buildMemberRequest(int n, Long memberId, int bindingStatus, String appVersionName) {
            Request request = new Request(7002);
            request.put("com.torlanix.extra.shopId", "2255");
            // String.valueOf on a null Long gives the text "null"; bindingStatus is sent as its
            // decimal string.
            request.put("com.torlanix.extra.member.id", String.valueOf(memberId));
            request.put("com.torlanix.extra.isbinding", String.valueOf(bindingStatus));
            request.put("com.torlanix.extra.appVersionName", appVersionName);
            request.setMemoryCacheEnabled(true);
            return request;
        }

        private void runContinuations() {
            Object object = Task.this.lock;
            synchronized (object) {
                // A throwing continuation stops the loop. A checked exception is wrapped in
                // RuntimeException and propagates out of the trySet call with the task already
                // marked completed; the remaining continuations are not run, and the queue stays
                // non-null.
                for (Continuation continuation : (ArrayList<Continuation>)Task.this.continuations) {
                    try {
                        continuation.then(Task.this);
                        continue;
                    }
                    catch (RuntimeException runtimeException) {
                        throw runtimeException;
                    }
                    catch (Exception exception) {
                        throw new RuntimeException(exception);
                    }
                }
                Task.this.continuations = null;
                return;
            }
        }
    }

}
