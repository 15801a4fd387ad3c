/*
 * Keeps the stored user record in step with the server on two EventBus events, each handled on a
 * worker thread. When the id saved under ONE_SIGNAL_USER_ID is present and differs from the one on
 * the stored user, the user is updated remotely with that id, and the response replaces the
 * session copy. A session start instead re-reads the user's details and stores them when the call
 * succeeds.
 */
package app.sync;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.models.User;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import analytics.Logger;
import analytics.SessionManager;

import events.SessionStartEvent;
import events.UpdateOneSignalEvent;

import api.ApiClientFactory;

public class UserSyncSubscriber {
    public static final String LOG_TAG = Logger.tagOf(UserSyncSubscriber.class);

    public void onEventAsync(UpdateOneSignalEvent updateOneSignalEvent) {
        SessionManager sessionManager = SessionManager.getInstance();
        BasicUserPerson userPerson = sessionManager.getBasicUserPerson();
        String oneSignalId = sessionManager.getString("ONE_SIGNAL_USER_ID");

        // An update is sent only when the saved id is non-blank, a user is stored, and the user's
        // id is blank or different. For example, a saved "a1" against a user holding "a1" just
        // logs that the id is current.
        if (StringUtils.isNotBlank(oneSignalId) && userPerson != null
                && (StringUtils.isBlank(userPerson.getOneSignalId()) || !StringUtils.equals(oneSignalId, userPerson.getOneSignalId()))) {
            Logger.info(LOG_TAG, "Atualizando o ONE_SIGNAL_ID " + oneSignalId);

            VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);
            User user = userPerson.getUser();
            // The request rebuilds the user from its id and names only and keeps the current user
            // type.
            RegisterBasicUser basicUser = new RegisterBasicUser(user.getId(), user.getFirstName(), user.getLastName());
            velreRixApi.updateUser(userPerson.getId(), new UpdateBasicUserPersonRequest(oneSignalId, basicUser, userPerson.getUserType())).enqueue(new Callback<BasicUserPerson>() {
                @Override
                public void onResponse(Call<BasicUserPerson> call, Response<BasicUserPerson> response) {

                    if (response.isSuccessful()) {
                        SessionManager.getInstance().setBasicUserPerson(response.body());
                    }

                }

                // Failures are ignored; a later UpdateOneSignalEvent tries again as long as the
                // ids still differ.
                @Override
                public void onFailure(Call<BasicUserPerson> call, Throwable t) {

                }
            });
        } else {
            Logger.info(LOG_TAG, "ONE_SIGNAL_ID ja esta atualizado!");
        }
    }

    public void onEventAsync(SessionStartEvent sessionStartEvent) {

        try {
            final SessionManager sessionManager = SessionManager.getInstance();
            final BasicUserPerson userPerson = sessionManager.getBasicUserPerson();

            if (userPerson != null) {
                Logger.info(LOG_TAG, "---------- ATUALIZADO O USUARIO ----------");

                VelreRixApi velreRixApi = ApiClientFactory.create(VelreRixApi.class);

                // Runs synchronously on this worker thread. Any exception is caught below and only
                // logged, leaving the session user unchanged.
                Response<BasicUserPerson> response = velreRixApi.getBasicUserPersonDetail(userPerson.getId()).execute();

                if (response != null && response.isSuccessful()) {
                    SessionManager.getInstance().setBasicUserPerson(response.body());
                }

            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Erro ao atualizar o usuario.", e);
        }

    }

}
