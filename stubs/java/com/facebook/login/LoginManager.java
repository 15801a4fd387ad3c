// Stand-in for com.facebook.login.LoginManager of the Facebook Android SDK. Facebook sign-in is an
// outside service that this build does not reach: asking for permissions reports an error to the
// registered callback, as the SDK does when it cannot sign in.
package com.facebook.login;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) {
            callback.onError(new FacebookException("Facebook sign-in is not available"));
        }
    }

    /** No sign-in activity is ever started, so no result belongs to the SDK. */
    public boolean onActivityResult(int requestCode) {
        return false;
    }
}
