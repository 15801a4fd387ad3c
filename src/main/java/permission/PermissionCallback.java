/*
 * Implementations make the system request in requestPermission and run the fallback in cancel.
 */
package permission;

/** The answer to a location rationale dialog: go on and ask for the permission, or give up. */
public interface PermissionCallback {

    void requestPermission();

    void cancel();
}
