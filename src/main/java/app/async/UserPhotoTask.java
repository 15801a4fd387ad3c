/*
 * Fetches a profile resource from the backend, downloads its 50x50 photo when one is set, then
 * fetches the linked user to build a display name, and shows photo and name in a weakly held
 * ImageView and TextView. The result is a Drawable when a photo loaded, a plain Object when the
 * profile has none, and null on failure; userName is filled as a side field and shown whenever it
 * was set, even without a photo.
 */
package app.async;

import analytics.AppConstants;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiRequests;

public class UserPhotoTask extends AsyncTask<String, Void, Object> {

    public final WeakReference<ImageView> imageViewRef;
    public final WeakReference<TextView>  textViewRef;
    public       String                   userName;

    public UserPhotoTask(ImageView imageView, TextView textView) {
        imageViewRef = new WeakReference<>(imageView);
        textViewRef = new WeakReference<>(textView);
    }

    @Override
    public Object doInBackground(String... urls) {
        JSONObject mObj = null;
        try {

            mObj = ApiRequests.getJson(
                    AppConstants.backendUrl +
                            urls[0] + "?format=json");

            if (mObj != null) {

                // Non-null placeholder so a profile without a photo still counts as success and
                // its name is shown; onPostExecute sets an image only for a Drawable.
                Object drawable = new Object();

                // A missing photo arrives as the text "null".
                if (!mObj.getString("photo_50_50").equals("null")) {
                    String internetUrl = mObj.getString("photo_50_50");
                    InputStream is;
                    if (internetUrl.startsWith("http") || internetUrl.startsWith("https")) {
                        is = (InputStream) new URL(internetUrl).getContent();
                    } else {
                        is = (InputStream) new URL(AppConstants.backendUrl + internetUrl).getContent();
                    }
                    drawable = Drawable.createFromStream(is, "src name");
                }

                // The user field is a backend path to the record holding the name.
                mObj = ApiRequests.getJson(AppConstants.backendUrl +
                        mObj.getString("user") + "?format=json");

                userName = mObj.getString("first_name") + " " +
                        mObj.getString("last_name");

                return drawable;
            }

        } catch (FileNotFoundException e) {

            // HttpURLConnection raises FileNotFoundException for a missing resource such as a 404;
            // the name is still fetched so the text can be shown without the photo.
            Log.e("Image Error", e.toString());

            try {
                JSONObject u = ApiRequests.getJson(
                        AppConstants.backendUrl +
                                mObj.getString("user") + "?format=json");
                userName = u.getString("first_name") + " " +
                        u.getString("last_name");

            } catch (JSONException t) {
                t.printStackTrace();
            }
        } catch (Exception e) {
        }
        // Other exceptions are swallowed and end here with null, leaving userName as far as it was
        // set.
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        final TextView textView = textViewRef.get();

        // Without a result the name is still shown when the fallback found it.
        if (isCancelled() || result == null) {
            if (userName != null && textView != null) {
                textView.setText(userName);
            }
            return;
        }

        if (textView != null) {
            textView.setText(userName);
        }

        if (imageViewRef != null && textViewRef != null) {
            final ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                if (result instanceof Drawable) {
                    Drawable drawable = (Drawable) result;
                    imageView.setImageDrawable(drawable);
                }

            }
        }
    }

}
