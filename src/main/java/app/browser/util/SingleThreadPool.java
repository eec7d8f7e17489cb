/*
 * Runs submitted tasks one at a time on a lazily created single-thread executor, which is
 * recreated if it has been shut down.
 */
package app.browser.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadPool {
    private ExecutorService threadPoolExecutor;

    public SingleThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
    }

    public void execute(Runnable runnable) {
        // Null tasks are dropped silently instead of reaching the executor.
        if (runnable == null) {
            return;
        }
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            threadPoolExecutor = Executors.newSingleThreadExecutor();
        }
        threadPoolExecutor.execute(runnable);
    }

}
