/*
 * Fetches one entity of the given Entity subclass from a URL, builds it by reflection and fills it
 * from the JSON, then shows it in a BusinessActivity tab. loadMode picks both how the JSON is read
 * and which screen changes: 0 reads the whole object and shows it as an Anuncio in the ad tab, any
 * other value reads the first element of its objects array, and 1 shows that as a CupomDesconto in
 * the coupon tab. When results are delivered, the activity's progress is dismissed and
 * AppConstants.loadFinished is set on both the success and the failure path.
 */
package app.async;

import android.os.AsyncTask;

import analytics.AppConstants;
import app.util3.ToastHelper;

import br.com.velrerix.models.AdSearch;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.models.Entity;
import br.com.velrerix.presentation.business.BusinessActivity;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiRequests;

public class EntityLoadTask<T extends Entity> extends AsyncTask<String, Void, T> {
    /**
     * Weak so the task does not keep the activity alive; onPostExecute expects it still to be
     * present.
     */
    public WeakReference<BusinessActivity> activityRef;
    public Class<T> entityClass;
    /**
     * Also used as the tab index and stored as the activity's selectedType.
     */
    public int loadMode;

    public EntityLoadTask(BusinessActivity activity, Class<T> entityClass, int mode) {
        activityRef = new WeakReference<>(activity);
        this.entityClass = entityClass;
        this.loadMode = mode;
    }

    @Override
    public T doInBackground(String... urls) {

        JSONObject jsonObject = ApiRequests.getJson(urls[0]);

        // A failed request returns null, which onPostExecute reports as a server failure.
        if (jsonObject == null) {
            return null;
        }

        // The entity needs a constructor taking the screen's search (AdSearch); if it cannot be built this is
        // null.
        T entity = createEntity();
        try {
            if (loadMode == 0) {
                entity.setJSONParameters(jsonObject);
            } else {
                // The objects field is read as a string and parsed again as a JSON array; only its
                // first element is used, and an empty array counts as not found.
                JSONArray data = new JSONArray(jsonObject.getString("objects"));
                if (data.length() <= 0) return null;
                entity.setJSONParameters(data.getJSONObject(0));
            }
            return entity;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public final T createEntity() {
        try {
            // Passes the activity as the constructor's AdSearch argument; a missing constructor or
            // an argument of the wrong type makes the call throw, which is logged and turned into
            // null.
            return entityClass.getDeclaredConstructor(AdSearch.class).newInstance(activityRef.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(T entity) {

        // Cancellation and a null entity both show the same server failure message.
        if (isCancelled() || entity == null) {
            BusinessActivity activity = activityRef.get();
            activity.dismissProgress();
            ToastHelper.show(activity,
                    "Falha no servidor.");
            AppConstants.loadFinished = true;
            return;
        }

        try {
            // The list is reduced to the single loaded entity and its first visible row is clicked
            // programmatically to open it; openingAnuncio is true only while that synthetic click
            // runs.
            if (loadMode == 0) {
                activityRef.get().anuncios.clear();
                activityRef.get().anuncios.add((Anuncio) entity);
                activityRef.get().openingAnuncio = true;
                activityRef.get().selectedType = loadMode;
                activityRef.get().anuncioFragment.filtered = false;
                activityRef.get().anuncioFragment.listView.setAdapter(activityRef.get().anuncioAdapter);
                activityRef.get().anuncioAdapter.notifyDataSetChanged();
                activityRef.get().tabHost.setCurrentTab(loadMode);

                int position = activityRef.get().anuncioFragment.listView.getFirstVisiblePosition();
                activityRef.get().anuncioFragment.listView.performItemClick(
                        activityRef.get().anuncioFragment.listView.getAdapter().getView(position, null, null),
                        position, activityRef.get().anuncioFragment.listView.getAdapter().getItemId(position));

                activityRef.get().openingAnuncio = false;
            } else if (loadMode == 1) {
                // Same sequence as mode 0, applied to the coupon list, the coupon adapter and the
                // openingCupom flag.
                activityRef.get().cupons.clear();
                activityRef.get().cupons.add((CupomDesconto) entity);
                activityRef.get().openingCupom = true;
                activityRef.get().selectedType = loadMode;
                activityRef.get().descontoFragment.filtered = false;
                activityRef.get().descontoFragment.couponList.setAdapter(activityRef.get().descontoAdapter);
                activityRef.get().descontoAdapter.notifyDataSetChanged();
                activityRef.get().tabHost.setCurrentTab(loadMode);

                int position = activityRef.get().descontoFragment.couponList.getFirstVisiblePosition();
                activityRef.get().descontoFragment.couponList.performItemClick(
                        activityRef.get().descontoFragment.couponList.getAdapter().getView(position, null, null),
                        position, activityRef.get().descontoFragment.couponList.getAdapter().getItemId(position));

                activityRef.get().openingCupom = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while updating the screen, including a cast error when the entity class
            // does not match the mode, shows a load error naming the tab.
            String tab = loadMode == 0 ? "Anúncio" : "Desconto";
            ToastHelper.show(activityRef.get(), "Falhar ao carregar " + tab);
            AppConstants.loadFinished = true;
        }

        // Reached after a caught failure as well as after success.
        AppConstants.loadFinished = true;
        activityRef.get().dismissProgress();
    }
}
