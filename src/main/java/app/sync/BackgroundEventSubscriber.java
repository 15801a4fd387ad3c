/*
 * Logs login, logout, network-change and resume events under this class's tag, using
 * String.valueOf so that a null event logs as "null". The onEventBackgroundThread name makes
 * EventBus deliver each event off the main thread.
 */
package app.sync;

import analytics.Logger;

import events.LoginEvent;
import events.LogoutEvent;
import events.NetworkChangeEvent;
import events.ResumeEvent;

public class BackgroundEventSubscriber {
    public static final String LOG_TAG = Logger.tagOf(BackgroundEventSubscriber.class);

    public void onEventBackgroundThread(LoginEvent loginEvent) {
        Logger.log(LOG_TAG, String.valueOf(loginEvent));
    }

    public void onEventBackgroundThread(LogoutEvent logoutEvent) {
        Logger.log(LOG_TAG, String.valueOf(logoutEvent));
    }

    public void onEventBackgroundThread(NetworkChangeEvent networkChangeEvent) {
        Logger.log(LOG_TAG, String.valueOf(networkChangeEvent));
    }

    public void onEventBackgroundThread(ResumeEvent resumeEvent) {
        Logger.log(LOG_TAG, String.valueOf(resumeEvent));
    }
}
