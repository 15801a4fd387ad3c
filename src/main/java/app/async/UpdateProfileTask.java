/*
 * Completes a user's profile through two authenticated backend calls on a background thread: it
 * fetches the person record for userId, then sends an update built from that record, the given
 * name, document and sub-group name, and the session's sub-group and push id. On success the
 * updated user and the auth token are stored in the SessionManager before the SignUpListener is
 * told; every failure ends in onProfileUpdateError with errorMessage.
 */
package app.async;

import android.os.AsyncTask;

import analytics.SessionManager;
import app.ui.SignUpListener;
import app.util3.CurrencyTextUtils;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

import api.ApiClientFactory;

public class UpdateProfileTask extends AsyncTask<Void, Void, Boolean> {

    public final SignUpListener presenter;
    public final String         document;
    public       String         errorMessage;
    public final Long           userId;
    public final String         fullName;
    public final String         subGroupName;
    public final String         authToken;

    public UpdateProfileTask(SignUpListener presenter, Long userId, String fullName,
                             String document, String subGroupName, String authToken) {
        this.presenter = presenter;
        this.userId = userId;
        this.fullName = fullName;
        this.document = document;
        this.subGroupName = subGroupName;
        this.authToken = authToken;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        try {
            VelreRixApi service = ApiClientFactory.create(VelreRixApi.class);

            // pega id do basic user person
            Response<BasicUserPerson> response =
                    service.getBasicUserPersonDetail(authToken, userId).execute();
            // A failed fetch gets a fixed message instead of a parsed error body, unlike the
            // update call below.
            if (response == null || !response.isSuccessful()) {
                errorMessage = "Ocorreu um erro no complemento do seu cadastro. Tente novamente " +
                        "mais tarde.";
                return false;
            }

            SessionManager session = SessionManager.getInstance();
            String oneSignalId = session.getString("ONE_SIGNAL_USER_ID");

            BasicUserPerson basicUser = response.body();
            SubGroup subGroup = session.getSubGroup();

            // The first space splits the name: "A B C" gives "A" and "B C".
            final String firstName = StringUtils.substringBefore(fullName, " ").trim();
            final String lastName = StringUtils.substringAfter(fullName, " ").trim();

            // User id, email and user type are copied from the fetched record rather than taken
            // from the constructor; the document has its mask characters removed by
            // CurrencyTextUtils.unmask first.
            UpdateBasicUserPersonRequest updateRequest = new UpdateBasicUserPersonRequest(
                    oneSignalId,
                    CurrencyTextUtils.unmask(document),
                    subGroup.getResourceUri(),
                    subGroupName,
                    new RegisterBasicUser(
                            basicUser.getUser().getId(),
                            firstName,
                            lastName,
                            basicUser.getUser().getEmail()),
                    basicUser.getUserType()
            );

            // Addresses the update by the fetched record's own id, not by userId.
            Response<BasicUserPerson> respUpdateUser =
                    service.updateUser(authToken, response.body().getId(), updateRequest).execute();

            if (!respUpdateUser.isSuccessful()) {
                errorMessage = ErrorBodyParser.parseErrorMessage(respUpdateUser,
                        "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais " +
                                "tarde.").getError().getMessage();

                return false;
            }
            // The session is written only after both calls succeed, so any failure leaves it
            // untouched.
            session.saveUser(respUpdateUser.body());
            session.putString("PREFERENCES_AUTHORIZATION_KEY", authToken);

        } catch (Exception ex) {
            ex.printStackTrace();
            errorMessage = "Ocorreu um erro no complemento do seu cadastro. Tente novamente mais " +
                    "tarde.";
            return false;
        }

        return true;
    }


    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            presenter.onProfileUpdated();
        } else {
            presenter.onProfileUpdateError(errorMessage);
        }
    }
}
