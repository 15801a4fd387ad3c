/*
 * Holds the two views of the main navigation layout, a frame that hosts screen content and a
 * bottom navigation bar, with no model and no inflate helper. No listener in this class links item
 * selection to the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  public final FrameLayout mainContentContainer;

  public final BottomNavigationView mainBottomNavigation;

  public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContentContainer, BottomNavigationView mainBottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContentContainer = mainContentContainer;
    this.mainBottomNavigation = mainBottomNavigation;
  }
}
