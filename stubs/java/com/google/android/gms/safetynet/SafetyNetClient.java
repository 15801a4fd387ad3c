// Stand-in for com.google.android.gms.safetynet.SafetyNetClient (see SafetyNet.java).
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class SafetyNetClient {
    /** A passed check: a new token for the site key. */
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        // siteKey is ignored and the task is already complete, whereas Play services runs the
        // reCAPTCHA challenge, which can fail.
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(UUID.randomUUID().toString()));
    }
}
