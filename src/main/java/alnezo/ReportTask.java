package alnezo;

import android.util.Log;

import com.qihoo.blockdroid.sdk.i.ICommonCallback;

import java.util.List;

/**
 * Runs one report and hands the Boolean outcome to the optional callback in onPostExecute.
 */
class ReportTask extends AsyncJob<Void, Void, Boolean> {
    final FiltratorNumberService owner;

    final ICommonCallback callback;

    final List<MarkedNumber> marks;

    final String source;

    @Override
    protected void onPostExecute(Boolean result) {
        if (null != callback) {
            callback.onResult(result);
        }
    }

    ReportTask(FiltratorNumberService owner, String flag, List<MarkedNumber> list, ICommonCallback callback) {
        this.owner = owner;
        this.source = flag;
        this.marks = list;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean result = false;
        try {
            QueryResult report = ReportBuilder.buildReport(owner.context, source, marks, owner.buildRequestParams());
            // buildReport returns null for null or empty marks. The resulting exception is caught,
            // so the callback gets false.
            result = report.success;
        } catch (Exception e) {
            if (FiltratorNumberService.DEBUG) {
                Log.e(FiltratorNumberService.TAG, "", e);
            }
        }
        return result;
    }
}
