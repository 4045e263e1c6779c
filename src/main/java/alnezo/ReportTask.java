/*
 * Background job that builds and sends one mark report for FiltratorNumberService and hands the
 * success flag to the callback in onPostExecute; any failure counts as false.
 */
package alnezo;

import android.util.Log;

import com.qihoo.blockdroid.sdk.i.ICommonCallback;

import java.util.List;

class ReportTask extends AsyncJob<Void, Void, Boolean> {
    final FiltratorNumberService owner;

    final ICommonCallback callback;

    final List<MarkedNumber> marks;

    final String qid;

    @Override
    protected void onPostExecute(Boolean result) {
        if (null != callback) {
            callback.onResult(result);
        }
    }

    ReportTask(FiltratorNumberService owner, String qid, List<MarkedNumber> marks, ICommonCallback callback) {
        this.owner = owner;
        this.qid = qid;
        this.marks = marks;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean result = false;
        try {
            QueryResult report = ReportBuilder.buildReport(owner.context, qid, marks, owner.buildRequestParams());
            // buildReport returns null for a null or empty list; the resulting
            // NullPointerException is caught below, so the callback gets false.
            result = report.success;
        } catch (Exception e) {
            if (FiltratorNumberService.DEBUG) {
                Log.e(FiltratorNumberService.TAG, "", e);
            }
        }
        return result;
    }
}
