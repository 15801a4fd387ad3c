/*
 * Fetches a JSON answer from the first URL passed to execute and stores its objects array in the
 * static MyAddsActivity.myAds. It then opens that screen, which reads the static field.
 */
package app.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiRequests;
import br.com.velrerix.presentation.business.MyAddsActivity;

/**
 * Loads the signed-in user's ads into MyAddsActivity.myAds, then opens that screen; with no ads
 * (or no answer) myAds stays null, so the screen shows its empty state.
 */
public class MyAdsLoadTask extends AsyncTask<String, Void, JSONObject> {
    public final Activity activity;

    public MyAdsLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public JSONObject doInBackground(String... urls) {
        // Only the first URL is used, so execute needs at least one.
        return ApiRequests.getJson(urls[0]);
    }

    @Override
    public void onPostExecute(JSONObject result) {
        JSONArray ads = result == null ? null : result.optJSONArray("objects");
        // Example: an answer of {"objects": []} and an answer with no objects key both leave myAds
        // null.
        MyAddsActivity.myAds = ads == null || ads.length() == 0 ? null : ads;
        activity.startActivity(new Intent(activity, MyAddsActivity.class));
    }
}
