/*
 * Builds the more tab: once the view exists it binds the toolbar and list, installs the toolbar as
 * the action bar and fills a vertical list with a fixed set of menu items through
 * MenuOptionsAdapter. onMenuItemClicked routes taps by item id. It handles the share, bonus,
 * subscription and companion-app ids itself and starts the item's activity for the rest. Each
 * resume or refreshContent asks the API whether a live event is running and passes the answer to
 * the adapter, and the stored call is cancelled when the view is destroyed. Subclasses that
 * replace setupMenuList also need a matching loadLiveStatus, since that method casts adapter to a
 * concrete type.
 */
package br.com.velrerix.presentation.home.pro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.data.network.model.share.ShareContentRequest;
import br.com.velrerix.data.network.model.share.ShareContentResponse;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.CheckLiveEvent;
import br.com.velrerix.models.MenuItem;
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity;
import br.com.velrerix.presentation.bible.BibleActivity;
import br.com.velrerix.presentation.contact.ContactActivity;
import br.com.velrerix.presentation.download.pages.home.DownloadHomeActivity;
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity;
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesActivity;
import br.com.velrerix.presentation.live.home.LiveHomeActivity;
import br.com.velrerix.presentation.prayer.PrayerRequestActivity;
import br.com.velrerix.presentation.reading.ReadingPlanListActivity;
import br.com.velrerix.xmission.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.ui.decoration.DividerItemDecoration;
import app.ui.decoration.HorizontalSpacingDecoration;
import app.ui.decoration.MarginItemDecoration;

import theme.BaseThemeFragment;

import app.util3.SnackbarHelper;
import app.util3.ToastHelper;
import util.BrowserUtils;

import analytics.SessionManager;

import api.ApiCallback;

import api.ApiClientFactory;

import logging.DebugLogger;

import share.ShareContent;
import share.ShareHelper;

public class HomeProMoreFragment extends BaseThemeFragment implements HomeProActivity.ToolbarHost {

    public Toolbar toolbar;
    public RecyclerView itemsRecyclerView;

