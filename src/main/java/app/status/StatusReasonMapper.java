/*
 * Maps a status and a reason, of caller-chosen types, to integer codes.
 */
package app.status;

public interface StatusReasonMapper<STATUS, REASON> {

    int getStatusCode(STATUS status);

    int getReasonCode(REASON reason);


}
