/*
 * Logs a user in on a background thread and reports the outcome to a SelectionListener on the main
 * thread. On success the returned user and authorization token are saved in the SessionManager and
 * a LoginEvent is posted to the default EventBus; on failure errorMessage holds the text handed to
 * the listener.
 */
package app.async;

import android.os.AsyncTask;
import android.util.Log;

import analytics.SessionManager;
import app.ui.SelectionListener;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.LoginRequest;
import br.com.velrerix.models.LoginResponse;

import java.io.IOException;

import retrofit2.Response;

import events.LoginEvent;

import de.greenrobot.event.EventBus;

import api.ApiClientFactory;

public class LoginTask extends AsyncTask<Void, Void, Boolean> {

    public String         password;
    public String         login;
    public SelectionListener listener;
    public String         errorMessage;
    public int            errorCode;

    public LoginTask(final SelectionListener signInPresenter, final String login,
                     final String password) {
        listener = signInPresenter;
        this.login = login;
        this.password = password;
    }

    @Override
    public Boolean doInBackground(final Void... params) {

        final SessionManager session = SessionManager.getInstance();

        try {
            final VelreRixApi velrerixService = ApiClientFactory.create(VelreRixApi.class);
            // Sends the session's device id along with the credentials; execute() runs the call
            // synchronously on this worker thread.
            final Response<LoginResponse> response = velrerixService.doLogin(
                    new LoginRequest(login, password, session.getDeviceId())).execute();

            // A non-2xx status uses the server's error message, or the given default when none can
            // be parsed, and keeps the current session.
            if (!response.isSuccessful()) {
                errorMessage = ErrorBodyParser.parseErrorMessage(response,
                        "Ocorreu um erro. Tente novamente mais tarde.").getError().getMessage();

                return false;
            }

            // A missing body is handled like a connection failure, so the IOException handler
            // clears the session.
            if (response.body() == null) {
                throw new IOException("Response null. Falha nao identificada no login.");
            }

            // A body that reports no success goes to the handler asking the user to check their
            // data.
            if (!response.body().isSuccess()) {
                throw new IllegalArgumentException("Usuario nao autorizado a logar.");
            }

            // registra o usuario
            final LoginResponse loginResponse = response.body();
            session.saveUser(loginResponse.getUser());

            // Guarda o token de autenticacao
            session.putString("PREFERENCES_AUTHORIZATION_KEY", loginResponse.getAuthorization());
            session.putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", true);

            // Manda o evento de login realizado
            EventBus.getDefault().post(new LoginEvent());
            return true;
        } catch (IllegalArgumentException ex) {
            Log.d("DEBUG", "Ocorreu um erro no login.", ex);
            errorMessage = "Ocorreu um erro. Verifique as informações e tente novamente.";
            return false;
        } catch (IOException | RuntimeException ex) {
            Log.d("DEBUG", "Ocorreu um erro no login.", ex);
            errorMessage = "Ocorreu um erro. Verifique sua internet e tente novamente.";
            // Limpa a sessao atual
            session.clear();
            return false;
        }
    }

    @Override
    public void onPostExecute(final Boolean result) {
        // false passes the stored error to onItemSelected; true signals success through
        // onValueChanged with "regular".
        if (!result) {
            listener.onItemSelected(errorCode,errorMessage);
        } else {
            listener.onValueChanged("regular");
        }
    }
}
