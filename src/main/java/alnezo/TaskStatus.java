/*
 * Lifecycle states of an AsyncJob, advanced by executeOnExecutor and finish.
 */
package alnezo;

public enum TaskStatus {
	PENDING, RUNNING, FINISHED;

	public static TaskStatus[] cloneValues() {
		return values().clone();
	}
}
