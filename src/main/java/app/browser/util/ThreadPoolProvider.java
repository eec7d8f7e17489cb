/*
 * Hands out one shared SingleThreadPool, created on first request. Lookup and creation happen
 * under a lock on a static object, so concurrent first calls get the same instance.
 */
package app.browser.util;

public class ThreadPoolProvider {
    private static SingleThreadPool threadProxyPool;
    private static Object object = new Object();

    public static SingleThreadPool getThreadProxyPool() {
        synchronized (object) {
            if (threadProxyPool == null) {
                threadProxyPool = new SingleThreadPool(5, 10, 3L);
            }
            return threadProxyPool;
        }
    }

}
