// Stand-in for com.facebook.FacebookCallback of the Facebook Android SDK (see AccessToken.java).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
