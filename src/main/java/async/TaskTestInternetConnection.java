/*
 * Checks internet reachability off the main thread with ConnectionTest.isInternetWorking, then
 * passes the Boolean result on the main thread to ActivityTwitter.setUpTwitterList.
 */
package async;

import android.os.AsyncTask;

import zenmerel.com.btw2017.ui.activities.ActivityTwitter;

import util.ConnectionTest;

public class TaskTestInternetConnection extends AsyncTask<Void, Void, Boolean> {

    private ActivityTwitter activityTwitter;

    public TaskTestInternetConnection(ActivityTwitter activityTwitter) {
        this.activityTwitter = activityTwitter;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return ConnectionTest.isInternetWorking();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the UI thread, so the activity can build its list from here.
        activityTwitter.setUpTwitterList(result);
    }
}
