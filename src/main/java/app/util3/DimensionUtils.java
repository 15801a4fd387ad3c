/*
 * Turns dp into pixels through the display density and pixels into sp through the font-scaled
 * density, rounding both to whole units.
 */
package app.util3;

import android.content.Context;
import android.util.TypedValue;

/**
 * Conversions between density-independent units and pixels.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        // At density 2.75, 5 dp is 13.75 px and rounds to 14.
        return Math.round(px);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /** Pixels to whole scaled pixels (sp), following the user's font scale. */
    public static int pxToSp(Context context, float px) {
        // At scaledDensity 3.0, 42 px gives 14 sp.
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }
}
