/*
 * Downloads one image in the background and shows it in an ImageView held weakly, so a discarded
 * view is not kept alive by the download. The view is made visible even when the download fails;
 * only a non-null, uncancelled result replaces its image.
 */
package app.async;

import analytics.AppConstants;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class DrawableLoadTask extends AsyncTask<String, Void, Drawable> {
    public final WeakReference<ImageView> imageViewRef;
    public Context context;

    public DrawableLoadTask(ImageView imageView, Context context) {
        imageViewRef = new WeakReference<>(imageView);
        this.context = context;
    }

    @Override
    public Drawable doInBackground(String... urls) {
        try {
            // Backslashes and quotes are removed, and values not starting with http are resolved
            // against the backend base URL.
            String internetUrl = urls[0].replace("\\", "").replace("\"", "");
            InputStream is;
            if (internetUrl.startsWith("http") || internetUrl.startsWith("https")) {
                is = (InputStream) new URL(internetUrl).getContent();
            } else {
                is = (InputStream) new URL(AppConstants.backendUrl + internetUrl).getContent();
            }
            return Drawable.createFromStream(is, "src name");
        } catch (Exception e) {
            Log.e("Image Error", e.toString());
        }
        // Any failure yields null, which leaves the view's current image in place.
        return null;
    }

    @Override
    public void onPostExecute(Drawable result) {

        if (isCancelled()) {
            result = null;
        }

        ImageView imageView = imageViewRef.get();
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            if (result != null)
                imageView.setImageDrawable(result);
        }
    }

}
