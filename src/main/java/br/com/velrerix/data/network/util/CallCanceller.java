/*
 * Cancels Retrofit calls away from the calling thread: cancelCalls hands the array to an AsyncTask
 * whose background step cancels each non-null call in turn.
 */
package br.com.velrerix.data.network.util;

import android.os.AsyncTask;

import retrofit2.Call;

public class CallCanceller
{
    public static void cancelCalls(Call... calls)
    {
        // A null array starts no task at all, while an empty array still starts a task that then
        // does nothing.
        if (calls != null) new CancelCallsTask().execute(calls);
    }

    public static class CancelCallsTask extends AsyncTask<Call, Void, Void>
    {
        @Override
        public Void doInBackground(Call... calls)
        {
            try
            {
                if (calls != null && calls.length > 0)
                {
                    for (Call call : calls)
                    {
                        if (call != null) call.cancel();
                    }
                }
            }
            catch (Exception e) { }

            return null;
        }
    }
}
