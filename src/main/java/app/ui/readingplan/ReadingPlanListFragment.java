/*
 * Lists reading plans in a two-column grid that loads more pages as the user scrolls.
 * onViewCreated binds the recycler and builds the adapter, the scroll listener and the first
 * request. fetchPlans asks the API for pages of ten, using the offset from the last response's
 * meta, and hands the results to the adapter. Selecting a plan opens its details for a result, and
 * the returned plan replaces the item at the remembered position. The pending request is cancelled
 * when the view is destroyed.
 */
package app.ui.readingplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.presentation.reading.ReadingPlanDetailsActivity;
import br.com.velrerix.xmission.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.ui.decoration.GridSpacingItemDecoration;
import app.ui.theme.ThemedFragment;

import app.list.EndlessScrollListener;

import exclusive.ExclusiveContentFragment;

import retrofit2.Call;
import retrofit2.Response;

import analytics.AnalyticsTracker;

import api.ApiCallback;

import api.ApiClientFactory;

public class ReadingPlanListFragment extends ThemedFragment {
    public PowerfulRecyclerView recyclerView;
    public ReadingPlanAdapter adapter;
    /**
     * Paging info from the last non-empty response. It stays null until then, which makes
     * fetchPlans start at offset 0.
     */
    public Meta meta;
    public Call<BaseListResponse<ReadingPlan>> pendingCall;

    public EndlessScrollListener scrollListener;

    /**
     * Passed to setPlans to choose replacing over appending; set to false after each non-empty
     * page.
     */
    public boolean replaceItems;
    /**
     * Offset copied by the scroll listener before it requests another page. Zero means the first
     * page, and that decides whether a failure shows the full error state or a snackbar.
     */
    public long nextOffset;
    /**
     * Adapter position of the plan last opened, used when the details screen returns.
     */
    public int selectedPosition;

    public static Fragment newInstance() {
        final Bundle args = new Bundle();

        final Fragment fragment = new ReadingPlanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState, R.layout.fragment_readingplan_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the last request through CallCanceller when the view goes away.
        CallCanceller.cancelCalls(pendingCall);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    private void trackScreenView() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.putString("screen_name", "reading_home");
        tracker.logEvent(requireContext(), "screen_view");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setupList();
    }

