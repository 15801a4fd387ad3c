/*
 * Resolves drawable resources through AppCompat and can tint the result. The two load overloads do
 * all the work. Every other public method is an alias that passes its arguments straight to one of
 * them, so behaviour is the same whichever name a caller uses.
 */
package app.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Loads drawables (vectors included) and, when a colour resource is given, returns a tinted copy
 * that does not change the shared drawable state.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable load(Context context, @DrawableRes int drawableRes) {
        // Returns what AppCompat returns, which may be null, and applies no tint.
        return AppCompatResources.getDrawable(context, drawableRes);
    }

    /**
     * @param colorRes a colour or colour-selector resource; a selector tints per view state.
     */
    public static Drawable load(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        if (drawable == null) {
            // A drawable that cannot be resolved returns null before the colour is looked up.
            return null;
        }
        ColorStateList tint = AppCompatResources.getColorStateList(context, colorRes);
        // mutate must come before tinting, or the tint would be written into state that other
        // drawables of the same resource share. wrap lets DrawableCompat apply the tint list on
        // API levels without native tint support.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return load(context, drawableRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return load(context, drawableRes, colorRes);
    }

    public static Drawable loadTinted(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return load(context, drawableRes, colorRes);
    }

    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return load(context, drawableRes, colorRes);
    }

    public static Drawable loadDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return load(context, drawableRes, colorRes);
    }

    public static Drawable loadWithColor(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return load(context, drawableRes, colorRes);
    }

    /** The tinted placeholder shown while an image loads or when there is none. */
    public static Drawable createPlaceholder(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        return load(context, drawableRes, colorRes);
    }
}
