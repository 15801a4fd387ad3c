package events

/**
 * Posted after a login has stored the user and the session token.
 */
class LoginSuccessEvent
