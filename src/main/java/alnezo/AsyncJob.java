/*
 * Runs a job's doInBackground on a pool thread and delivers its result to the main thread.
 * executeOnExecutor moves status from PENDING to RUNNING, calls onPreExecute on the calling
 * thread, stores the params on the worker and submits the future. The worker then calls
 * postResult, which posts message 1 to the main-thread handler, and that handler's call to finish
 * runs onPostExecute or onCancelledWithResult and sets FINISHED. The queue, pool and handler are
 * static and shared by every job.
 */
package alnezo;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncJob<Params, Progress, Result> {
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

    private static final ThreadFactory threadFactory = new TaskThreadFactory();

    /**
     * Five core threads, unbounded maximum, one-second keep-alive. Because the LinkedBlockingQueue
     * is unbounded, ThreadPoolExecutor adds threads past the core size only when the queue rejects
     * a task, so at most five jobs run at once and the rest wait in the queue.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, workQueue, threadFactory);
    /**
     * Bound to the main looper, so finish and onProgressUpdate run on the UI thread whichever
     * thread posts.
     */
    private static final MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper());

    private static volatile Executor defaultExecutor = THREAD_POOL_EXECUTOR;

    private final TaskCallable<Params, Result> worker;
    private final FutureTask<Result> future;

    private volatile TaskStatus status = TaskStatus.PENDING;
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * The worker sets this as soon as call() starts, so postResultIfNotInvoked never posts a second
     * result for a job that already ran.
     */
    final AtomicBoolean taskInvoked = new AtomicBoolean();

    public AsyncJob() {
        worker = new TaskWorker<Params, Result>(this);
        future = new TaskFuture(this, worker);
    }

    private void postResultIfNotInvoked(Result result) {
        if (!taskInvoked.get()) {
            postResult(result);
        }
    }

    /**
     * Wraps the result in a one-element TaskResult under what code 1, which MainThreadHandler
     * reads as the final result, and returns the same value so the worker can hand it back as the
     * Callable result.
     */
    final Result postResult(Result result) {
        mainHandler.obtainMessage(1, new TaskResult<Result>(this, result)).sendToTarget();
        return result;
    }

    @SuppressWarnings({"UnusedDeclaration"})
    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    @SuppressWarnings({"UnusedDeclaration"})
    protected void onPostExecute(Result result) {
    }

    @SuppressWarnings({"UnusedDeclaration"})
    protected void onProgressUpdate(Progress... values) {
    }

    @SuppressWarnings({"UnusedDeclaration"})
    protected void onCancelled() {
    }

    /**
     * The default forwards to onCancelled and drops the result; override it to see what a
     * cancelled job produced.
     */
    protected void onCancelledWithResult(Result result) {
        onCancelled();
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final AsyncJob<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(defaultExecutor, params);
    }

    public final AsyncJob<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        // A job object is single-use: a RUNNING or FINISHED status throws IllegalStateException.
        if (status != TaskStatus.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }

        // Status is set before onPreExecute runs, so an execute call made from inside onPreExecute
        // also throws.
        status = TaskStatus.RUNNING;
        onPreExecute();
        // Must be stored before submission, because the pool thread reads worker.params in call().
        worker.params = params;
        exec.execute(this.future);
        return this;
    }

    /**
     * Called on the main thread by MainThreadHandler. It picks the cancelled or normal callback
     * from the cancelled flag, then marks FINISHED so any later execute throws.
     */
    final void finish(Result result) {
        if (isCancelled()) {
            onCancelledWithResult(result);
        } else {
            onPostExecute(result);
        }
        status = TaskStatus.FINISHED;
    }
}
