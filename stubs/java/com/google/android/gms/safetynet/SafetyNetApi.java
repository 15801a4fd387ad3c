// Stand-in for com.google.android.gms.safetynet.SafetyNetApi (see SafetyNet.java).
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    /** The token of a passed reCAPTCHA check, to be verified by the app's server. */
    class RecaptchaTokenResponse {
        private final String tokenResult;

        public RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
