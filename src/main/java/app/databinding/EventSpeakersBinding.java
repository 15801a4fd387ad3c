/*
 * Exposes the title and speaker list views of event_speakers_fragment for a concrete subclass to
 * fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.xmission.R;

/** Base of the binding for event_speakers_fragment: a section title over the list of the event's speakers. */
public abstract class EventSpeakersBinding extends ViewDataBinding {
  @NonNull public final AppCompatTextView titleView;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Keeps the views already found in the layout; localFieldCount is the number of observed fields
   * the superclass tracks.
   */
  protected EventSpeakersBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView titleView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static EventSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EventSpeakersBinding>inflateInternal(inflater, R.layout.event_speakers_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
