/*
 * Shows the signed-in user's small groups in three tag lists (approved, pending and available) and
 * lets the user join or leave a group. onCreate binds the views and starts LoadMyGroupsTask, which
 * makes two blocking API requests in the background, builds a map keyed by status and hands it to
 * bindTags through MyGroupsListener. Tapping an available tag calls associateGroup. Tapping a
 * pending tag, or confirming on an approved one, calls disassociateGroup. Each of these enqueues a
 * Retrofit call whose response moves the tag between views. The task and both calls are kept in
 * fields so onDestroy can cancel them, and a successful login started from the request-code 1950
 * dialog reloads everything.
 */
package br.com.velrerix.presentation.smallgroup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.smallgroup.AssociateSmallGroupRequest;
import br.com.velrerix.models.smallgroup.SmallGroup;
import br.com.velrerix.models.smallgroup.SmallGroupMembership;
import br.com.velrerix.models.smallgroup.SmallGroupTag;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.TagGroupView;
import br.com.velrerix.xmission.R;

import com.google.android.material.snackbar.Snackbar;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

import retrofit2.Call;
import retrofit2.Response;

import analytics.AnalyticsTracker;
import analytics.SessionManager;

import app.util3.AlertDialogHelper;
import app.util3.ToastHelper;

import api.ApiCallback;
import api.ApiClientFactory;

public class SmallGroupsActivity extends BaseOldActivity {

    /**
     * Held so onDestroy can cancel it; onPostExecute sets it back to null once results have been
     * delivered.
     */
    public LoadMyGroupsTask loadTask;

    /**
     * Only the most recent join and leave requests are kept, and these are the handles onDestroy
     * passes to CallCanceller.
     */
    public Call<SmallGroupMembership> membershipCall;
    public Call<String> disassociateCall;

    /**
     * The available view holds tags with status UNKNOWN. Each view is paired with an empty-state
     * text below, and the matching updateXEmptyState method swaps between the two.
     */
    public TagGroupView availableGroupsView;
    public TagGroupView approvedGroupsView;
    public TagGroupView pendingGroupsView;

    public TextView availableEmptyText;
    public TextView approvedEmptyText;
    public TextView pendingEmptyText;

    public View rootView;

    public LinearLayout mainContent;
    public LinearLayout loadingContainer;

    /**
     * Starts the screen without extras, so getTitleText falls back to the default option_group
     * string.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SmallGroupsActivity.class));
    }

    @Override
    public String getTitleText() {
        // A launching intent can override the toolbar title through EXTRA_TITLE.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.option_group);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_groups;
    }

    /**
     * Fills every view field. onCreate calls it before loadGroups because showLoading immediately
     * uses loadingContainer and mainContent.
     */
    public final void bindViews() {
        rootView = findViewById(R.id.small_groups_view_root);

        loadingContainer = findViewById(R.id.view_container_load);
        mainContent = findViewById(R.id.small_groups_view_main_content);

        availableGroupsView = findViewById(R.id.small_groups_tgv_available_groups);
        approvedGroupsView = findViewById(R.id.small_groups_tgv_approved_groups);
        pendingGroupsView = findViewById(R.id.small_groups_tgv_pending_groups);

        availableEmptyText = findViewById(R.id.small_groups_txt_available_groups_empty);
        approvedEmptyText = findViewById(R.id.small_groups_txt_approved_groups_empty);
        pendingEmptyText = findViewById(R.id.small_groups_txt_pending_groups_empty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();

        enableHomeButton();

        loadGroups();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the blocking requests in doInBackground, and a cancelled
        // AsyncTask does not run onPostExecute, so no listener fires after this point.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        // Both request handles are passed, so any join or leave request still in flight is
        // cancelled along with the load task.
        CallCanceller.cancelCalls(membershipCall, disassociateCall);
    }

    public final void trackScreenView() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.putString("screen_name", "small_groups_home");
        tracker.logEvent(SmallGroupsActivity.this, "screen_view");
    }

