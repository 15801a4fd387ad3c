/*
 * Swaps the height spec in onMeasure, so the grid reports its full content height and its parent
 * does the scrolling.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that takes the full height of all its rows instead of scrolling by itself, so it can sit
 * inside a scrolling container (the home menu grid inside the home's scroll view).
 */
public class AutoMeasureGridView extends GridView {

    public AutoMeasureGridView(Context context) {
        super(context);
    }

    public AutoMeasureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoMeasureGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The shift by 2 keeps the size within the 30 bits a MeasureSpec holds beside its two mode
     * bits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, as an upper bound: the grid measures every
        // row and takes their total height.
        int expandedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged, so only the height grows past the parent's
        // limit.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
    }
}
