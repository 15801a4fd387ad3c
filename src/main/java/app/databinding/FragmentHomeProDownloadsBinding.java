/*
 * Binds the pro home's downloads page, which has no bound values, by reusing
 * DownloadFolderContentActivityBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_home_pro_downloads, the home's downloads section: like download_folder_content_activity, a container with no bound
 * values.
 */
public class FragmentHomeProDownloadsBinding extends DownloadFolderContentActivityBinding {

  /**
   * Adds no slots or flags of its own.
   */
  public FragmentHomeProDownloadsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
