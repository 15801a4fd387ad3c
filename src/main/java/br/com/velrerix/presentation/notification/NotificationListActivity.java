/*
 * Screen listing the user's notifications, with endless paging, a read-all action in the toolbar,
 * and a dialog for each notification. setupRecyclerView builds the adapter and requests the first
 * page. Each successful response stores the paging Meta, appends the page, and reveals the
 * read-all item. The scroll listener then requests the next offset while Meta reports more pages.
 * Both read-all and single reads go to the server and are announced to the rest of the app by a
 * local broadcast.
 */
package br.com.velrerix.presentation.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.Notification;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import com.google.android.material.snackbar.Snackbar;

import java.net.UnknownHostException;

import analytics.AnalyticsTracker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiCallback;


import logging.DebugLogger;

import api.ApiClientFactory;

import app.list.EndlessScrollListener;

import retrofit2.Call;
import retrofit2.Response;

import app.util3.ToastHelper;

/**
 * Notification List
 *
 */
public class NotificationListActivity extends BaseOldActivity {

	public PowerfulRecyclerView recyclerView;
	public View rootView;
	public NotificationAdapter adapter;
	/**
	 * Paging info from the latest page. It stays null until the first successful response, and
	 * while it is null no further pages are loaded.
	 */
	public Meta meta;

	public Call<BaseListResponse<Notification>> notificationsCall;
	public Call<String> readAllCall;
	/**
	 * Offset sent with the next fetch: 0 for the first page, then taken from meta.getNextOffset().
	 */
	public long offset;

