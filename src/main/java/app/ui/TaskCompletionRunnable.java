/*
 * Runs a continuation on a task and passes its outcome to a TaskCompletion. A returned value
 * becomes the result, a CancellationException cancels the task, and any other Exception becomes
 * the error.
 */
package app.ui;

import java.util.concurrent.CancellationException;

final class TaskCompletionRunnable implements Runnable {
	private Scheduler2 owner;
	private Task.TaskCompletion source;
	private Continuation continuation;
	private Task task;

	TaskCompletionRunnable(Scheduler2 owner, Task.TaskCompletion source, Continuation continuation, Task task) {
		this.owner = owner;
		this.source = source;
		this.continuation = continuation;
		this.task = task;
	}

	@Override
	public void run() {
		if (owner != null) {
			// The empty block waits until no other thread holds the owner's lock before the
			// continuation runs. A null owner skips this wait.
			synchronized (owner.lock) {
			}
		}

		try {
			Object result = continuation.then(task);
			// trySetResult fails when the source is already complete. That case is raised as an
			// IllegalStateException.
			boolean success = source.trySetResult(result);
			if (!success) {
				throw new IllegalStateException("Cannot set the result of a completed task.");
			}
		} catch (CancellationException e) {
			boolean success = source.trySetCancelled();
			if (!success) {
				throw new IllegalStateException("Cannot cancel a completed task.");
			}
		} catch (Exception e) {
			boolean success = source.trySetError(e);
			if (!success) {
				throw new IllegalStateException("Cannot set the error on a completed task.");
			}
		}
	}
}
