package com.talbeto.medievaldynasty;

import android.os.AsyncTask;

public class DataBaseTask_Classifica extends AsyncTask<Void, Integer, Integer> {

    // Declare a listener that will be passed in every time a new DataBaseTask_Classifica is created.
    // The listener's onTaskFinished method will get called from the onPostExecute method.
    public interface LoadingTaskFinishedListener {
        void onTaskFinished(); // If you want to pass something back to the listener add a param to this.
    }

    // This is the listener that will be told when this task is finished.
    private final LoadingTaskFinishedListener finishedListener;

    /*
     * The constructor. Every time we create a new task, we need to pass in the listener class.
     * This way, we can call its onTaskFinished method when this task finishes, which we do from
     * the onPostExecute method.
     */
    public DataBaseTask_Classifica(LoadingTaskFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    @Override
    protected Integer doInBackground(Void... params) {


        // Cleared first so the wait below ends only on a list filled by this getScore call, not
        // one left from an earlier load.
        PageClassifica.items_BT_Score = null;

        PageClassifica.getScore(MainActivity.context);


        // Wait until the score list has been filled in
        boolean spin = true;

        while (spin) {

            try {
                // Any list that getScore sets ends the wait, an empty one included.
                if (PageClassifica.items_BT_Score != null) {
                    spin = false;
                }

            } catch (Exception e) {
                // Any exception while checking also ends the wait.
                spin = false;

                e.printStackTrace();
                e.getMessage();

            }

        }


        return 0;

    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, after doInBackground returns.
        finishedListener.onTaskFinished(); // Tell whoever was listening we have finished
    }

}