	/**
	 * Kept from onCreateOptionsMenu so showReadAllMenuItem can reveal the item later. It is null
	 * until the menu is created.
	 */
	public Menu menu;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, NotificationListActivity.class);
		activity.startActivity(intent);
		// The screen slides in from the bottom; finish plays the matching top animation on the way
		// out.
		activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_notification_list;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views must be bound before setupRecyclerView, which uses recyclerView straight away.
		bindViews();
		enableHomeButton();

		setupRecyclerView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_notifications, menu);
		this.menu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancels the pending list and read-all requests when the screen is destroyed. The
		// single-read update call is not held in a field, so it is not included.
		CallCanceller.cancelCalls(notificationsCall, readAllCall);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		String text = getString(R.string.notification_title_read_all);
		// The read-all item uses a custom action view, so its text and click handler are set on
		// that TextView.
		TextView readText = (TextView) menu.findItem(R.id.menu_notifications_read_all).getActionView();
		readText.setText(text);
		readText.setOnClickListener(this::onReadAllClicked);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();
		trackScreenView();
	}

	@Override
	public String getTitleText() {
		return getString(R.string.notification_title_toolbar);
	}

	@Override
	public void dismissProgress() {
		// Clears three loading indicators together: the base progress, the recycler's full-screen
		// loading, and the adapter's loading row.
		super.dismissProgress();
		recyclerView.hideLoading();
		adapter.hideLoading();
	}

	public final void bindViews() {
		rootView = findViewById(R.id.notification_list_view_root);
		recyclerView = findViewById(R.id.notification_list_rcv_notifications);
	}

	private void onReadAllClicked (View view) {
		markAllAsRead();
	}

	/**
	 * Shows blocking progress and asks the server to mark all notifications read. Any response,
	 * whatever its status code, leads to markAllAsReadLocally. A failure only dismisses progress
	 * and shows an error toast.
	 */
	public final void markAllAsRead() {
		showProgress(getString(R.string.notification_msg_updating));

		VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
		readAllCall = velreRixApi.readAllNotifications();
		readAllCall.enqueue(new ApiCallback<>(new ApiCallback.ResponseListener<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				markAllAsReadLocally();
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				dismissProgress();
				ToastHelper.showError(NotificationListActivity.this, R.string.notification_msg_updating_all_error);
			}
		}, this));
	}

	public final void markAllAsReadLocally() {
		Intent intent = new Intent("br.com.velrerix.xmission.UPDATE_UNREAD_NOTIFICATION");
		// This extra tells receivers that every notification was read. The single-read broadcast
		// in onNotificationClicked sends the same action without it.
		intent.putExtra("PARAM_UPDATE_READ_ALL", true);
		LocalBroadcastManager.getInstance(NotificationListActivity.this).sendBroadcast(intent);

		adapter.markAllRead();
		showReadAllMenuItem();
		dismissProgress();
		ToastHelper.showSuccess(NotificationListActivity.this, R.string.notification_msg_update_read);
	}

	public final void setupRecyclerView() {
		adapter = new NotificationAdapter(this::onNotificationClicked);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// More is fetched only when meta reports a next page. The offset is advanced
				// before fetchNotifications so that request asks for the following page.
				if (meta != null && meta.hasNext()) {
					adapter.showLoading();
					offset = NotificationListActivity.this.meta.getNextOffset();
					fetchNotifications();
				}
			}
		});
		// bindEmptyView sets the message on the empty layout when it is inflated.
		recyclerView.setOnEmptyInflate(NotificationListActivity::bindEmptyView);
		recyclerView.setAdapter(adapter);
		// Full-screen loading covers the first page; later pages use the adapter's loading row
		// instead.
		recyclerView.showLoading();

		fetchNotifications();
	}

	public static void bindEmptyView(View emptyView) {
		TextView text = emptyView.findViewById(R.id.txt_empty);
		text.setText(R.string.notification_msg_empty);
	}

	public final void fetchNotifications() {
		VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
		// Stored in the field so onDestroy can cancel it. Each fetch replaces the previous
		// reference.
		notificationsCall = velreRixApi.getNotifications(offset);
		notificationsCall.enqueue(new ApiCallback<>(new ApiCallback.ResponseListener<BaseListResponse<Notification>>() {
			@Override
			public void onResponse(Call<BaseListResponse<Notification>> call, Response<BaseListResponse<Notification>> response) {
				dismissProgress();

				// A non-success response only dismisses progress, leaving meta and the list
				// unchanged.
				if (response.isSuccessful()) {
					BaseListResponse<Notification> listResponse = response.body();
					meta = listResponse.getMeta();

					adapter.appendNotifications(listResponse.getObjects());
					// The read-all item becomes visible only after a page has loaded, and only if
					// the menu already exists.
					showReadAllMenuItem();
				}
			}

			@Override
			public void onFailure(Call<BaseListResponse<Notification>> call, Throwable t) {
				// UnknownHostException, raised when the host name cannot be resolved, gets the
				// no-internet message; every other failure gets the generic one.
				String errorMessage = t instanceof UnknownHostException ? getString(R.string.error_internet_unavailable) : getString(R.string.error_internet_generic);

				if (rootView != null) {
					// The indefinite snackbar stays until dismissed, offering a retry of the same
					// page.
					Snackbar snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_INDEFINITE);
					snackbar.setAction(getString(R.string.label_try_again), view -> retry(view));
					snackbar.show();
				}

				dismissProgress();
			}

			private void retry(View view) {
				// The offset is unchanged, so the failed page is requested again. Retrying the
				// first page uses blocking progress; later pages show the adapter's loading row.
				if (offset == 0) {
					showProgress(null);
				} else if (adapter != null) {
					adapter.showLoading();
				}

				fetchNotifications();
			}
		}, this));
	}

	// region Notification click handlers

	private void onNotificationClicked(Notification notification) {
		// The dialog opens on every click, whether or not the notification was already read.
		NotificationDialog.Companion.Builder dialogBuilder = new NotificationDialog.Companion.Builder(this, notification);
		dialogBuilder.build().show();

		// Only unread notifications trigger the broadcast and the server update. The adapter sets
		// wasRead after this listener returns, so this check sees the state from before the click.
		if (!notification.wasRead) {
			Intent intent = new Intent("br.com.velrerix.xmission.UPDATE_UNREAD_NOTIFICATION");
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

			// marcar a notificação como lida no servidor
			VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
			// The result is only logged: neither success nor failure changes the screen.
			Call<String> updateCall = velreRixApi.updateReadNotification(notification.id, new Notification(notification.id, true));
			updateCall.enqueue(new ApiCallback<>(new ApiCallback.ResponseListener<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response.isSuccessful()) {
						String message = "A notificação " + notification.id + " foi marcada como lida com sucesso!";
						DebugLogger.log(message);
					} else {
						String message = "Ocorreu um erro ao marcar a notificação " + notification.id + " como lida! :(";
						DebugLogger.log(message);
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					String message = "Ocorreu um erro ao marcar a notificação " + notification.id + " como lida! :(";
					DebugLogger.log(message);
				}
			}, this));
		}
	}

	// endregion

	public final void showReadAllMenuItem() {
		// The menu may not be created yet when the first page arrives; in that case nothing is
		// shown.
		if (menu != null) {
			menu.findItem(R.id.menu_notifications_read_all).setVisible(true);
		}
	}

	public final void trackScreenView() {
		AnalyticsTracker tracker = new AnalyticsTracker();

		// A screen-view event with a fixed screen name is logged on every onResume.
		tracker.putString("screen_name", "notification_home");

		tracker.logEvent(this, "screen_view");
	}
}
