/*
 * Draws an image clipped to a rectangle whose chosen corners are rounded, with the radius and
 * corner flags read from styled attributes and changeable through setters. updatePath rebuilds a
 * shared Path from the current size, radius and flags; onSizeChanged and the setters call it so
 * the outline tracks the view. onDraw clips the canvas to that path before drawing, and skips
 * clipping when the path is empty.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import br.com.velrerix.xmission.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>{@link AppCompatImageView} com cantos arredondados.</p>
 */
public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Radius in pixels; values below 1 disable clipping.
     */
    public int radius;

    /**
     * Reused square of side 2 * radius, moved to each corner as the arc bounds.
     */
    public final RectF rect = new RectF();
    public final Path corners = new Path();

    /**
     * Bit set of the ROUNDED_* flags; 0 rounds nothing.
     */
    public int roundedCorners;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);

        // Both attributes default to 0, so an unstyled view draws unclipped.
        radius = a.getDimensionPixelSize(0, 0);
        roundedCorners = a.getInt(1, 0);

        a.recycle();
    }

    public final boolean hasCorner(int c) {
        // True only when every bit of c is set; roundedCorners 0x5 passes for 0x1 and 0x4 but not
        // for 0x3.
        return (roundedCorners & c) == c;
    }

    public final void updatePath() {
        corners.rewind();
        // Rewinding first means an early return leaves an empty path, which onDraw treats as no
        // clipping.
        if (radius < 1F || roundedCorners == 0) return;

        float width = getWidth();
        float height = getHeight();
        float r = radius;
        float rd = radius * 2;

        rect.set(-r, -r, r, r);

        // Monta o contorno canto a canto, em sentido horário.
        if (hasCorner(ROUNDED_TOP_LEFT_CORNERS)) {
            rect.offsetTo(0, 0);
            corners.arcTo(rect, 180F, 90F);
        } else {
            corners.moveTo(0, 0);
        }
        if (hasCorner(ROUNDED_TOP_RIGHT_CORNERS)) {
            // Width minus the diameter puts the square's right edge on the view's right edge;
            // width 200 and radius 16 place it at x 168.
            rect.offsetTo(width - rd, 0);
            corners.arcTo(rect, 270F, 90F);
        } else {
            corners.lineTo(width, 0);
        }
        if (hasCorner(ROUNDED_BOTTOM_RIGHT_CORNERS)) {
            rect.offsetTo(width - rd, height - rd);
            corners.arcTo(rect, 0F, 90F);
        } else {
            corners.lineTo(width, height);
        }
        if (hasCorner(ROUNDED_BOTTOM_LEFT_CORNERS)) {
            rect.offsetTo(0, height - rd);
            corners.arcTo(rect, 90F, 90F);
        } else {
            corners.lineTo(0, height);
        }

        // Joins the bottom-left point back to the start along the left edge.
        corners.close();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Path coordinates depend on width and height, so the path is rebuilt on every size
        // change.
        updatePath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!corners.isEmpty()) canvas.clipPath(corners);

        super.onDraw(canvas);
    }

    /**
     * Define o raio da curva.
     *
     * @param radius Raio.
     */
    public void setCornerRadius(int radius) {
        this.radius = radius;
        updatePath();
        invalidate();
    }

    /**
     * Retorna o raio atual.
     *
     * @return Raio em pixels.
     */
    public int getRadius() {
        return radius;
    }

    /**
     * Define os cantos que serão arredondados.
     *
     * @param corners Conjunto de flags com os cantos.
     */
    public void setRoundedCorners(@RoundedCorners int corners) {
        roundedCorners = corners;
        updatePath();
        invalidate();
    }

    /**
     * Retorna os cantos que estão arredondados.
     *
     * @return Conjunto de flags com os cantos arredondados.
     */
    @RoundedCorners
    public int getRoundedCorners() {
        return roundedCorners;
    }

    /**
     * Single bits so they can be OR-ed; TOP_LEFT | TOP_RIGHT gives 0x3 and rounds only the top.
     */
    public final static int ROUNDED_TOP_LEFT_CORNERS = 0x1;
    public final static int ROUNDED_TOP_RIGHT_CORNERS = 0x2;
    public final static int ROUNDED_BOTTOM_RIGHT_CORNERS = 0x4;
    public final static int ROUNDED_BOTTOM_LEFT_CORNERS = 0x8;

    @IntDef(flag = true, value = {ROUNDED_TOP_LEFT_CORNERS, ROUNDED_TOP_RIGHT_CORNERS, ROUNDED_BOTTOM_RIGHT_CORNERS, ROUNDED_BOTTOM_LEFT_CORNERS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoundedCorners { }
}
