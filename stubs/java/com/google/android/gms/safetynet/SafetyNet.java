// Stand-in for com.google.android.gms.safetynet.SafetyNet (Google Play services' reCAPTCHA),
// an outside captcha service this build does not reach. Its client hands out a fresh token for
// every check, which the stand-in server accepts as a passed check.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
