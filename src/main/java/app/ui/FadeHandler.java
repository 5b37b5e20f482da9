/*
 * Process-wide singleton holding three executors created once: a cached pool, a single-thread
 * scheduled pool and a depth-limited executor. Task uses the depth-limited one as its background
 * executor. That executor runs work inline on the calling thread and falls back to the cached pool
 * once nesting gets deep.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class FadeHandler {
    private final ExecutorService cachedPool;
    private final ScheduledExecutorService scheduledPool;
    private final ThreadDepthExecutor depthExecutor;
    private static final FadeHandler instance = new FadeHandler();

    private FadeHandler() {
        String property = System.getProperty("java.runtime.name");
        // bl is true when the runtime name is missing or lacks "android", so a plain JVM gets a
        // standard cached pool.
        boolean bl = property == null ? true : !property.toLowerCase(Locale.US).contains("android");
        this.cachedPool = bl ? Executors.newCachedThreadPool() : TaskExecutors.newThreadPool();
        this.scheduledPool = Executors.newSingleThreadScheduledExecutor();
        this.depthExecutor = new ThreadDepthExecutor();
    }

    public static ExecutorService getCachedPool() {
        return instance.cachedPool;
    }

    static Executor getDepthExecutor() {
        return instance.depthExecutor;
    }

    // Runs tasks inline up to a nesting depth of 15, deeper ones go to the cached pool
    static final class ThreadDepthExecutor
    implements Executor {
        /**
         * Per-thread count of execute calls in progress on that thread.
         */
        private ThreadLocal<Integer> depth = new ThreadLocal<Integer>();

        private ThreadDepthExecutor() {
        }

        ThreadDepthExecutor(byte by) {
            this();
        }

        /**
         * Lowers the count and removes the entry at zero, so an idle thread keeps no value; after
         * one outer call the count goes from 1 back to 0 and is removed.
         */
        private int decrementDepth() {
            Integer n = this.depth.get();
            int n2 = n == null ? 0 : n;
            --n2;
            if (n2 == 0) {
                this.depth.remove();
                return n2;
            }
            this.depth.set(n2);
            return n2;
        }

        @Override
        public final void execute(Runnable runnable) {
            Integer n = this.depth.get();
            int n2 = n == null ? 0 : n;
            this.depth.set(n2 + 1);
            try {
                // Example: a first call sees null, stores 1 and runs inline. A call nested 16 deep
                // stores 16 and goes to the cached pool instead, which stops chained work from
                // growing the stack further.
                if (n2 + 1 <= 15) {
                    runnable.run();
                    return;
                }
                FadeHandler.getCachedPool().execute(runnable);
                return;
            }
            finally {
                // Runs on every exit, including when the runnable throws, so the count never
                // drifts upward.
                this.decrementDepth();
            }
        }
    }

}
