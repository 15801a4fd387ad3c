/*
 * Callbacks for a registration result: success, or failure with a message.
 */
package app.ui;

/** The outcome of a basic user registration. */
public interface ErrorListener {

    void onRegisterSuccess();

    void onRegisterError(String errorMessage);
}
