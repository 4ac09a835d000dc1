/*
 * Background task that only waits two seconds off the main thread, then notifies the listener on
 * the UI thread, for example to hold a loading screen. It always returns 0.
 */
package com.talbeto.medievaldynasty;

import android.os.AsyncTask;
import android.widget.ProgressBar;

public class DataBaseTask  extends AsyncTask<String, Integer, Integer> {

    private final LoadingTaskFinishedListener finishedListener;
    private final ProgressBar progressBar;

    public DataBaseTask(ProgressBar progressBar,LoadingTaskFinishedListener finishedListener) {
        this.progressBar = progressBar;
        this.finishedListener = finishedListener;
    }
    @Override
    protected Integer doInBackground(String... strings) {
        try {

            // An interrupt ends the wait early. The exception is swallowed and the listener still
            // fires.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.getMessage();
        }

        return 0;
    }


    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        progressBar.setProgress(progress[0]);
    }

    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground returns, so the listener may safely update
        // views.
        finishedListener.onTaskFinished(); // notify the listener
    }


    public interface LoadingTaskFinishedListener {
        // Notifies the activity that the loading data task has finished
        void onTaskFinished();
    }

}