    /**
     * Hides the content behind the loading container and then runs the task. On success, bindTags
     * reveals the content. On either failure, the content is revealed with an indefinite snackbar
     * whose retry action calls loadGroups again.
     */
    public final void loadGroups() {
        showLoading();
        loadTask = new LoadMyGroupsTask(new MyGroupsListener() {
            @Override
            public void onLoaded(Map<SmallGroupTag.Status, List<SmallGroupTag>> tags) {
                bindTags(tags);
            }

            @Override
            public void onLoadError() {
                showContent();
                if (rootView != null) {
                    Snackbar.make(rootView, R.string.small_groups_retrieving_my_groups_error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), v -> retryAfterError(v))
                            .show();
                }
            }

            @Override
            public void onNoInternet() {
                showContent();
                if (rootView != null) {
                    Snackbar.make(rootView, R.string.error_internet_unavailable, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), v -> retryAfterNoInternet(v))
                            .show();
                }
            }

            private void retryAfterNoInternet(View v) {
                loadGroups();
            }

            private void retryAfterError(View v) {
                loadGroups();
            }
        });

        loadTask.execute();
    }

    /**
     * Needs a logged-in user. Without one, a login dialog with request code 1950 is shown so
     * onActivityResult can reload. Otherwise it shows a global progress message plus a spinner on
     * the tapped tag and posts the person and group resource URIs.
     */
    public final void associateGroup(final SmallGroupTag tag, final int position) {
        BasicUserPerson person = SessionManager.getInstance().getCurrentUser();
        if (person == null) {
            AlertDialogHelper.createLoginDialog(this, 1950).show();
            return;
        }

        showProgress(getString(R.string.small_groups_msg_adding_group));
        availableGroupsView.showProgressAt(position);

        AssociateSmallGroupRequest request = new AssociateSmallGroupRequest(person.getResourceUri(),
                tag.getResourceUri());

        membershipCall = ApiClientFactory.create(VelreRixApi.class).associateSmallGroup(request);

        membershipCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<SmallGroupMembership>() {
            @Override
            public void onResponse(Call<SmallGroupMembership> call, Response<SmallGroupMembership> response) {
                dismissProgress();

                SmallGroupMembership membership = response.body();
                // Only a 2xx response with a parsed body counts as success. An error status or an
                // empty body falls to the else branch, which removes the spinner and shows a
                // toast.
                if (response.isSuccessful() && membership != null) {
                    // The server decides moderation: isApproved() true sends the tag to the
                    // approved view, and false sends it to the pending view.
                    SmallGroupTag.Status status = membership.isApproved() ?
                            SmallGroupTag.Status.APPROVED : SmallGroupTag.Status.PENDING;

                    // The six-argument constructor keeps membership.getId(), which
                    // disassociateGroup later sends to the server to leave the group.
                    SmallGroupTag newTag = new SmallGroupTag(tag.getId(),
                            tag.getName(),
                            tag.getDescription(),
                            status,
                            tag.getResourceUri(),
                            membership.getId());

                    // Remove from the available TagGroupView.
                    availableGroupsView.removeTag(tag);

                    // Add to the proper TagGroupView.
                    if (SmallGroupTag.Status.APPROVED == status) {
                        approvedGroupsView.addTag(newTag);
                    } else {
                        pendingGroupsView.addTag(newTag);
                    }
                } else {
                    ToastHelper.showMessage(SmallGroupsActivity.this, R.string.small_groups_msg_associate_group_error);
                    availableGroupsView.hideProgressAt(position);
                }
            }

            @Override
            public void onFailure(Call<SmallGroupMembership> call, Throwable error) {
                dismissProgress();

                availableGroupsView.hideProgressAt(position);

                ToastHelper.showMessage(SmallGroupsActivity.this, R.string.small_groups_msg_associate_group_error);
            }
        }, this));
    }

    /**
     * Uses the same login check as associateGroup. It identifies the membership by
     * tag.getMembershipId() rather than by the group, and on success it moves the tag back to the
     * available view.
     */
    public final void disassociateGroup(final SmallGroupTag tag, final int position) {
        BasicUserPerson person = SessionManager.getInstance().getCurrentUser();

        if (person == null) {
            AlertDialogHelper.createLoginDialog(this, 1950).show();
            return;
        }

        showProgress(getString(R.string.small_groups_msg_removing_group));

        disassociateCall = ApiClientFactory.create(VelreRixApi.class).disassociateSmallGroup(tag.getMembershipId());

        disassociateCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    // The new tag uses the five-argument constructor with status UNKNOWN and no
                    // membership id; joining again gets a fresh id from associateGroup.
                    SmallGroupTag newTag = new SmallGroupTag(tag.getId(),
                            tag.getName(),
                            tag.getDescription(),
                            SmallGroupTag.Status.UNKNOWN,
                            tag.getResourceUri());

                    // Remove the tag from the proper TagGroupView.
                    if (tag.getStatus() == SmallGroupTag.Status.APPROVED) {
                        approvedGroupsView.removeTag(tag);
                    } else {
                        pendingGroupsView.removeTag(tag);
                    }

                    availableGroupsView.addTag(newTag);
                } else {
                    // The tag was not moved, so its status from before the request still tells
                    // which view holds it at this position.
                    if (tag.getStatus() == SmallGroupTag.Status.APPROVED) {
                        approvedGroupsView.hideProgressAt(position);
                    } else {
                        pendingGroupsView.hideProgressAt(position);
                    }

                    ToastHelper.showMessage(SmallGroupsActivity.this, R.string.small_groups_msg_disassociate_group_error);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                dismissProgress();

                if (tag.getStatus() == SmallGroupTag.Status.APPROVED) {
                    approvedGroupsView.hideProgressAt(position);
                } else {
                    pendingGroupsView.hideProgressAt(position);
                }

                ToastHelper.showMessage(SmallGroupsActivity.this, R.string.small_groups_msg_disassociate_group_error);
            }
        }, this));
    }

    /**
     * The map comes from LoadMyGroupsTask and always contains all three status keys. Approved taps
     * ask for confirmation first, pending taps leave at once, and available taps join.
     */
    public final void bindTags(Map<SmallGroupTag.Status, List<SmallGroupTag>> tags) {
        // Approved tags.
        approvedGroupsView.setOnEmptyTagListener(this::updateApprovedEmptyState);
        approvedGroupsView.setSmallGroupTags(tags.get(SmallGroupTag.Status.APPROVED));
        approvedGroupsView.setOnTagClicked(this::confirmDeleteGroup);

        // Pending tags.
        pendingGroupsView.setOnEmptyTagListener(this::updatePendingEmptyState);
        pendingGroupsView.setSmallGroupTags(tags.get(SmallGroupTag.Status.PENDING));
        pendingGroupsView.setOnTagClicked(this::removeGroup);

        // Available tags.
        availableGroupsView.setOnEmptyTagListener(this::updateAvailableEmptyState);
        availableGroupsView.setSmallGroupTags(tags.get(SmallGroupTag.Status.UNKNOWN));
        availableGroupsView.setOnTagClicked(this::addGroup);

        showContent();

        // The showcase appears on at most two loads that have available groups. For example, a
        // stored 0 is written as 1 and the showcase is shown; 1 becomes 2 and it is shown; at 2 it
        // is skipped. The counter only grows when the showcase is shown.
        if (!availableGroupsView.isEmpty()) {
            int countShowAvailableGroups = SessionManager.getInstance().getInt("SHOWCASE_SMALL_GROUPS_DESCRIPTION", 0);

            if (countShowAvailableGroups < 2) {
                SessionManager.getInstance().putInt("SHOWCASE_SMALL_GROUPS_DESCRIPTION", countShowAvailableGroups + 1);

                availableGroupsView.showShowcase(this);
            }
        }
    }

    /**
     * Receives the empty flag from the approved view's empty listener. It shows the empty text in
     * place of the tag view, and the pending and available versions below do the same for their
     * own pair.
     */
    private void updateApprovedEmptyState(boolean empty) {
        if (empty) {
            approvedGroupsView.setVisibility(View.GONE);
            approvedEmptyText.setVisibility(View.VISIBLE);
        } else {
            approvedGroupsView.setVisibility(View.VISIBLE);
            approvedEmptyText.setVisibility(View.GONE);
        }
    }

    private void updatePendingEmptyState(boolean empty) {
        if (empty) {
            pendingGroupsView.setVisibility(View.GONE);
            pendingEmptyText.setVisibility(View.VISIBLE);
        } else {
            pendingGroupsView.setVisibility(View.VISIBLE);
            pendingEmptyText.setVisibility(View.GONE);
        }
    }

    private void updateAvailableEmptyState(boolean empty) {
        if (empty) {
            availableGroupsView.setVisibility(View.GONE);
            availableEmptyText.setVisibility(View.VISIBLE);
        } else {
            availableGroupsView.setVisibility(View.VISIBLE);
            availableEmptyText.setVisibility(View.GONE);
        }
    }

    private void addGroup(SmallGroupTag tag, int position) {
        associateGroup(tag, position);
    }

    /**
     * "No" only dismisses the dialog. "Yes" dismisses it and leaves the group through
     * onDeleteConfirmed.
     */
    private void confirmDeleteGroup(final SmallGroupTag tag, final int position) {
        AlertDialogHelper.createConfirmDialog(this,
                getString(R.string.label_confirm),
                getString(R.string.small_groups_msg_approved_groups_confirm_delete),
                (dialog, which) -> dialog.dismiss(), getString(R.string.label_no),
                (dialog, which) -> onDeleteConfirmed(tag, position, dialog, which), getString(R.string.label_yes)).show();
    }

    private void removeGroup(SmallGroupTag tag, int position) {
        disassociateGroup(tag, position);
    }

    private void onDeleteConfirmed(SmallGroupTag tag, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        disassociateGroup(tag, position);
    }

    /**
     * showLoading and showContent always set the two containers to opposite visibilities, so
     * exactly one of them is shown.
     */
    public void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        mainContent.setVisibility(View.GONE);
    }

    public void showContent() {
        mainContent.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1950 is the request code of the login dialog shown by associateGroup and
        // disassociateGroup. After a successful login the whole list reloads instead of retrying
        // the tapped action.
        if (requestCode == 1950 && resultCode == Activity.RESULT_OK) {
            // Try load.
            loadGroups();
        }
    }

    //region Classes de Suporte

    /**
     * Interface para compor com a {@link SmallGroupsActivity.LoadMyGroupsTask}.
     */
    public interface MyGroupsListener {
        /**
         * After each completed, non-cancelled task, exactly one of these is called, from
         * onPostExecute on the UI thread.
         */
        void onLoaded(Map<SmallGroupTag.Status, List<SmallGroupTag>> tags);
        void onLoadError();
        void onNoInternet();
    }

    /**
     * Carrega os grupos que o usuário: está associado e não associado ainda.
     */
    public class LoadMyGroupsTask extends AsyncTask<Void, Void, Map<SmallGroupTag.Status, List<SmallGroupTag>>> {

        public MyGroupsListener listener;

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes background writes
         * visible to onPostExecute.
         */
        public boolean failed;

        // 0 when there is no connection, 1 for any other failure.
        public int errorCode;

        public LoadMyGroupsTask(MyGroupsListener listener) {
            this.listener = listener;
        }

        /**
         * Runs two blocking requests in order: memberships first, then all groups. If either
         * fails, it returns null with failed set. An UnknownHostException gives errorCode 0, which
         * means no internet. An error status, a null body or any other exception gives 1.
         */
        @Override
        public Map<SmallGroupTag.Status, List<SmallGroupTag>> doInBackground(Void... params) {
            VelreRixApi conn = ApiClientFactory.create(VelreRixApi.class);

            Response<BaseListResponse<SmallGroupMembership>> membershipsResponse;
            Response<BaseListResponse<SmallGroup>> allGroupsResponse;

            // Perform a network request to get the small groups that the current user is associated.
            try {
                membershipsResponse = conn.getMySmallGroups().execute();

                if (!membershipsResponse.isSuccessful() || membershipsResponse.body() == null) {
                    failed = true;
                    errorCode = 1;

                    return null;
                }
            } catch (UnknownHostException ex) {
                failed = true;
                errorCode = 0;

                return null;
            } catch (Exception ex) {
                failed = true;
                errorCode = 1;

                return null;
            }

            // Perform a network request to get all the small groups that could be present on the screen or not.
            try {
                allGroupsResponse = conn.getAvailableSmallGroups().execute();

                if (!allGroupsResponse.isSuccessful() || allGroupsResponse.body() == null) {
                    failed = true;
                    errorCode = 1;

                    return null;
                }
            } catch (UnknownHostException ex) {
                failed = true;
                errorCode = 0;

                return null;
            } catch (Exception ex) {
                failed = true;
                errorCode = 1;

                return null;
            }

            // Both bodies are non-null here, because each null body already returned early above.
            List<SmallGroupMembership> memberships = membershipsResponse.body().getObjects();
            List<SmallGroup> allGroups = allGroupsResponse.body().getObjects();

            List<SmallGroupTag> tags = new ArrayList<>();

            // With no groups at all, the available list stays empty, but the user's memberships
            // are still sorted into approved and pending below.
            if (!allGroups.isEmpty()) {
                // Collects the ids of groups the user has already joined. ArrayUtils.contains
                // compares with equals, so boxed ids match by value. For example, memberships in
                // groups 3 and 7 with all groups 3, 5 and 7 leave only group 5 as an available
                // tag.
                Long[] ids = new Long[memberships.size()];
                for (int i = 0; i < memberships.size(); i++) {
                    ids[i] = memberships.get(i).getSmallGroup().getId();
                }

                for (SmallGroup group : allGroups) {
                    // Avoid adding the small group that the current users already are part.
                    if (ArrayUtils.contains(ids, group.getId())) {
                        continue;
                    }

                    tags.add(new SmallGroupTag(group.getId(),
                            group.getName(),
                            group.getDescription(),
                            SmallGroupTag.Status.UNKNOWN,
                            group.getResourceUri()));
                }
            }

            // The map is pre-filled with all three keys, so map.get(status) in the loop and
            // tags.get(...) in bindTags never return null.
            Map<SmallGroupTag.Status, List<SmallGroupTag>> map = new LinkedHashMap<>(3);
            map.put(SmallGroupTag.Status.UNKNOWN, tags);
            map.put(SmallGroupTag.Status.APPROVED, new ArrayList<SmallGroupTag>());
            map.put(SmallGroupTag.Status.PENDING, new ArrayList<SmallGroupTag>());

            // Each membership becomes a tag carrying its membership id. Its list is chosen by
            // isApproved(), the same rule associateGroup uses for new memberships.
            for (SmallGroupMembership membership : memberships) {
                SmallGroupTag.Status status = membership.isApproved() ?
                        SmallGroupTag.Status.APPROVED : SmallGroupTag.Status.PENDING;

                List<SmallGroupTag> statusTags = map.get(status);

                statusTags.add(new SmallGroupTag(membership.getSmallGroup().getId(),
                        membership.getSmallGroup().getName(),
                        membership.getSmallGroup().getDescription(),
                        status,
                        membership.getSmallGroup().getResourceUri(),
                        membership.getId()));

                map.put(status, statusTags);
            }

            return map;
        }

        @Override
        public void onPostExecute(Map<SmallGroupTag.Status, List<SmallGroupTag>> result) {
            super.onPostExecute(result);

            // Returns before calling the listener if the activity is already gone, so no view is
            // touched.
            if (isActivityDestroyed()) {
                return;
            }

            if (failed) {
                if (errorCode == 0) {
                    listener.onNoInternet();
                } else {
                    listener.onLoadError();
                }
            } else {
                listener.onLoaded(result);
            }

            // Marks that no load is running; onDestroy then has nothing to cancel.
            loadTask = null;
        }
    }

    //endregion
}
