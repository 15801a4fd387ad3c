/*
 * Reuses the downloads-folder activity binding for the home downloads fragment, so the fragment
 * gets the same view fields and binding behavior; the constructor only forwards both arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for home_pro_downloads_fragment, the home's downloads fragment: like download_folder_content_activity, a container with no bound
 * values.
 */
public class HomeProDownloadsFragmentBinding extends DownloadFolderContentActivityBinding {

  public HomeProDownloadsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
