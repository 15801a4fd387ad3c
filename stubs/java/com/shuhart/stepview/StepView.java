// Stand-in for StepView 1.5.x (com.shuhart.stepview.StepView), which no registry reached here serves:
// a row of numbered step circles joined by lines, the steps up to the current one filled, each step's
// label under it; a tap on a step is reported to the OnStepClickListener. The library's own API:
// getState().steps(...).commit(), setSteps, go, done, getCurrentStep, getStepCount.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    public interface OnStepClickListener {
        void onStepClick(int step);
    }

    /** The steps to show, applied by commit(). */
    public class State {
        private final List<String> pending = new ArrayList<>();
        private int number = -1;

        public State steps(List<String> steps) {
            pending.clear();
            pending.addAll(steps);
            return this;
        }

        public State stepsNumber(int number) {
            this.number = number;
            return this;
        }

        public void commit() {
            List<String> labels = new ArrayList<>(pending);
            while (labels.size() < number) labels.add("");
            setSteps(labels);
        }
    }

    private final List<String> steps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStep = 0;
    private boolean done = false;
    private OnStepClickListener listener;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public State getState() {
        return new State();
    }

    public void setSteps(List<String> labels) {
        steps.clear();
        steps.addAll(labels);
        currentStep = Math.min(currentStep, Math.max(0, steps.size() - 1));
        invalidate();
    }

    public int getStepCount() {
        return steps.size();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Moves to [step] when it is one of the steps; animate is accepted for the library's signature. */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            done = false;
            invalidate();
        }
    }

    /** Marks every step, the current one included, as finished. */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    public void setOnStepClickListener(OnStepClickListener listener) {
        this.listener = listener;
    }

    private float stepCenterX(int index) {
        float slot = (float) getWidth() / Math.max(1, steps.size());
        return slot * index + slot / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !steps.isEmpty()) {
            int index = (int) (event.getX() / ((float) getWidth() / steps.size()));
            listener.onStepClick(Math.max(0, Math.min(steps.size() - 1, index)));
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 5f;
        float centerY = radius + getPaddingTop();
        paint.setTextSize(radius);
        for (int i = 0; i < steps.size(); i++) {
            boolean reached = done || i <= currentStep;
            paint.setColor(reached ? Color.rgb(94, 53, 177) : Color.LTGRAY);
            if (i > 0) {
                paint.setStrokeWidth(radius / 4f);
                canvas.drawLine(stepCenterX(i - 1) + radius, centerY, stepCenterX(i) - radius, centerY, paint);
            }
            canvas.drawCircle(stepCenterX(i), centerY, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), stepCenterX(i), centerY + radius / 3f, paint);
            paint.setColor(reached ? Color.DKGRAY : Color.GRAY);
            canvas.drawText(steps.get(i), stepCenterX(i), centerY + radius * 2.5f, paint);
        }
    }
}
