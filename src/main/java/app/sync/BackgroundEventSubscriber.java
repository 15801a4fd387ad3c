package app.sync;

import analytics.Logger;

import events.LoginEvent;
import events.LogoutEvent;
import events.NetworkChangeEvent;
import events.ResumeEvent;

public class BackgroundEventSubscriber {
    public static final String LOG_TAG = Logger.tagOf(BackgroundEventSubscriber.class);

    public void onEventBackgroundThread(LoginEvent loginEvent) {
        throw null;
    }

    public void onEventBackgroundThread(LogoutEvent logoutEvent) {
        throw null;
    }

    public void onEventBackgroundThread(NetworkChangeEvent networkChangeEvent) {
        throw null;
    }

    public void onEventBackgroundThread(ResumeEvent resumeEvent) {
        throw null;
    }
}
