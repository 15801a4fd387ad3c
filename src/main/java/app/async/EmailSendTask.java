/*
 * Posts an entity to the endpoint given as the first execute argument and reports the server's
 * answer as a toast.
 */
package app.async;

import android.app.Activity;
import android.os.AsyncTask;

import app.util3.ToastHelper;

import br.com.velrerix.models.Entity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiRequests;

public class EmailSendTask extends AsyncTask<String, Void, JSONObject> {

    public final WeakReference<Entity> entityRef;
    public final WeakReference<Activity> activityRef;

    public EmailSendTask(Entity comment, Activity a) {
        entityRef = new WeakReference<Entity>(comment);
        activityRef = new WeakReference<Activity>(a);
    }

    @Override
    public JSONObject doInBackground(String... params) {
        Entity entity = entityRef.get();
        return ApiRequests.postEntity(params[0], entity);
    }

    // can use UI thread here
    @Override
    public void onPostExecute(final JSONObject result) {

        JSONObject r = result;

        // A cancelled task is treated like a missing response, so it still shows the
        // server-failure toast.
        if (isCancelled())
            r = null;

        if(activityRef != null)
        {
            Activity a = activityRef.get();

            try
            {
                // A success of "false" shows the server's error message, and "true" shows the sent
                // confirmation. Any other value, a missing key or no response shows "Falha no
                // servidor". A malformed error object is only logged and shows no toast.
                if(r != null && r.has("success") && r.getString("success").equals("false")){
                    ToastHelper.show(a, r.getJSONObject("error")
                            .getString("error_message"));
                }
                else if(r != null && r.has("success")){
                    if (r.has("success")
                            && r.getString("success").equals("true"))
                        ToastHelper.show(a, "Email enviado com sucesso");
                    else
                        ToastHelper.show(a, "Falha no servidor");
                }
                else
                    ToastHelper.show(a, "Falha no servidor");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

    }

}
