/*
 * Keeps the AsyncJob beside the worker, so whoever holds the future can reach the job that made
 * it.
 */
package alnezo;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The FutureTask that an AsyncJob hands to its executor; it runs the job's worker.
 */
class TaskFuture<Result> extends FutureTask<Result> {
	final AsyncJob task;

	TaskFuture(AsyncJob task, Callable<Result> worker) {
		super(worker);
		this.task = task;
	}
}
