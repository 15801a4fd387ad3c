/*
 * Loads groups of institutional pages from the getPages endpoint and shows each group as a tab in
 * a ViewPager. onCreate binds the views, enables the home button and creates the adapter before
 * the first request starts, so the callback always has an adapter to fill. While a request is
 * running, only the loading view is visible. On success each group becomes either a sub-menu
 * fragment or a single page fragment. On failure an indefinite Snackbar offers a retry that
 * repeats the same show-loading-then-load sequence.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Response;

import api.ApiClientFactory;
import api.ApiCallback;

public class InstitutionalPagesActivity extends BaseOldActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HomePagerAdapter pagesAdapter;

    public Call<BaseListResponse<InstitutionalPageGroupMenu>> pagesCall;
    public View container;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        enableHomeButton();
        setupViews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_institutional_pages;
    }

    @Override
    public String getTitleText() {
        // A title passed as EXTRA_TITLE in the starting intent takes precedence; otherwise a fixed
        // string resource is used.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        } else {
            return getString(R.string.option_page);
        }
    }

    public final void bindViews() {
        this.container = this.findViewById(R.id.institutional_pages_container_root);
        this.tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        this.viewPager = (ViewPager) this.findViewById(R.id.institutional_pages_view_pager);
        this.loadingView = this.findViewById(R.id.view_container_load);
    }

    public final void setupViews() {
        this.pagesAdapter = new HomePagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(pagesAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they move out of view.
        this.viewPager.setOffscreenPageLimit(3);

        this.showLoading();
        this.loadPages();
    }

    public void loadPages() {
        // Each call, including a retry, replaces pagesCall with a new request.
        this.pagesCall = ApiClientFactory.create(VelreRixApi.class).getPages();
        this.pagesCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<BaseListResponse<InstitutionalPageGroupMenu>>() {
            @Override
            public void onResponse(Call<BaseListResponse<InstitutionalPageGroupMenu>> call, Response<BaseListResponse<InstitutionalPageGroupMenu>> response) {
                if (response.isSuccessful()) {
                    for (InstitutionalPageGroupMenu page : response.body().getObjects()) {
                        // Groups with a sub-menu get a fragment for that sub-menu; others get a
                        // single page fragment. Both use the group's title as the tab label.
                        if (page.hasSubMenu()) {
                            pagesAdapter.addPage(new HomePagerAdapter.PageItem(page.getTitle(), InstitutionalSubMenuFragment.newInstance(page)));
                        } else {
                            pagesAdapter.addPage(new HomePagerAdapter.PageItem(page.getTitle(), InstitutionalPageFragment.newInstance(page)));
                        }
                    }
                    // Notifying once after the loop refreshes the tabs and the pager together.
                    pagesAdapter.notifyDataSetChanged();
                }

                // Also runs for unsuccessful HTTP responses. In that case no page is added, so
                // only the loading view is hidden.
                InstitutionalPagesActivity.this.dismissProgress();
            }

            @Override
            public void onFailure(Call<BaseListResponse<InstitutionalPageGroupMenu>> call, Throwable t) {
                if (InstitutionalPagesActivity.this.container != null) {
                    InstitutionalPagesActivity.this.loadingView.setVisibility(View.GONE);
                    // The Snackbar stays until dismissed or until its action is used; the action
                    // restarts loading.
                    Snackbar.make(InstitutionalPagesActivity.this.container, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE).setAction(InstitutionalPagesActivity.this.getString(R.string.label_try_again), v -> retry()).show();
                }
            }

            private void retry() {
                InstitutionalPagesActivity.this.showLoading();
                InstitutionalPagesActivity.this.loadPages();
            }
        }, this));
    }

    public void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.tabLayout.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        this.loadingView.setVisibility(View.GONE);
        // Tabs and pager become visible only when at least one page was added; an empty or
        // unsuccessful response leaves them hidden.
        if (this.pagesAdapter != null && this.pagesAdapter.getCount() > 0) {
            this.tabLayout.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.VISIBLE);
        }
    }
}
