/*
 * Measures its height from the width it is given and the drawable's aspect ratio. Without a usable
 * drawable size or width, it measures like a plain image view.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fills the width it is given and takes the height that keeps its picture's
 * proportions (covers of news, sermons and downloads).
 */
public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A drawable with no intrinsic size reports zero or a negative value, and a zero width
        // leaves nothing to scale from, so the default measuring applies in those cases.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A 1600x900 picture in a 400 px wide view is 225 px high.
        int height = Math.round(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        // The height spec is not consulted, so a parent's height limit does not cap the result.
        setMeasuredDimension(width, height);
    }
}
