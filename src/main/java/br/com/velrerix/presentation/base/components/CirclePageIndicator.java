/*
 * Draws one circle per page of a ViewPager and follows it as a page-change listener. setViewPager
 * attaches it and reads the starting page, onMeasure sizes the row from the adapter's count,
 * radius and stroke, and onDraw lays the circles out with the same spacing. Radius starts at 0, so
 * nothing shows until setRadius is called.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a {@link ViewPager}; the current page's circle is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Radius and stroke width change the measured size, so they request layout; the color setters
     * only redraw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        requestLayout();
    }

    /**
     * Requires a non-null pager. The old pager loses this listener first, so only one pager drives
     * the indicator.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        requestLayout();
    }

    /**
     * Returns 0 when no pager or adapter is set, which makes the view measure to padding plus
     * stroke and draw nothing.
     */
    public int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Circles are 2r wide with r between them, and the stroke is drawn on their edge.
        float stroke = strokePaint.getStrokeWidth();
        // With 3 pages, radius 10, stroke 2 and no padding: 60 for the circles, plus 20 for two
        // gaps, plus 2 gives 82 wide and 22 high. The max keeps 0 pages from giving a negative
        // gap.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * 2 * radius + Math.max(0, count - 1) * radius + stroke);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + stroke);
        // Size is set only here, so after the page count changes the view needs requestLayout to
        // widen.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        float stroke = strokePaint.getStrokeWidth();
        float cy = getPaddingTop() + radius + stroke / 2;
        // The half-stroke offset keeps the outer half of the stroke inside the view. With radius
        // 10 and stroke 2, centers fall at 11, 41 and 71, so the last edge reaches 82, the
        // measured width.
        float left = getPaddingLeft() + radius + stroke / 2;
        for (int i = 0; i < count; i++) {
            float cx = left + i * 3 * radius;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
            if (stroke > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
    }

    /**
     * Empty, so the filled circle jumps when a page is selected rather than following the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