    private void setupList() {
        setupRecyclerView();
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.readingplan_list_rcv_readingplans);
    }

    public final void setupRecyclerView() {
        ReadingPlanAdapter.OnReadingPlanActionListener listener = new ReadingPlanAdapter.OnReadingPlanActionListener() {
            @Override
            public void onReadingPlanSelected(ReadingPlan plan, int position) {
                Intent it = ReadingPlanDetailsActivity.createIntent(requireContext(), plan);
                // Request code 2500 is matched again in onActivityResult. The position is stored
                // so the result can update that item.
                startActivityForResult(it, 2500);
                selectedPosition = position;
            }

            @Override
            public void onExclusiveContentClicked() {
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                ExclusiveContentFragment dialogFragment = ExclusiveContentFragment.Companion.newInstance();
                dialogFragment.show(fm, "ExclusiveContentFragment");
            }
        };

        adapter = new ReadingPlanAdapter(listener);

        // Two columns, matching the span count given to the spacing decoration below.
        final GridLayoutManager manager = new GridLayoutManager(requireContext(),2);
        recyclerView.setLayoutManager(manager);

        final float spacing = getResources().getDimension(R.dimen.padding_or_margin_small);

        recyclerView.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2,(int)spacing,true));
        recyclerView.setAdapter(adapter);

        recyclerView.setOnEmptyInflate(ReadingPlanListFragment::showEmptyState);
        recyclerView.setOnErrorInflate(this::showErrorState);

        // The cast relies on GridLayoutManager extending LinearLayoutManager.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // More is requested only while the last meta reports a next page. The footer shows
                // progress until setPlans or hideLoading hides it.
                if ((meta != null) && (meta.hasNext())) {
                    adapter.showFooter();
                    nextOffset = meta.getNextOffset();
                    fetchPlans();
                }
            }
        };

        recyclerView.getRecyclerView().addOnScrollListener(scrollListener);
        recyclerView.getRecyclerView().setHasFixedSize(false);
        recyclerView.getRecyclerView().setNestedScrollingEnabled(false);

        // Full-screen loading for the first page, before any data exists.
        recyclerView.showLoading();
        fetchPlans();
    }

    public final void fetchPlans() {

        final Integer pageSize = 10;

        // Without meta, the first page at offset 0 is requested. After that the offset comes from
        // meta, the same value onLoadMore copied into nextOffset.
        if (meta == null) {
            pendingCall = ApiClientFactory.create(VelreRixApi.class).getReadingPlans(pageSize, 0L);
        } else {
            pendingCall = ApiClientFactory.create(VelreRixApi.class).getReadingPlans(pageSize,meta.getNextOffset());
        }

        pendingCall.enqueue(new ApiCallback<>(new ApiCallback.ResponseListener<BaseListResponse<ReadingPlan>>() {
            @Override
            public void onResponse(Call<BaseListResponse<ReadingPlan>> call, Response<BaseListResponse<ReadingPlan>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    final List<ReadingPlan> list = response.body().getObjects();
                    // An empty page leaves meta unchanged, so hasNext still reflects the previous
                    // page.
                    if ((list == null) || list.isEmpty()) {
                        hideLoading();
                        adapter.setPlans(new ArrayList<>(), replaceItems);
                    } else {
                        meta = response.body().getMeta();
                        adapter.setPlans(list, replaceItems);
                        replaceItems = false;
                        hideLoading();
                    }
                } else {
                    // A non-success status or a missing body shows the error state, whichever page
                    // was requested.
                    recyclerView.showError();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<ReadingPlan>> call, Throwable t) {
                // A network failure on the first page swaps the list for the error view. On later
                // pages the loaded items stay and a snackbar offers a retry.
                if (nextOffset == 0) {
                    recyclerView.hideLoading();
                    recyclerView.showError();
                } else {
                    Snackbar
                        .make(recyclerView, R.string.news_msg_fetching_page_error, Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.label_try_again), v -> retryFetch())
                        .show();

                    hideLoading();
                }
            }

            private void retryFetch() {
                // Retry first shows the matching loading indicator, then repeats the same request,
                // since fetchPlans reads the unchanged meta.
                if (nextOffset == 0) {
                    recyclerView.showLoading();
                } else if (adapter != null) {
                    adapter.showFooter();
                }
                fetchPlans();
            }
        }, this));
    }

    public final void hideLoading() {
        // Does nothing until setupRecyclerView has assigned both the recycler and the adapter.
        if (recyclerView != null && adapter != null) {
            recyclerView.hideLoading();
            adapter.hideFooter();
        }
    }

    public static void showEmptyState(View emptyState) {
        ((TextView)emptyState.findViewById(R.id.txt_empty)).setText(R.string.reading_plan_list_empty);
    }

    private void showErrorState(View errorState) {
        ((TextView)errorState.findViewById(R.id.txt_error)).setText(R.string.reading_plan_msg_fetching_error);
        // Tapping the error view shows loading and fetches again.
        errorState.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        if (recyclerView != null) {
            recyclerView.showLoading();
            fetchPlans();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The position check skips the update if the list no longer reaches the remembered
        // position.
        if (data != null
                && resultCode == Activity.RESULT_OK
                && requestCode == 2500
                && selectedPosition < adapter.getItemCount()) {
            // The details screen returns the updated plan as a serializable extra under this key.
            final ReadingPlan plan = (ReadingPlan) data.getSerializableExtra("READING_PLAN_DAY_RESULT_INTENT");
            adapter.updatePlan(selectedPosition, plan);
        }
    }
}
