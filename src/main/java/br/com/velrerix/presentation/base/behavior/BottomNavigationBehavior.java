/*
 * Keeps any Snackbar shown in the same CoordinatorLayout just above the view this behavior is
 * attached to. CoordinatorLayout asks layoutDependsOn about each sibling, and when that sibling is
 * a SnackbarLayout, updateSnackbarLayout anchors it to the attached view before the superclass
 * answer is returned.
 */
package br.com.velrerix.presentation.base.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * BottomNavigation Behavior para manter os widges Snackbar visíveis em cima da BottomNavigationView.
 */
public final class BottomNavigationBehavior extends CoordinatorLayout.Behavior {

  public BottomNavigationBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void updateSnackbarLayout(View bottomNavigationView, Snackbar.SnackbarLayout child) {
    if (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

      // The anchor is looked up by id, and anchorGravity TOP with gravity TOP places the snackbar
      // so it ends at the anchor's top edge.
      params.setAnchorId(bottomNavigationView.getId());
      params.anchorGravity = Gravity.TOP;
      params.gravity = Gravity.TOP;

      child.setLayoutParams(params);
    }
  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    if (dependency instanceof Snackbar.SnackbarLayout) {
      updateSnackbarLayout(child, (Snackbar.SnackbarLayout) dependency);
    }

    return super.layoutDependsOn(parent, child, dependency);
  }
}
