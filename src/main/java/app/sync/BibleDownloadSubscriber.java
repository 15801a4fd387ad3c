/*
 * Handles a BibleDownloadEvent by fetching the whole bible through the API client, replacing the
 * cached copy and announcing the outcome on the default EventBus. A non-null body clears any
 * cached bible, saves the books under the KING_JAMES version name and posts a success event
 * carrying the first array element. A null body or an IOException posts a failure event and leaves
 * the cache as it was.
 */
package app.sync;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BibleVersion;
import br.com.velrerix.models.Book;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

import analytics.AppInitializer;

import de.greenrobot.event.EventBus;

import cache.BibleCache;

import logging.ToastHelper;

import events.BibleDownloadEvent;
import events.BibleDownloadFailedEvent;
import events.BibleDownloadSuccessEvent;

import api.ApiClientFactory;

public class BibleDownloadSubscriber {

    public BibleDownloadSubscriber() {
    }

    @SuppressWarnings("unused")
    public void onEventAsync(BibleDownloadEvent cacheItemEvent) {
        long now = Calendar.getInstance().getTimeInMillis();
        ToastHelper.log("Beginning the process of downloading and saving bible at: %s", now);

        VelreRixApi bibleApi = ApiClientFactory.create(VelreRixApi.class);
        Call<Book[]> bibleCall = bibleApi.getBible();
        try {
            // execute blocks the current thread, which onEventAsync already places on an EventBus
            // worker thread rather than the poster's.
            Response<Book[]> bibleResponse = bibleCall.execute();

            AppInitializer.ensureInitialized();

            // The old copy is cleared only when a new body replaces it.
            if (bibleResponse.body() != null && BibleCache.isBibleCached()) {
                BibleCache.clearBible();
            }

            if (bibleResponse.body() != null) {
                BibleCache.saveBible(BibleVersion.KING_JAMES.name(), bibleResponse.body());

                // Elapsed time: for example, a start of 1000 and an end of 4500 logs 3500 millis.
                long finished = (Calendar.getInstance().getTimeInMillis() - now);
                ToastHelper.log("Finishing the process of downloading and saving bible at: " + finished + " millis.");

                EventBus.getDefault().post(new BibleDownloadSuccessEvent(bibleResponse.body()[0]));
            } else {
                ToastHelper.warn("Response body é null.");

                EventBus.getDefault().post(new BibleDownloadFailedEvent());
            }
        } catch (IOException e) {
            ToastHelper.error(e,"An unexpected error occurred while making the download bible.");

            EventBus.getDefault().post(new BibleDownloadFailedEvent());
        }
    }

}
