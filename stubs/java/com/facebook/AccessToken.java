// Stand-in for com.facebook.AccessToken of the Facebook Android SDK: Facebook sign-in is an
// outside service this build does not reach; the stand-in LoginManager issues the only token.
package com.facebook;

/** A Facebook user's access token. */
public class AccessToken {
    private final String token;

    /**
     * Built from the token text alone; the SDK's constructor also needs application and user ids.
     */
    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
