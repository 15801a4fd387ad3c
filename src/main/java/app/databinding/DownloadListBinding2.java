/*
 * Abstract binding for the download list layout that exposes its main container and recycler view
 * and binds no values. A concrete subclass resolves both views and hands them to the constructor
 * together with its local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;

/** Binding base for fragment_download_list: the list's container and its recycler view. */
public abstract class DownloadListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadListMainContainer;

  @NonNull
  public final PowerfulRecyclerView downloadListRcvDownloads;

  public DownloadListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout downloadListMainContainer, PowerfulRecyclerView downloadListRcvDownloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadListMainContainer = downloadListMainContainer;
    this.downloadListRcvDownloads = downloadListRcvDownloads;
  }
}
