/*
 * Routes Runnables to a host thread pool manager reached by reflection, falling back to a local
 * fixed pool or a plain thread. initMethods must run first: it resolves the host methods and sets
 * available, or on failure builds the local pool. Until then, execute drops tasks because
 * threadPool is null and available is false. executeDelayed uses the host's delayed method when
 * available and DelayedTaskRunner otherwise.
 */
package zenletra;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolBridge {
    /**
     * Read only when initMethods builds the fallback pool, so changing it afterwards does not
     * resize that pool.
     */
    public static int poolSize = 20;
    private static ThreadPoolExecutor threadPool;
    private static String poolPrefix = "";
    public static Method executeMethod;
    public static Method submitCallableMethod;
    public static Method submitTaggedMethod;
    public static Method submitMethod;
    public static Method executeDelayMethod;
    public static Method cancelDelayMethod;
    /**
     * Set only after every reflective lookup succeeds, so a lookup that fails partway leaves it
     * false.
     */
    public static boolean available;
    public static int minThreads = 2;

    public static void execute(Runnable runnable, int poolId, String tag) {
        // Tasks of this one class are silently dropped
        if (runnable != null && runnable.getClass().getName().equals("zenletra.Oooo000$O0000O00")) {
            return;
        }
        // The order matches the host execute signature (Runnable, int, String prefix, String tag),
        // with poolId boxed to Integer.
        Object[] args = new Object[]{runnable, poolId, poolPrefix, tag};
        if (!available) {
            if (threadPool != null) {
                threadPool.execute(runnable);
            }
        } else {
            try {
                executeMethod.invoke(null, args);
            } catch (Exception ex) {
                if (threadPool != null) {
                    threadPool.execute(runnable);
                } else {
                    new Thread(runnable).start();
                }
            }
        }
    }

    public static void executeDelayed(Runnable runnable, int poolId, String tag, long delay) {
        if (!available) {
            DelayedTaskRunner.postDelayed(runnable, delay);
        } else {
            Object[] args = new Object[]{runnable, poolId, poolPrefix, tag, delay};
            try {
                executeDelayMethod.invoke(null, args);
            } catch (Exception ex) {
                throw new RuntimeException("invoke fail!!!");
            }
        }
    }

    /**
     * Binds to the host's thread pool manager by reflection; on failure a local fixed pool is created instead.
     */
    public static boolean initMethods(ClassLoader cl, String prefix) {
        // Once bound, later calls return true at once without looking up again.
        if (!available) {
            try {
                Class<?> managerClass = cl.loadClass("com.qihoo360.mobilesafe.threadpool.MSThreadPoolManager");
                executeMethod = managerClass.getDeclaredMethod("execute", Runnable.class, int.class, String.class, String.class);
                executeDelayMethod = managerClass.getDeclaredMethod("executeDelay", Runnable.class, int.class, String.class, String.class, long.class);
                cancelDelayMethod = managerClass.getDeclaredMethod("cancelDelayTask", Runnable.class);
                submitMethod = managerClass.getDeclaredMethod("submit", Runnable.class, int.class, String.class, String.class);
                submitTaggedMethod = managerClass.getDeclaredMethod("submit", Runnable.class, Object.class, int.class, String.class, String.class);
                submitCallableMethod = managerClass.getDeclaredMethod("submit", Callable.class, int.class, String.class, String.class);
                available = true;
                poolPrefix = prefix;
            } catch (Exception e) {
                String msg = "initMethods :" + e.getMessage();
                // The fallback pool has poolSize core threads named prefix-t-pool-1,
                // prefix-t-pool-2 and so on. Core threads time out after 30 idle seconds, so an
                // idle pool keeps no threads.
                threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
                    private final AtomicInteger counter = new AtomicInteger(1);

                    @Override
                    public final Thread newThread(Runnable runnable) {
                        int count = this.counter.getAndIncrement();
                        return new Thread(runnable, prefix + "-t-pool-" + count);
                    }
                });
                threadPool.setKeepAliveTime(30L, TimeUnit.SECONDS);
                threadPool.allowCoreThreadTimeOut(true);
                // Returns false, yet later execute calls still run their tasks on this local pool.
                return false;
            }
        }
        return true;
    }
}
