/*
 * Searches resumes through the Retrofit API client and merges them into the JobsActivity's shared
 * resume list. doInBackground searches by city name when one is set, otherwise by the activity's
 * latitude, longitude and distance. It unwraps the "objects" array from the JSON body.
 * onPostExecute parses each element into a Curriculo, rebinds the adapter and toggles the
 * fragment's empty-state and loading views.
 */
package app.async;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import analytics.AppConstants;
import analytics.Logger;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.Curriculo;
import br.com.velrerix.presentation.business.JobsActivity;
import br.com.velrerix.xmission.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import api.ApiClientFactory;

/**
 * AsyncTask para buscar currículos na API.
 */
public class ResumeSearchTask extends AsyncTask<String, Void, JSONArray> {

    public static final String TAG = Logger.tag(ResumeSearchTask.class);

    public final WeakReference<Context> contextRef;
	public boolean clearExisting;
	/**
	 * Page number sent with either search query.
	 */
	public int page;
    public JobsActivity jobsActivity;

	public ResumeSearchTask(Context context, boolean clearExisting, int page, JobsActivity jobsActivity) {
        contextRef = new WeakReference<Context>(context);
		this.clearExisting = clearExisting;
		this.page = page;
        this.jobsActivity = jobsActivity;
	}

	@Override
	public JSONArray doInBackground(String... params) {
        VelreRixApi api = ApiClientFactory.create(VelreRixApi.class);

        try {
            // A non-blank cityName takes priority, so the coordinates are ignored once a city is
            // set.
            if (StringUtils.isNotBlank(jobsActivity.cityName)) {
                Response<String> response = api.searchResumeByLocation(params[0], page, jobsActivity.cityName).execute();
                if (response.isSuccessful()) {
                    return new JSONArray(new JSONObject(response.body()).getString("objects"));
                }
            } else {
                // The coordinates and distance are sent as their string forms, for example
                // latitude -23.5 as "-23.5".
                Response<String> response = api.searchResumeByDistance(params[0], page, String.valueOf(jobsActivity.latitude),
                        String.valueOf(jobsActivity.longitude), String.valueOf(jobsActivity.distance)).execute();
                if (response.isSuccessful()) {
                    return new JSONArray(new JSONObject(response.body()).getString("objects"));
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, e, "Erro ao buscar os currículos.");
        } catch (JSONException e) {
            Logger.error(TAG, e, "Erro ao buscar os currículos.");
        } catch (Exception e) {
            Logger.error(TAG, e, "Erro ao buscar os currículos.");
        }

        // Reached after an unsuccessful response or any exception. The result is therefore never
        // null, and a failed search looks the same as one with no matches.
        return new JSONArray();
	}

	@Override
	public void onPostExecute(final JSONArray result) {
        // Only cancellation ends early. Everything else, including the empty array from a failure,
        // takes the normal path.
        if(isCancelled()) {
            jobsActivity.curriculoFragment.unusedIndex = 1;
            AppConstants.dataUpdated = true;
            jobsActivity.dismissProgress();
            return;
        }

        jobsActivity.curriculoFragment.unusedIndex = 0;

        AppConstants.dataUpdated = true;

		//is a new search?
		if (this.clearExisting) {
            jobsActivity.curriculos.clear();
		}

		// Elements that fail to parse are logged and skipped, and the rest of the page is still
		// added.
		for (int i = 0; i < result.length(); ++i) {
			try {
                Curriculo curriculo = new Curriculo(jobsActivity);
                curriculo.setJSONParameters(result.getJSONObject(i));
                jobsActivity.curriculos.add(curriculo);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}

        jobsActivity.curriculoFragment.resumeList.setAdapter(jobsActivity.curriculoAdapter);
        jobsActivity.curriculoAdapter.notifyDataSetChanged();

        // When appending a page, the list returns to lastVisiblePage so rebinding does not jump to
        // the top.
        if (!this.clearExisting) {
            jobsActivity.curriculoFragment.resumeList.setSelection(jobsActivity.curriculoFragment.lastVisiblePage);
        }

		// An empty list, whether from no matches or a failed request, shows the not-found message
		// and hides the logo.
		if (jobsActivity.curriculos.size() == 0) {
            jobsActivity.curriculoFragment.simpleResumeView.setVisibility(View.VISIBLE);
            jobsActivity.curriculoFragment.logoImage.setVisibility(View.GONE);
            jobsActivity.curriculoFragment.defaultMessageText.setVisibility(View.VISIBLE);	// default message
            jobsActivity.curriculoFragment.defaultMessageText.setText(contextRef.get()
                    .getString(R.string.inradar_text_search_not_found));
        }
        else {
            jobsActivity.curriculoFragment.simpleResumeView.setVisibility(View.GONE);
            jobsActivity.curriculoFragment.logoImage.setVisibility(View.VISIBLE);
        }

        // Runs after every non-cancelled load, so the footer and loadingMore are cleared before
        // the progress dialog is dismissed.
        jobsActivity.curriculoFragment.loadingFooter.setVisibility(View.GONE);
        jobsActivity.curriculoFragment.loadingMore = false;
        jobsActivity.curriculoFragment.unusedIndex = -1;

        jobsActivity.dismissProgress();
	}
}
