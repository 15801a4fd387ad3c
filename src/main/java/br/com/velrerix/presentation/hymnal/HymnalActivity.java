/*
 * Shows a paged, searchable list of hymns loaded from VelreRixApi. onCreate binds the views and
 * sets up the list, and that setup loads the first page. When the user scrolls near the end, the
 * next page is requested using the offset from the last response's Meta. Typing in the search
 * field waits 500 ms, then resets paging and reloads with the trimmed query. query, offset, meta
 * and the single in-flight hymnalCall are shared by these paths. The call is cancelled before each
 * new request and in onDestroy. meta being null means the next response replaces the list instead
 * of appending to it.
 */
package br.com.velrerix.presentation.hymnal;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

import analytics.StringUtils2;
import app.util3.DrawableLoader;
import app.ui.EndlessScrollListener;
import api.ApiCallback;
import api.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;

public class HymnalActivity extends BaseOldActivity {

    public View rootView;
    public PowerfulRecyclerView recyclerView;

    public SearchView searchView;
    public HymnalAdapter adapter;
    public EndlessScrollListener scrollListener;

    /**
     * Holds only the latest request; each loadHymnals call cancels and replaces it.
     */
    public Call<BaseListResponse<Hymnal>> hymnalCall;
    /**
     * The paging info from the last response that had objects. It is null before the first page of
     * the current query, and resetPaging sets it back to null.
     */
    public Meta meta;
    /**
     * The offset sent to the API. Zero selects the first page and also chooses the full-screen
     * loading and error states.
     */
    public long offset;

