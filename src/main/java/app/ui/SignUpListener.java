/*
 * Callbacks for the profile update's result: success, or failure with a message.
 */
package app.ui;

/** The outcome of completing the profile after a sign-up. */
public interface SignUpListener {

    void onProfileUpdated();

    void onProfileUpdateError(String errorMessage);
}
