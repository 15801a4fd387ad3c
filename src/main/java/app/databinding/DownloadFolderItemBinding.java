/*
 * Abstract binding for one folder tile: it exposes the image, title and file-count views and keeps
 * the folder last given to the binding. Inflation goes through inflateInternal with the default
 * component. The concrete subclass receives the resolved views in its constructor and implements
 * setFolder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.domain.model.download.DownloadFolder;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;

/** Binding base for download_folder_item: one folder tile with its image, title and file count. */
public abstract class DownloadFolderItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final AppCompatTextView filesQuantity;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Read back by getFolder; it is null until a folder is stored.
   */
  @Nullable
  public DownloadFolder mFolder;

  public DownloadFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView image, AppCompatTextView filesQuantity, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.filesQuantity = filesQuantity;
    this.titleText = titleText;
  }

  @Nullable
  public DownloadFolder getFolder() {
    return mFolder;
  }

  public abstract void setFolder(@Nullable DownloadFolder folder);

  @NonNull
  public static DownloadFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, as the other inflate helpers do.
    return ViewDataBinding.<DownloadFolderItemBinding>inflateInternal(inflater, R.layout.download_folder_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
