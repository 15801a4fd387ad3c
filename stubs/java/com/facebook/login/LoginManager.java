// Stand-in for com.facebook.login.LoginManager of the Facebook Android SDK. Facebook sign-in is an
// outside service that this build does not reach: asking for permissions signs in the device's one
// stand-in Facebook account, whose token the stand-in server knows.
package com.facebook.login;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.AccessToken;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    /** The token of the device's stand-in Facebook account. */
    public static final String DEVICE_ACCOUNT_TOKEN = "facebook-device-account";
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Empty here; the SDK clears the current token and profile.
     */
    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Succeeds with the fixed token; the SDK opens its login screen instead.
        if (callback != null) {
            callback.onSuccess(new LoginResult(new AccessToken(DEVICE_ACCOUNT_TOKEN)));
        }
    }

    /** No sign-in activity is ever started, so no result belongs to the SDK. */
    public boolean onActivityResult(int requestCode) {
        return false;
    }
}
