/*
 * Downloads a set of images in the background, scales each so its longer side is 350 pixels, and
 * on the main thread adds one 80-pixel-high thumbnail per photo of the held Anuncio to the
 * BusinessActivity's photo strip. Tapping a thumbnail opens the activity's full-size photo pager
 * on all downloaded bitmaps at that index and stops the outer pager from paging. The context must
 * be a BusinessActivity, and the static selected position is shared by every instance of the task.
 */
package app.async;

import analytics.AppConstants;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.advertise.BitmapPagerAdapter;
import app.util3.DimensionUtils;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class BitmapGalleryTask extends AsyncTask<String, Void, Bitmap[]> {

    /**
     * Weak so a pending download does not keep the Anuncio alive; if it has been collected by the
     * time results arrive, no thumbnails are added.
     */
    public final WeakReference<Anuncio> anuncioRef;
    /**
     * Static, so one value is shared by all tasks and outlives each of them; -1 means nothing is
     * selected yet.
     */
    public static int                   selectedPosition = -1;
    public        Context               context;

    public BitmapGalleryTask(Anuncio anuncio, Context context) {
        anuncioRef = new WeakReference<>(anuncio);
        this.context = context;

    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static int setSelectedPosition(int selectedPosition) {
        BitmapGalleryTask.selectedPosition = selectedPosition;

        return selectedPosition;
    }

    /**
     * Scales both axes by the smaller of wantedWidth/width and wantedWidth/height, so the aspect
     * ratio is kept and the longer side ends at wantedWidth; e.g. 700x350 with 350 gives factors
     * 0.5 and 1.0, picks 0.5 and yields 350x175. Smaller images are enlarged the same way.
     */
    public static BitmapDrawable scaleBitmap(Bitmap bitmap, int wantedWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float newScaledWidth = wantedWidth / (float) width;
        float newScaledHeight = wantedWidth / (float) height;

        if (newScaledWidth > newScaledHeight) {
            newScaledWidth = newScaledHeight;
        } else {
            newScaledHeight = newScaledWidth;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(newScaledWidth, newScaledHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return new BitmapDrawable(scaledBitmap);
    }

    public static Context getContext(BitmapGalleryTask task) {
        return task.context;
    }

    @Override
    public Bitmap[] doInBackground(String... urls) {
        try {

            InputStream is;

            // One slot per input URL, filled in order, so result index i matches urls[i].
            Bitmap[] bgs = new Bitmap[urls.length];

            for (int i = 0; i < urls.length; i++) {
                // Backslashes and double quotes are removed, so a JSON-escaped value such as
                // \/media\/a.jpg becomes /media/a.jpg.
                String internetUrl = urls[i].replace("\\", "").replace("\"", "");

                // Values starting with http are fetched as absolute URLs; anything else is treated
                // as a backend path and prefixed with the backend base URL.
                if (internetUrl.startsWith("http") || internetUrl.startsWith("https")) {
                    is = (InputStream) new URL(internetUrl).getContent();
                } else {
                    is = (InputStream) new URL(AppConstants.backendUrl + internetUrl).getContent();
                }
                // Expects the stream to decode to a BitmapDrawable; a failed download, decode or
                // cast for any URL lands in the catch and discards the whole array, not just that
                // image.
                bgs[i] = scaleBitmap(((BitmapDrawable) Drawable.createFromStream(is, "src name")).getBitmap(), 350).getBitmap();
            }

            return bgs;
        } catch (Exception e) {
            Log.e("Image Error", e.toString());
        }
        // A null result makes onPostExecute add no thumbnails.
        return null;
    }

    @Override
    public void onPostExecute(final Bitmap[] result) {

        if (isCancelled()) {
            return;
        }

        if (result == null || anuncioRef == null || anuncioRef.get() == null) {
            return;
        }

        Anuncio anuncio = anuncioRef.get();

        // Loops over the Anuncio's photos, not over result, so result must hold at least one
        // bitmap per photo index.
        for (int i = 0; i < anuncio.getPhotos().length; i++) {
            View v = ((BusinessActivity) context).anuncioFragment.inflater.inflate(R.layout.cell, null);
            ImageView pic = v.findViewById(R.id.cellImage);
            pic.setAdjustViewBounds(true);
            // Keeps the bitmap's aspect ratio at a fixed height of 80; e.g. a 350x175 bitmap gives
            // 80*350/175 = 160.
            int width = (80 * result[i].getWidth()) / result[i].getHeight();
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, 80);
            llp.setMargins(DimensionUtils.dpToPx(context, 5), 0, DimensionUtils.dpToPx(context, 5), 0);
            pic.setLayoutParams(llp);

            final int position = i;
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first tap while nothing is selected is stored; later taps still
                    // move the pager but leave the stored position unchanged.
                    if (getSelectedPosition() == -1) {
                        setSelectedPosition(position);
                    }
                    ((BusinessActivity) getContext(BitmapGalleryTask.this)).anuncioFragment.photoPager.setVisibility(View.VISIBLE);
                    ((BusinessActivity) getContext(BitmapGalleryTask.this)).viewPager.setPagingEnabled(false);
                    // A new adapter over the full result array on each tap, so the pager can show
                    // every photo and start at the tapped one.
                    BitmapPagerAdapter bitmapAdapter = new BitmapPagerAdapter(getContext(BitmapGalleryTask.this), result);
                    ((BusinessActivity) getContext(BitmapGalleryTask.this)).anuncioFragment.photoPager.setAdapter(bitmapAdapter);
                    ((BusinessActivity) getContext(BitmapGalleryTask.this)).anuncioFragment.photoPager.setCurrentItem(position, true);
                }
            });

            pic.setImageBitmap(result[i]);

            ((BusinessActivity) context).anuncioFragment.photosLayout.addView(v);
        }
    }

}
