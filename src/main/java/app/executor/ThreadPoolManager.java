/*
 * Runs tasks on one shared thread pool sized from the CPU count: as many core threads as
 * processors, up to twice that, idle extra threads kept 60 seconds, and a bounded queue as long as
 * the core count. Threads are named by a fixed prefix plus a counter starting at 1. When both the
 * pool and the queue are full, the reject handler logs and runs the task on the submitting thread.
 */
package app.executor;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.data.util.DebugLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static final int corePoolSize = cpuCount;

    public static final int maxPoolSize = corePoolSize * 2;

    /**
     * With 4 processors: 4 core threads, then 4 queued tasks, then up to 4 extra threads, so the
     * 13th concurrent task is rejected.
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(corePoolSize);

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // 自定义线程工厂
            return new Thread(r, Base64DecryptUtils.decrypt(new byte[]{
            }, 138) + counter.getAndIncrement());
        }
    };

    public static ExecutorService executor;

    public static ThreadPoolManager instance;

    public ThreadPoolManager() {
        this.initExecutor();
    }

    /**
     * Synchronized lazy creation, so only one manager and executor are built through this path.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public final void initExecutor() {
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                60L,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                new LoggingRejectHandler()) {
            @Override
            public void execute(Runnable command) {
                super.execute(command);
            }
        };

    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static class LoggingRejectHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            DebugLog.log(HexDecryptUtils.decrypt(new byte[]{
            }, 131), Base64DecryptUtils.decrypt(new byte[]{
            }, 179));
            // Running the task directly blocks the caller until it finishes, which slows
            // submission while the pool is saturated.
            r.run();
        }
    }
}
