package app.ui;

/**
 * The cancellation token a task's continuation may be given; its lock guards the cancellation
 * check.
 */
final class Scheduler2 {
    /**
     * The lock is final, so every thread that checks cancellation synchronizes on the same object.
     */
    final Object lock = new Object();
}
