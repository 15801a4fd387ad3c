// Stand-in for com.facebook.CallbackManager of the Facebook Android SDK (see AccessToken.java):
// passes activity results on to the login manager.
package com.facebook;

import android.content.Intent;
import com.facebook.login.LoginManager;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            // Always false here; the SDK hands results to the callback registered for the request
            // code.
            return (requestCode, resultCode, data) -> LoginManager.getInstance().onActivityResult(requestCode);
        }
    }
}
