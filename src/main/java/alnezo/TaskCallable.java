/*
 * Callable base that carries the params array a job stores before submission.
 */
package alnezo;

import java.util.concurrent.Callable;

abstract class TaskCallable<Params, Result> implements Callable<Result> {
	Params[] params;
}
