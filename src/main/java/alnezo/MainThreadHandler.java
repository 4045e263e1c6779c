/*
 * Main-thread handler that unpacks TaskResult messages posted by AsyncJob: what 1 ends the job
 * with the single result, and what 2 passes the whole data array to onProgressUpdate.
 */
package alnezo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {

	public MainThreadHandler(Looper mainLooper) {
		super(mainLooper);
	}

	@SuppressWarnings({ "unchecked", "RawUseOfParameterizedType" })
	@Override
	public void handleMessage(Message msg) {
		TaskResult result = (TaskResult) msg.obj;
		// Any other what value is ignored.
		switch (msg.what) {
		case 1:
			// There is only one result
			result.task.finish(result.data[0]);
			break;
		case 2:
			// progress update
			result.task.onProgressUpdate(result.data);
			break;
		}
	}
}
