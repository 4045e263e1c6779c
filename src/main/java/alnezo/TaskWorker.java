package alnezo;

import android.os.Process;

class TaskWorker<Params, Result> extends TaskCallable<Params, Result> {
	final AsyncJob task;

	TaskWorker(AsyncJob task) {
		this.task = task;
	}
	
	/**
	 * taskInvoked is set before doInBackground so a later postResultIfNotInvoked won't post again.
	 */
	@Override
	public Result call() throws Exception {
		task.taskInvoked.set(true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		return (Result) task.postResult(task.doInBackground(this.params));
	}
}