    /**
     * Stays null until the first non-blank search. After that, clearing the field stores an empty
     * trimmed string, not null.
     */
    public String query;
    /**
     * Created when the activity is built, so debounced searches run on the thread that created the
     * activity.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setupRecyclerView uses recyclerView. The scroll listener
        // created there is later needed by resetPaging when a search runs.
        bindViews();
        enableHomeButton();
        setupRecyclerView();
    }

    public final void bindViews() {
        this.rootView = findViewById(R.id.hymnal_view_root);
        this.recyclerView = findViewById(R.id.hymnal_rcv_hymns);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.hymnal_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hymnal;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hymnal, menu);
        setupSearch(menu.findItem(R.id.action_search));
        return super.onCreateOptionsMenu(menu);
    }

    public final void setupSearch(MenuItem menuItem) {
        this.searchView = (SearchView) menuItem.getActionView();
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        this.searchView.setQueryHint(getString(R.string.hymnal_hint_query));

        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // Returning false keeps the SearchView's default submit handling; only the
                // keyboard focus is dropped.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Debounce typing before searching
                handler.removeCallbacksAndMessages(null);

                // Each keystroke drops the pending search and posts a new one. Only text left
                // unchanged for 500 ms reaches performSearch.
                handler.postDelayed(() -> performSearch(query), 500L);

                return false;
            }

            private void performSearch(String query) {
                // Trimming makes "grace " and "grace" the same query.
                search(StringUtils.trim(query));
            }
        });

        this.searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    }

    public final void search(final String query) {
        // With no earlier query and blank input, nothing changes, so the first unfiltered list
        // stays.
        if (this.query == null && StringUtils2.isNullOrBlank(query)) {
            return;
        }

        boolean startSearch = this.query == null && StringUtils2.isNotNullOrBlank(query);

        // The comparison ignores case, so "Grace" after "grace" does not reload. A blank string
        // after "grace" does reload, which brings back the unfiltered list.
        boolean updateSearch = !StringUtils.equalsIgnoreCase(this.query, query);

        if (startSearch || updateSearch) {
            this.query = query;

            // Resets before loading, so loadHymnals sees offset 0 and the response replaces the
            // list.
            resetPaging();

            loadHymnals();
        }
    }

    public final void resetPaging() {
        this.meta = null;
        this.offset = 0;
        // The scroll listener's state is reset together with the paging fields.
        this.scrollListener.resetState();
    }

    public final void setupRecyclerView() {
        this.adapter = new HymnalAdapter(hymnal -> openHymnal(hymnal));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(DrawableLoader.load(this, R.drawable.divider_on_background));
        this.recyclerView.getRecyclerView().addItemDecoration(itemDecoration);

        // Loads another page only when the last Meta reports one. The offset comes from Meta, not
        // from the page number the listener passes in.
        this.scrollListener = new EndlessScrollListener((LinearLayoutManager) this.recyclerView.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (meta != null && meta.hasNext()) {
                    offset = meta.getNextOffset();
                    loadHymnals();
                }
            }
        };

        this.recyclerView.getRecyclerView().addOnScrollListener(this.scrollListener);

        // Fills in the empty-state text whenever the empty view is shown.
        this.recyclerView.setOnEmptyInflate(view -> showEmptyState(view));

        // Makes a tap on the error view retry the request.
        this.recyclerView.setOnErrorInflate(view -> setErrorRetryListener(view));

        // The first load runs with a null query and offset 0.
        loadHymnals();
    }

    public final void loadHymnals() {
        // The first page goes through refreshList, which shows the full-screen loader while meta
        // is null. Later pages show the adapter's loading row.
        if (this.offset == 0) {
            this.refreshList();

        } else {
            this.adapter.showLoading();
        }

        if (this.hymnalCall != null) {
            this.hymnalCall.cancel();
        }

        this.hymnalCall = ApiClientFactory
                .create(VelreRixApi.class)
                .getHymnalBook(1L, this.query, this.offset);

        this.hymnalCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<BaseListResponse<Hymnal>>() {
            @Override
            public void onResponse(Call<BaseListResponse<Hymnal>> call, Response<BaseListResponse<Hymnal>> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    BaseListResponse<Hymnal> baseListResponse = response.body();

                    if (baseListResponse != null && baseListResponse.getObjects() != null) {
                        // A null meta means this is the first page for the current query, so it
                        // replaces the list; later pages append. meta is updated only after this
                        // check.
                        boolean replace = meta == null;

                        adapter.setHymnals(baseListResponse.getObjects(), replace);

                        meta = baseListResponse.getMeta();

                    } else {
                        // A body or object list that is null clears the list and leaves meta
                        // unchanged.
                        adapter.setHymnals(new ArrayList<>(), true);
                    }

                } else {
                    // A non-success HTTP status is treated like a network failure.
                    showLoadErrorState();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<Hymnal>> call, Throwable t) {
                dismissProgress();

                showLoadErrorState();
            }
        }, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallCanceller.cancelCalls(this.hymnalCall);
    }

    private void onSearchFocusChanged(View searchView, boolean hasFocus) {
        // Collapses the search field when it loses focus only if no real query is active, so a
        // filtered list keeps its search field open.
        if (!hasFocus && StringUtils.isBlank(this.query)) {
            this.searchView.onActionViewCollapsed();
        }
    }

    public final void showLoadErrorState() {
        if (this.recyclerView == null) {
            return;
        }

        // A first-page failure replaces the list with the error view. Later-page failures keep the
        // loaded hymns and show a snackbar that stays until its retry action is used or it is
        // dismissed.
        if (this.offset == 0) {
            this.recyclerView.showError();

        } else if (this.rootView != null) {
            com.google.android.material.snackbar.Snackbar
                    .make(this.rootView, R.string.error_internet_unavailable, com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.label_try_again), v -> this.onSnackbarRetryClick(v))
                    .show();
        }
    }

    private void onSnackbarRetryClick(View v) {
        // Retries with the same offset and query that failed.
        loadHymnals();
    }

    private void showEmptyState(View v) {
        TextView emptyTextView = v.findViewById(R.id.txt_empty);

        // A search that found nothing shows the query in the message. The plain empty text appears
        // only before any search.
        if (this.query != null) {
            emptyTextView.setText(getString(R.string.hymnal_msg_search_empty, this.query));

        } else {
            emptyTextView.setText(getString(R.string.hymnal_msg_empty));
        }
    }

    public final void refreshList() {
        if (this.adapter != null && this.recyclerView != null) {
            // A null meta means nothing has been loaded for this query, so the whole list area
            // shows loading. Otherwise only the adapter's loading row is shown.
            if (this.meta == null) {
                this.recyclerView.showLoading();

            } else {
                this.adapter.showLoading();
            }
        }
    }

    @Override
    public void dismissProgress() {
        // Hides both the adapter's loading row and the list-level loader, because either one may
        // be showing.
        if (this.adapter != null) {
            this.adapter.hideLoading();
        }

        if (this.recyclerView != null) {
            this.recyclerView.hideLoading();
        }
    }

    private void openHymnal(Hymnal hymnal) {
        // Passes only the id and title. The detail screen fetches the full text itself.
        HymnalDetailActivity.start(this, hymnal.getId(), hymnal.getTitle());
    }

    private void setErrorRetryListener(View view) {
        view.setOnClickListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View v) {
        this.loadHymnals();
    }
}
