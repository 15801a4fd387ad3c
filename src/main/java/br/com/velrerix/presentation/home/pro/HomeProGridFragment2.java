/*
 * Variant of HomeProMoreFragment that shows the same menu items in a two-column staggered grid
 * through HomeMenuAdapter. The parent's loadLiveStatus casts the adapter to MenuOptionsAdapter, so
 * this class overrides that method too. It passes the live result to
 * HomeMenuAdapter.setLiveVisible instead, and the two overrides have to change together.
 */
package br.com.velrerix.presentation.home.pro;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import decoration.GridSpacingDecoration;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.CheckLiveEvent;
import br.com.velrerix.xmission.R;

import retrofit2.Call;
import retrofit2.Response;

import api.ApiCallback;

import api.ApiClientFactory;

import logging.DebugLogger;

public class HomeProGridFragment2 extends HomeProMoreFragment {
    @Override public void setupMenuList() {
        adapter = new HomeMenuAdapter(buildMenuItems(), this::onMenuItemClicked);
        itemsRecyclerView.setHasFixedSize(false);
        itemsRecyclerView.setNestedScrollingEnabled(false);
        // The same small dimension is passed for all three spacing arguments.
        itemsRecyclerView.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_small),
                (int) getResources().getDimension(R.dimen.padding_or_margin_small), (int) getResources().getDimension(R.dimen.padding_or_margin_small)));
        // Two vertical columns; the staggered manager lets the large and small layouts chosen by
        // HomeMenuAdapter keep different heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        itemsRecyclerView.setLayoutManager(layoutManager);
        itemsRecyclerView.setAdapter(adapter);
    }

    @Override public void loadLiveStatus() {
        try {
            liveEventsCall = ApiClientFactory.create(VelreRixApi.class).checkLiveEvents();
            liveEventsCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<CheckLiveEvent>() {
                @Override
                public void onResponse(Call<CheckLiveEvent> call, Response<CheckLiveEvent> response) {
                    // Skips the update when no adapter has been set up yet.
                    if (adapter == null) return;

                    if (response.isSuccessful() && response.body() != null) {
                        ((HomeMenuAdapter) adapter).setLiveVisible(response.body().hasLive);
                    }
                }

                // A failed request leaves the live marker in its last state.
                @Override
                public void onFailure(Call<CheckLiveEvent> call, Throwable t) {
                    // ignore
                }
            }, this));
        } catch (Exception e) {
            // Errors raised while building or enqueuing the call are only logged, so onResume and
            // refreshContent carry on.
            DebugLogger.log("Error when retrieve live events today.");
        }
    }
}
