package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for StepView (com.shuhart.stepview:stepview 1.5.x, served by no registry here): a row of
 * numbered step labels, the current one in bold; tapping a step reports its position to the
 * OnStepClickListener.
 */
public class StepView extends LinearLayout {

    public interface OnStepClickListener {
        void onStepClick(int step);
    }

    private final List<String> steps = new ArrayList<>();
    private int currentStep = 0;
    @Nullable
    private OnStepClickListener onStepClickListener;

    public StepView(@NonNull Context context) {
        this(context, null);
    }

    public StepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Only standard view attributes from attrs take effect; the library's own StepView
        // attributes, such as colours and sizes, are not read.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> newSteps) {
        steps.clear();
        steps.addAll(newSteps);
        currentStep = 0;
        render();
    }

    public int getStepCount() {
        return steps.size();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Moves the highlight to step (ignored outside the steps). */
    public void go(int step, boolean animate) {
        // animate is ignored, and the move always happens at once, whereas the library can animate
        // it.
        if (step < 0 || step >= steps.size()) {
            return;
        }
        currentStep = step;
        render();
    }

    public void setOnStepClickListener(@Nullable OnStepClickListener listener) {
        this.onStepClickListener = listener;
    }

    private void render() {
        removeAllViews();
        for (int i = 0; i < steps.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText((i + 1) + ". " + steps.get(i));
            label.setGravity(Gravity.CENTER);
            label.setTypeface(null, i == currentStep ? Typeface.BOLD : Typeface.NORMAL);
            final int position = i;
            label.setOnClickListener(v -> {
                if (onStepClickListener != null) {
                    onStepClickListener.onStepClick(position);
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
