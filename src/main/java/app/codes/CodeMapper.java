/*
 * Translates status codes into reason codes for the StatusReasonMapper interface: two fixed ranges
 * get new values and every other code passes through, while the reverse direction returns its
 * input as is.
 */
package app.codes;

import app.status.StatusReasonMapper;

public class CodeMapper implements StatusReasonMapper<Integer, Integer> {
    // Codes without a mapping are returned unchanged.
    @Override
    public int getReasonCode(Integer statusCode) {

        // Switching on the boxed Integer unboxes it, so a null argument throws
        // NullPointerException; for example 1002 gives 3002, while 1003, having no case, comes
        // back as 1003.
        switch (statusCode) {
            case 1:  return 2001;
            case 2:  return 2002;
            case 3:  return 2003;
            case 4:  return 2004;

            case 1000:  return 3000;
            case 1001:  return 3001;
            case 1002:  return 3002;
            case 1004:  return 3004;
            case 1005:  return 3005;
            case 1006:  return 3006;
            case 1007:  return 3007;
            case 1008:  return 3008;
            case 1009:  return 3009;

            default: return statusCode;
        }
    }

    @Override
    public int getStatusCode(Integer reasonCode) {
        // No table is applied in this direction, so getStatusCode(2001) returns 2001, not 1.
        return reasonCode;
    }
}
