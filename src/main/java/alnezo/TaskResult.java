/*
 * Pairs a job with a data array, so one Message carries both to MainThreadHandler.
 */
package alnezo;

class TaskResult<Data> {
	final AsyncJob task;
	final Data[] data;

	TaskResult(AsyncJob task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
