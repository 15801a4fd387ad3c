/*
 * Holds typed references to the live home layout's views so a screen reaches them without
 * findViewById. The concrete subclass made by the data binding mapper finds the views and passes
 * them to the constructor, and inflate() goes through that mapper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EmptyStateBinding;
import app.databinding.ErrorStateBindingBase;
import app.databinding.LiveHomeChannelItemBinding;
import app.databinding.LoadingProgressBinding;
import br.com.velrerix.xmission.R;

/**
 * Abstract binding of the live home screen (layout live_home_fragment): the scrolling content
 * with the single channel card, the channel row, the upcoming label and the transmissions list,
 * plus the included empty, error and loading states. It has no variables.
 */
public abstract class LiveHomeBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView viewContent;

  /**
   * An included layout held as its own binding, like viewEmpty, viewError and viewLoading; its
   * views are reached through it.
   */
  @NonNull
  public final LiveHomeChannelItemBinding viewSingleChannel;

  @NonNull
  public final RecyclerView rcvChannels;

  @NonNull
  public final TextView txtNextTransmissionsLabel;

  @NonNull
  public final RecyclerView rcvTransmissions;

  @NonNull
  public final EmptyStateBinding viewEmpty;

  @NonNull
  public final ErrorStateBindingBase viewError;

  @NonNull
  public final LoadingProgressBinding viewLoading;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots from it.
   */
  public LiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView viewContent, LiveHomeChannelItemBinding viewSingleChannel,
      RecyclerView rcvChannels, TextView txtNextTransmissionsLabel, RecyclerView rcvTransmissions,
      EmptyStateBinding viewEmpty, ErrorStateBindingBase viewError,
      LoadingProgressBinding viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewContent = viewContent;
    this.viewSingleChannel = viewSingleChannel;
    this.rcvChannels = rcvChannels;
    this.txtNextTransmissionsLabel = txtNextTransmissionsLabel;
    this.rcvTransmissions = rcvTransmissions;
    this.viewEmpty = viewEmpty;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static LiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() itself;
    // getDefaultComponent() is null unless a component was set app-wide.
    return ViewDataBinding.<LiveHomeBinding>inflateInternal(inflater, R.layout.live_home_fragment,
        null, false, DataBindingUtil.getDefaultComponent());
  }
}
