/*
 * Builds a directions URL from the BusinessActivity's current coordinates to a place whose details
 * are fetched as JSON from the backend, and hands it to a callback on a view's thread. The context
 * must be a BusinessActivity, since doInBackground reads its latitude and longitude.
 */
package app.async;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.core.util.Consumer;

import analytics.AppConstants;

import br.com.velrerix.presentation.business.BusinessActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutionException;

import api.ApiRequests;

public class DirectionsUrlTask extends AsyncTask<String, Void, String> {

  public Context context;

  public DirectionsUrlTask(Context context) {
    this.context = context;
  }

  /**
   * Runs the task and hands its URL to onUrl on the view's thread. get() waits on a worker thread,
   * so the caller's thread is not blocked; if it is interrupted or fails, the URL is "".
   */
  public void executeThen(View view, String place, Consumer<String> onUrl) {
    execute(place);
    new Thread(() -> {
      String url = "";
      try {
        url = get();
      } catch (InterruptedException | ExecutionException e) {
        e.printStackTrace();
      }
      String finalUrl = url;
      view.post(() -> onUrl.accept(finalUrl));
    }).start();
  }

  @Override
  public String doInBackground(String... urls) {

    JSONObject mObj;

    // urls[0] is a backend path; JSON output is requested by query parameter.
    String url = AppConstants.backendUrl + urls[0] + "?format=json";
    mObj = ApiRequests.getJson(url);
    try {
      url = AppConstants.directionsUrl +
          "addr=" + ((BusinessActivity) context).latitude + ", " +
          ((BusinessActivity) context).longitude;
      // Missing coordinates arrive as the text "null", so both must differ from it to route by
      // coordinates; otherwise the destination is built from address, number and neighborhood.
      if (!mObj.getString("latitude").equals("null") &&
          !mObj.getString("longitude").equals("null")) {
        url += "&daddr=" +
            mObj.getString("latitude") + ", " +
            mObj.getString("longitude");
      } else {
        url += "&daddr=" +
            mObj.getString("address") + ", " +
            mObj.getString("address_number") + ", " +
            mObj.getString("neighborhood");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // After a JSONException the URL is returned as far as it was built, which can be the origin
    // without any destination.
    return url;
  }
}
