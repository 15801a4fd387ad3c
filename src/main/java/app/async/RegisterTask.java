/*
 * Registers a basic user with the backend on a background thread and reports success or an error
 * message to an ErrorListener on the main thread. The request combines the constructor's fields
 * with the sub-group and push id stored in the SessionManager.
 */
package app.async;

import android.os.AsyncTask;

import analytics.SessionManager;
import app.ui.ErrorListener;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.RegisterBasicUserRequest;
import br.com.velrerix.models.SubGroup;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

import api.ApiClientFactory;

public class RegisterTask extends AsyncTask<Void, Void, Boolean> {

    public final String email;
    public final String fullName;
    public final String phone;
    public final String userId;
    public ErrorListener listener;
    public String errorMessage;
    public String password;

    public RegisterTask(ErrorListener listener, String userId, String email, String fullName,
                        String phone, String password) {
        this.listener = listener;
        this.userId = userId;
        this.email = email;
        this.fullName = fullName;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public Boolean doInBackground(Void ... dd) {

        try {
            // Splits at the first space: "A B C" gives first name "A" and last name "B C"; a name
            // without a space becomes the first name with an empty last name.
            final String firstName = StringUtils.substringBefore(fullName, " ").trim();
            final String lastName = StringUtils.substringAfter(fullName, " ").trim();

            // userId must be numeric text because Long.valueOf throws otherwise; that and a
            // missing sub-group both end in the generic error message.
            SessionManager session = SessionManager.getInstance();
            SubGroup subGroup = session.getSubGroup();

            // Dados minimos do basic user person
            RegisterBasicUser createBasicUserPerson = new RegisterBasicUser(
                    Long.valueOf(userId),
                    firstName,
                    lastName,
                    email);

            // Push id kept in the session under this key and sent as the first request field.
            String oneSignalId = session.getString("ONE_SIGNAL_USER_ID");

            final RegisterBasicUserRequest registerBasicUser = new RegisterBasicUserRequest(
                    oneSignalId,
                    phone,
                    subGroup.getGroup(),
                    subGroup.getResourceUri(),
                    password,
                    createBasicUserPerson,
                    true
            );

            VelreRixApi service = ApiClientFactory.create(VelreRixApi.class);
            final Response<String> response = service.makeRegisterBasicUser(registerBasicUser).execute();

            // A non-2xx response uses the server's error message when it can be parsed, otherwise
            // the given default.
            if (!response.isSuccessful()) {
                errorMessage = ErrorBodyParser.parseErrorMessage(response,
                        "Ocorreu um erro ao cadastrar o usuário. Tente novamente mais tarde.").getError().getMessage();
                return false;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            errorMessage = "Ocorreu um erro ao cadastrar o usuário.";
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            errorMessage = "Ocorreu um erro ao cadastrar o usuário.";
            return false;
        }

        return true;
    }

    @Override
    public void onPostExecute(final Boolean result) {

        // Exactly one listener callback runs per task: the error with errorMessage, or success.
        if (!result) {
            listener.onRegisterError(errorMessage);
            return;
        }

        listener.onRegisterSuccess();
    }
}
