/*
 * At construction, replaces ViewPager's internal scroller with one that ignores the duration it is
 * asked for and uses its own field instead, so every animated page change lasts the same time.
 * setDurationScroll writes that field, and the new value applies from the next scroll that starts.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A {@link ViewPager} whose page changes scroll over a set duration instead of the default one.
 */
public class ViewPagerCustomDuration extends ViewPager {

    private final FixedDurationScroller scroller;

    public ViewPagerCustomDuration(Context context) {
        this(context, null);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FixedDurationScroller(context);
        try {
            // ViewPager keeps its scroller in a private field; swapping it is the only way to
            // change how long a page change takes.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing the constructor fails, so the view is not built with the
            // default scroller.
            throw new IllegalStateException("ViewPager scroller cannot be replaced", e);
        }
    }

    /**
     * Sets how long, in milliseconds, each page change takes.
     */
    public void setDurationScroll(int millis) {
        scroller.duration = millis;
    }

    private static final class FixedDurationScroller extends Scroller {
        /**
         * Milliseconds; 250 until setDurationScroll changes it.
         */
        int duration = 250;

        FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Both overloads pass duration, so ViewPager's distance-based duration is dropped. For
            // example, a one-page jump and a three-page jump both take 250 ms by default.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