    /**
     * Raw adapter created by setupMenuList; loadLiveStatus casts it to whatever type that method
     * created, so the two must agree.
     */
    public RecyclerView.Adapter adapter;
    /**
     * Latest live-status call, kept so onDestroyView can cancel it; each loadLiveStatus replaces
     * it, so only the most recent call is cancelled there.
     */
    public Call<CheckLiveEvent> liveEventsCall;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static Fragment newInstance2() {
        Bundle args = new Bundle();
        Fragment fragment = new HomeProMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads rootView, so it must run after the view has been inflated, as it does from
     * onViewCreated.
     */
    public final void bindViews() {
        toolbar = rootView.findViewById(R.id.toolbar);
        itemsRecyclerView = rootView.findViewById(R.id.home_more_rcv_items);
    }

    /**
     * List order is display order. Reading plan and prayer both use id 8, and since 8 matches no
     * special id in onMenuItemClicked, each still opens its own activity. None of the fixed ids
     * here equals the bonus, companion-app or subscription ids (20, 19, 15), so those branches are
     * not reached with this list. The share item's id comes from getShareItemId, which keeps it
     * matched to the share branch if that method is overridden.
     */
    public List<MenuItem> buildMenuItems() {
        List<MenuItem> models = new ArrayList<>();

        models.add(new MenuItem(1, R.drawable.ic_menu_bible, getString(R.string.option_bible), BibleActivity.class));
        models.add(new MenuItem(8, R.drawable.ic_menu_reading_plan, getString(R.string.option_reading_plan), ReadingPlanListActivity.class));
        models.add(new MenuItem(4, R.drawable.ic_menu_pages, getString(R.string.option_page), InstitutionalPagesActivity.class));
        models.add(new MenuItem(2, R.drawable.ic_menu_diary, getString(R.string.option_diary), EventCalendarActivity.class));
        models.add(new MenuItem(3, R.drawable.ic_menu_live, getString(R.string.option_live), LiveHomeActivity.class, 0, true));
        models.add(new MenuItem(8, R.drawable.ic_menu_prayer, getString(R.string.option_prayer), PrayerRequestActivity.class));
        models.add(new MenuItem(5, R.drawable.ic_menu_downloads, getString(R.string.option_download), DownloadHomeActivity.class));
        models.add(new MenuItem(getShareItemId(), R.drawable.ic_menu_share, getString(R.string.option_share), SimpleWebViewActivity.class));
        models.add(new MenuItem(7, R.drawable.ic_menu_talk_to_us, getString(R.string.option_talk_to_us), ContactActivity.class));

        return models;
    }

    /**
     * These id getters are what onMenuItemClicked compares against, so overriding one changes
     * which item gets the special handling.
     */
    public int getShareItemId() {
        return 6;
    }

    public int getBonusItemId() {
        return 20;
    }

    public int getKidsAppItemId() {
        return 19;
    }

    public int getSubscriptionItemId() {
        return 15;
    }

    /**
     * Checks run in order and stop at the first match, so an item whose id equals a special id
     * never opens its classActivity; the share item's SimpleWebViewActivity is never started from
     * here. An item with no special id and a null classActivity does nothing.
     */
    public void onMenuItemClicked(MenuItem menuItem) {
        if (menuItem.id == getShareItemId()) {
            shareApp();
        } else if (menuItem.id == getBonusItemId()) {
            String bonusEndpoint = SessionManager.getInstance().getConfig().getBonusUrl();

            // Opens the configured bonus URL, or shows the unavailable toast when the config
            // returns null.
            if (bonusEndpoint != null) {
                BrowserUtils.openUrl(requireActivity(), bonusEndpoint, "");
            } else {
                ToastHelper.showToast(requireActivity(), R.string.home_pro_unavailable_item);
            }
        } else if (menuItem.id == getSubscriptionItemId()) {
            String url = SessionManager.getInstance().getConfig().getWebsiteUrl();

            // A null or empty website URL shows an error. Otherwise the subscriptions path is
            // appended, so a configured URL X opens X/assinaturas.
            if (url != null && !url.isEmpty()) {
                url = url + "/assinaturas";
                BrowserUtils.openUrl(requireActivity(), url, "");
            } else {
                ToastHelper.showMessage(requireActivity(), getString(R.string.error_no_subscription_url_found));
            }
        } else if (menuItem.id == getKidsAppItemId()) {
            try {
                // Starts the companion app when the package manager has a launch intent for it,
                // and otherwise opens its store listing with ACTION_VIEW. An exception from either
                // start, such as no activity able to handle the intent, shows the not-found error
                // instead.
                Intent i = requireActivity().getPackageManager().getLaunchIntentForPackage("br.com.gileade.kidsfamilia");
                if (i != null)
                    startActivity(i);
                else {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=br.com.gileade.kidsfamilia")));
                }
            } catch (Exception e) {
                ToastHelper.showError(requireActivity(), R.string.my_kids_app_not_found);
            }
        } else if (menuItem.classActivity != null) {
            Intent intent = new Intent(requireContext(), menuItem.classActivity);

            // Extras from params are copied first, and EXTRA_TITLE is added only when params did
            // not supply one. A title in params therefore wins over the item's title, and null
            // params give the title alone.
            if (menuItem.params != null) {
                intent.putExtras(menuItem.params);
                if (!intent.hasExtra("EXTRA_TITLE")) {
                    intent.putExtra("EXTRA_TITLE", menuItem.title);
                }
            } else {
                intent.putExtra("EXTRA_TITLE", menuItem.title);
            }

            startActivity(intent);
        }
    }

    /**
     * Vertical list with three decorations: a margin from the tiny dimension, plus a divider and
     * horizontal spacing from the small one.
     */
    public void setupMenuList() {
        adapter = new MenuOptionsAdapter(buildMenuItems(), this::onMenuItemClicked);
        itemsRecyclerView.setHasFixedSize(false);
        itemsRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        itemsRecyclerView.setLayoutManager(layoutManager);
        int dimension = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
        itemsRecyclerView.addItemDecoration(new MarginItemDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_tiny), false));
        itemsRecyclerView.addItemDecoration(new DividerItemDecoration(dimension, true));
        itemsRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(dimension, 0));
        itemsRecyclerView.setAdapter(adapter);
    }

    @Override public String getTitle() {
        return getString(R.string.option_more);
    }

    @Override public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateView(inflater, container, savedInstanceState, R.layout.home_pro_more_fragment);
    }

    /**
     * bindViews must come before setupContent, which uses toolbar and itemsRecyclerView.
     */
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        setupContent();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels the stored live-status call, whose callback updates this view's adapter.
        CallCanceller.cancelCalls(liveEventsCall);
    }

    @Override public void onResume() {
        super.onResume();
        // Live status is requested on every resume, so returning to the tab refreshes the marker.
        loadLiveStatus();
    }

    /**
     * Requires the host activity to be an AppCompatActivity, or the cast throws.
     */
    public void setupActionBar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        requireActivity().setTitle(getTitle());
    }

    /**
     * Sets the action bar first, then the menu list; both depend on bindViews having run.
     */
    public void setupContent() {
        setupActionBar();
        setupMenuList();
    }

    public final void shareApp() {
        // An error status or an empty response body shows the share error in onResponse.
        ShareContentRequest shareRequest = new ShareContentRequest("app", 1, null);

        Call<ShareContentResponse> shareCall = ApiClientFactory.create(VelreRixApi.class).postShare(shareRequest);
        shareCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<ShareContentResponse>() {
            @Override public void onResponse(Call<ShareContentResponse> call, Response<ShareContentResponse> response) {
                ShareContentResponse shareResponse = response.body();
                if (!response.isSuccessful() || shareResponse == null) {
                    SnackbarHelper.Companion.showMessage(requireActivity(), itemsRecyclerView, R.string.share_error);
                    return;
                }
                // Takes the content id, share URL, section and name from the response, with null
                // as the fourth argument, and hands the result to ShareHelper.
                ShareContent shareContent = new ShareContent(shareResponse.getContentId(), shareResponse.getShareUrl(), shareResponse.getSection(), null, shareResponse.getContentName());

                ShareHelper shareHelper = new ShareHelper(requireActivity(), shareContent, null);
                shareHelper.shareApp();
            }

            // A network failure shows the same share error as a bad response.
            @Override public void onFailure(Call<ShareContentResponse> call, Throwable t) {
                SnackbarHelper.Companion.showMessage(requireActivity(), itemsRecyclerView, R.string.share_error);
            }
        }, this));
    }

    /**
     * Refreshing only requests the live status again; the menu items themselves stay fixed.
     */
    @Override public void refreshContent() {
        loadLiveStatus();
    }

    /**
     * Casts adapter to MenuOptionsAdapter, which matches the base setupMenuList; a subclass with
     * another adapter overrides this method too, as HomeProGridFragment2 does.
     */
    public void loadLiveStatus() {
        try {
            liveEventsCall = ApiClientFactory.create(VelreRixApi.class).checkLiveEvents();
            liveEventsCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<CheckLiveEvent>() {
                @Override
                public void onResponse(Call<CheckLiveEvent> call, Response<CheckLiveEvent> response) {
                    // Skips the update if setupMenuList has not created an adapter yet; a failed
                    // request leaves the live marker as it was.
                    if (adapter == null) return;

                    if (response.isSuccessful() && response.body() != null) {
                        ((MenuOptionsAdapter) adapter).setShowLive(response.body().hasLive);
                    }
                }

                @Override
                public void onFailure(Call<CheckLiveEvent> call, Throwable t) {
                    // ignore
                }
            }, this));
        } catch (Exception e) {
            // Errors while creating or enqueuing the call are logged instead of thrown.
            DebugLogger.log("Error when retrieve live events today.");
        }
    }

    /**
     * Returns false in every case; the fragment has no back handling of its own.
     */
    @Override public boolean handleBackPress() {
        return false;
    }
}
