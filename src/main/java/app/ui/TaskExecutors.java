/*
 * Supplies new worker pools sized from the CPU count, plus a shared executor that runs tasks on
 * the main thread.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class TaskExecutors {
    /**
     * Static fields start in textual order, so this instance is built before cpuCount is set; the
     * constructor must not read the pool sizes.
     */
    private static final TaskExecutors instance = new TaskExecutors();
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static int corePoolSize = cpuCount + 1;
    /**
     * With 4 CPUs, core is 5 and max is 9.
     */
    private static int maxPoolSize = (cpuCount << 1) + 1;
    private final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    private TaskExecutors() {
    }

    public static ThreadPoolExecutor newThreadPool() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        if (Build.VERSION.SDK_INT >= 9) {
            // Idle threads, core ones included, end after the 1 second keep-alive; this call
            // exists from API level 9.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        return threadPoolExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return instance.mainExecutor;
    }

    static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Posts even when called on the main thread, so the command runs later, never inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
