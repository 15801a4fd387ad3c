/*
 * Binds one download folder to its row. setFolder stores the folder, sets a dirty bit and requests
 * a rebind, and the later executeBindings reads the folder's image and title and writes them to
 * the views. A folder with a null or empty image gets a half-opaque image and a visible thumbnail
 * view. Every read and write of mDirtyFlags happens under the instance lock, and executeBindings
 * works on a copy of it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;
import br.com.velrerix.domain.model.download.DownloadFolder;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.xmission.R;

public class DownloadFolderItemBindingImpl extends DownloadFolderItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the quantity view's id to slot 4 of the bindings array. Slots 0 to 3 are the views whose
   * tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_folder_item_quantity, 4);
  }

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView thumbnailImage;

  /**
   * Starts with every bit set, so hasPendingBindings reports work before any setter runs. The
   * constructor's invalidateAll then replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public DownloadFolderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DownloadFolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundCornerImageView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    this.image.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailImage = (AppCompatImageView) bindings[2];
    this.thumbnailImage.setTag(null);
    setRootTag(root);
    // Requests a first rebind. With the folder still null, appImage stays null, so that pass dims
    // the image to 0.5, shows the thumbnail and sets a null title.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so it replaces any pending bits with the full-refresh bit 0x2.
        // executeBindings treats 0x2 and the folder bit 0x1 alike through mask 0x3.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setFolder(DownloadFolder Folder) {
    this.mFolder = Folder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setFolder that arrives during this pass
      // sets a fresh bit and gets another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DownloadFolder folder = this.mFolder;
    java.lang.String folderAppImage = null;
    int folderAppImageLength = 0;
    java.lang.String folderTitle = null;
    boolean folderAppImageLengthEqualsZero = false;
    boolean folderAppImageNoImage = false;
    boolean folderAppImageMissing = false;
    float folderAppImageMissingAlpha = 0.0F;

    if ((dirtyFlags & 0x3L) != 0) {

        if (folder != null) {
          // read folder.appImage
          folderAppImage = folder.getAppImage();
          // read folder.title
          folderTitle = folder.getTitle();
        }

        // read folder.appImage.length()
        folderAppImageLength = (folderAppImage) != null ? (folderAppImage).length() : folderAppImageLength;
        // read folder.appImage == null
        folderAppImageNoImage = (folderAppImage) == (null);
        if((dirtyFlags & 0x3L) != 0) {
          if(folderAppImageNoImage) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        // read folder.appImage.length() == 0
        folderAppImageLengthEqualsZero = (folderAppImageLength) == (0);
        if((dirtyFlags & 0x3L) != 0) {
          if(folderAppImageLengthEqualsZero) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
    }

    // Worked example: for a null appImage the length stays 0, so missing is true and alpha is
    // 0.5F. For a five-character path the length is 5, so missing is false and alpha is 1.0F.
    if ((dirtyFlags & 0x3L) != 0) {

        // read (folder.appImage == null || folder.appImage.length() == 0)
        folderAppImageMissing = ((folderAppImageNoImage) ? (true) : (folderAppImageLengthEqualsZero));
        if((dirtyFlags & 0x3L) != 0) {
          if(folderAppImageMissing) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        // the image is dimmed while the folder has no picture
        folderAppImageMissingAlpha = ((folderAppImageMissing) ? (0.5F) : (1.0F));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
            this.image.setAlpha(folderAppImageMissingAlpha);
        }

        ViewExtensionsKt.loadImage(this.image, folderAppImage, java.lang.Boolean.TRUE, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.bg_layout_round_min), java.lang.Boolean.TRUE, 4, null, 15);
        TextViewBindingAdapter.setText(this.titleText, folderTitle);
        // The thumbnail is visible exactly when the image is missing, so a folder with a picture
        // hides it.
        ViewExtensionsKt.setVisibleOrGone(this.thumbnailImage, folderAppImageMissing);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, which tells the caller it was not handled.
        if (br.com.velrerix.xmission.BR.folder == variableId) {
            setFolder((br.com.velrerix.domain.model.download.DownloadFolder) variable);
            return true;
        }
        return false;
    }
}
