/*
 * Loads a page of ads in the background and merges it into the BusinessActivity's shared ad list
 * on the UI thread. The endpoint comes as the first execute argument and goes to
 * ApiRequests.fetchList. onPostExecute turns each returned object into an Anuncio, rebinds the
 * adapter, and updates the ad fragment's loading, empty-state and scroll views. When the list ends
 * up empty and the activity has no coordinates, it also offers to open the location settings.
 */
package app.async;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import analytics.AppConstants;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.Entity;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;

import api.ApiRequests;

public class AnuncioLoadTask extends AsyncTask<String, Void, JSONArray> {

    /**
     * These are weak references, so the running request does not keep the entity or context alive.
     * businessActivity, in contrast, is held strongly.
     */
    public final WeakReference<Entity> entityRef;
    public final WeakReference<Context> contextRef;
	public boolean clearExisting;
    public BusinessActivity businessActivity;

	public AnuncioLoadTask(Context context, Entity entity, boolean clearExisting, BusinessActivity businessActivity) {
        entityRef = new WeakReference<Entity>(entity);
        contextRef = new WeakReference<Context>(context);
		this.clearExisting = clearExisting;
        this.businessActivity = businessActivity;
	}

	@Override
	public JSONArray doInBackground(String... params) {
        Entity entity = entityRef.get();

        // If the entity has been collected, a fresh Anuncio takes its place, so fetchList always
        // gets a non-null entity.
        if (entity == null)
            entity = new Anuncio(businessActivity);

        return ApiRequests.fetchList(params[0], entity);
	}

	@Override
	public void onPostExecute(final JSONArray result) {

		// On cancellation or a null result, the ads already listed stay as they are. Only the
		// footer, loadingMore and the progress dialog are reset, and unusedIndex is set to 1.
		if(isCancelled() || result == null) {
            businessActivity.anuncioFragment.unusedIndex = 1;
			AppConstants.dataUpdated = true;
			businessActivity.anuncioFragment.loadingView.setVisibility(View.GONE);
			businessActivity.anuncioFragment.loadingMore = false;
			businessActivity.dismissProgress();
			return;
		}

        businessActivity.pendingAction = 0;

		AppConstants.dataUpdated = true;

		//is a new search?
		if (this.clearExisting) {
            businessActivity.anuncios.clear();
		}

		for (int i = 0; i < result.length(); ++i) {
			try {
                // An element that fails to parse is logged and skipped, so a page of 10 with one
                // bad entry adds 9.
                Anuncio a = new Anuncio(businessActivity);
                a.setJSONParameters(result.getJSONObject(i));
                businessActivity.anuncios.add(a);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}

        businessActivity.anuncioFragment.listView.setAdapter(businessActivity.anuncioAdapter);

        businessActivity.anuncioAdapter.notifyDataSetChanged();

        // When appending, the list scrolls back to lastPosition so that rebinding the adapter does
        // not jump to the top.
        if (!this.clearExisting) {
            businessActivity.anuncioFragment.listView.setSelection(businessActivity.anuncioFragment
                    .lastPosition);
        }
		
		if (businessActivity.anuncios.size() == 0) {
            businessActivity.anuncioFragment.simpleScroll.setVisibility(View.VISIBLE);
            businessActivity.anuncioFragment.logoImage.setVisibility(View.GONE);
            businessActivity.anuncioFragment.defaultMessage.setVisibility(View.VISIBLE);
            businessActivity.anuncioFragment.defaultMessageTitle.setVisibility(View.VISIBLE);

            // A zero in either coordinate counts as having no location. The empty text switches to
            // the GPS message and a yes/no dialog is shown.
            if (businessActivity.latitude == 0 || businessActivity.longitude == 0) {
                businessActivity.anuncioFragment.defaultMessage.setText(contextRef.get()
                        .getString(R.string.inradar_text_search_gps_found));

                //cria a dialog perguntando se deseja habilitar o GPS
                AlertDialog.Builder dialog = new AlertDialog.Builder(contextRef.get());
                dialog.setMessage("GPS desligado. Gostaria de abrir as configurações do GPS?")
                        .setPositiveButton("Sim",  (dialogInterface, i) -> { openLocationSettings(dialogInterface, i); })
                        .setNegativeButton("Não",  (dialogInterface, i) -> { cancelDialog(dialogInterface, i); });
                AlertDialog d = dialog.create();
                d.show();
            }
		}
        else {
            businessActivity.anuncioFragment.simpleScroll.setVisibility(View.GONE);
            businessActivity.anuncioFragment.logoImage.setVisibility(View.VISIBLE);
        }

		// Every successful load, empty or not, clears the footer and loadingMore before the
		// progress is dismissed.
		businessActivity.anuncioFragment.loadingView.setVisibility(View.GONE);
		businessActivity.anuncioFragment.loadingMore = false;
        businessActivity.anuncioFragment.unusedIndex = -1;

		businessActivity.dismissProgress();
	}


    /**
     * Positive-button handler: opens the system location settings from the task's context, then
     * closes the dialog.
     */
    private void openLocationSettings(DialogInterface dialog, int id) {
        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        contextRef.get().startActivity(i);
        dialog.dismiss();
    }

    public static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
