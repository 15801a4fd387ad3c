package events

/**
 * Posted by LoginTask after a successful login; handled on a background thread.
 */
class LoginEvent
