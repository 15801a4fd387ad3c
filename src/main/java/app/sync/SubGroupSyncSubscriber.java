/*
 * Refreshes the session's subgroup for this app and warms a preload cache, each on an EventBus
 * worker thread. On a config start, the subgroup is fetched when none is stored or the last cache
 * time is more than two hours old. The first entry of the response list then becomes the session's
 * subgroup. An empty list, a failed response or an exception leaves the stored subgroup as it is.
 */
package app.sync;

import android.util.Log;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.SubGroup;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import analytics.Logger;
import analytics.SessionManager;

import cache.PreloadCache;

import events.ConfigStartEvent;
import events.PreloadEvent;

import api.ApiClientFactory;

public class SubGroupSyncSubscriber {
    public static final String LOG_TAG = Logger.tagOf(SubGroupSyncSubscriber.class);

    @SuppressWarnings("unused")
    public void onEventAsync(ConfigStartEvent configStartEvent) {
        SessionManager sessionManager = SessionManager.getInstance();
        SubGroup subGroup = sessionManager.getSubGroup();

        long lastUpdate = sessionManager.getLong("PREFERENCES_SUBGROUP_LAST_TIME_CACHE");
        Calendar now = Calendar.getInstance();
        long timeInMillis = now.getTimeInMillis();
        long diff = timeInMillis - lastUpdate;
        // Strictly greater than the limit. For example, a last update three hours ago gives a diff
        // of 10,800,000 ms, above the 7,200,000 ms limit, while exactly 7,200,000 ms still counts
        // as fresh.
        boolean expired = diff > TimeUnit.HOURS.toMillis(2);

        if (subGroup == null || expired) {
            // Obtém o subgroup pelo ID do app
            VelreRixApi api = ApiClientFactory.create(VelreRixApi.class);
            try {
                Response<BaseListResponse<SubGroup>> response = api.getSubgroup(sessionManager.getAppId()).execute();

                // Verifica se o response foi bem sucedido
                if (response.isSuccessful() && response.body() != null) {
                    List<SubGroup> subGroupList = response.body().getObjects();

                    // Verifica se a lista não está vazia
                    if (subGroupList != null && !subGroupList.isEmpty()) {
                        // Define o subgroup como o primeiro indice do array
                        sessionManager.setSubGroup(subGroupList.get(0));
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error when getting subgroup by App id [" + sessionManager.getAppId() + "]", e);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventAsync(PreloadEvent event) {
        // Any preload failure is swallowed, so this handler never reports an error.
        try {
            PreloadCache.preload();
        } catch (Exception ignored) {
        }
    }
}
