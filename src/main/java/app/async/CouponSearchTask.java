/*
 * Fetches a page of discount coupons and merges it into the BusinessActivity's shared coupon list
 * for the discount fragment. The endpoint comes as the first execute argument. onPostExecute
 * parses each element into a CupomDesconto, rebinds the coupon adapter and restores the scroll
 * position when appending. It sets selectedPosition to 1 on failure, 0 while applying results and
 * -1 when done.
 */
package app.async;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import analytics.AppConstants;

import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.models.Entity;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;

import api.ApiRequests;

/**
 * Coupon Search asynctask
 */
public class CouponSearchTask extends AsyncTask<String, Void, JSONArray> {

    /**
     * Held weakly so the task does not keep the entity alive; if the entity is gone,
     * doInBackground uses a new CupomDesconto.
     */
    public final WeakReference<Entity> entityRef;

    public final WeakReference<Context> contextRef;

    public boolean clearExisting;
    public BusinessActivity businessActivity;

    public CouponSearchTask(Context context, Entity entity, boolean clearExisting, BusinessActivity businessActivity) {
        entityRef = new WeakReference<Entity>(entity);
        contextRef = new WeakReference<Context>(context);
        this.clearExisting = clearExisting;
        this.businessActivity = businessActivity;
    }

    @Override
    public JSONArray doInBackground(String... params) {
        Entity entity = entityRef.get();

        if (entity == null)
            entity = new CupomDesconto(businessActivity);

        return ApiRequests.fetchList(params[0], entity);
    }

    @Override
    public void onPostExecute(final JSONArray result) {
        // The placeholder is shown before anything else, so even a cancelled or failed load leaves
        // it visible; it is hidden again only on success. With no fragment view there is nothing
        // to show the result in.
        if(businessActivity.descontoFragment != null && businessActivity.descontoFragment.simpleScroll != null) {
            businessActivity.descontoFragment.simpleScroll.setVisibility(View.VISIBLE);
        } else {
            businessActivity.dismissProgress();
            return;
        }

        //cancelled or no result
        if(isCancelled() || result == null) {
            // A failed load keeps the coupons already listed and only clears the loading state.
            businessActivity.descontoFragment.selectedPosition = 1;
            AppConstants.dataUpdated = true;
            businessActivity.descontoFragment.loadingView.setVisibility(View.GONE);
            businessActivity.descontoFragment.loadingMore = false;
            businessActivity.dismissProgress();
            return;
        }

        businessActivity.descontoFragment.selectedPosition = 0;

        AppConstants.dataUpdated = true;

        //is a new search?
        if (this.clearExisting)
            businessActivity.cupons.clear();

        for (int i = 0; i < result.length(); ++i) {
            try {
                // Malformed elements are logged and skipped rather than ending the loop.
                CupomDesconto c = new CupomDesconto(businessActivity);
                c.setJSONParameters(result.getJSONObject(i));
                businessActivity.cupons.add(c);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        businessActivity.descontoFragment.couponList.setAdapter(businessActivity.descontoAdapter);
        businessActivity.descontoAdapter.notifyDataSetChanged();

        if(!this.clearExisting) {
            businessActivity.descontoFragment.couponList.setSelection(businessActivity.descontoFragment
                    .lastScrollPosition);
        }

        // The placeholder is hidden on every successful load, even an empty one. Emptiness only
        // changes the default message text.
        businessActivity.descontoFragment.simpleScroll.setVisibility(View.GONE);
        businessActivity.descontoFragment.logoDescImage.setVisibility(View.VISIBLE);


        if (businessActivity.cupons.size() == 0)
            businessActivity.descontoFragment.defaultMsgDesc.setText(contextRef.get().getString(R.string.inradar_text_search_not_found));

        businessActivity.descontoFragment.loadingView.setVisibility(View.GONE);
        businessActivity.descontoFragment.loadingMore = false;
        businessActivity.descontoFragment.selectedPosition = -1;
        businessActivity.dismissProgress();
    }
}
