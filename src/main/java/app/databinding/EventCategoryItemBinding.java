/*
 * Binds one category filter row. It shows the model's label as the title, shows the subtitle only
 * when the model's slug is missing or empty, and toggles three images from the model's observed
 * selected LiveData. setCategoryModel, the LiveData callback and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose inputs changed. Bit 0x1 means the selected
 * LiveData changed, 0x2 means a new model and 0x4 means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.velrerix.presentation.event.model.CategoryFilterModel;
import br.com.velrerix.xmission.R;

import app.binding.ViewExtensionsKt;

public class EventCategoryItemBinding extends EventListFilterCategoryItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings places the view with this id at index 6 of the bindings array, which the
     * constructor passes on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_list_filter_category_item_image_view, 6);
    }
    // views
    public final ConstraintLayout rootLayout;

    public EventCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots. Slots 0 to 5 are views found by their binding tags, and slot 6
        // comes from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EventCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[1]
            , (br.com.velrerix.presentation.base.components.RoundCornerImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, once the view is held in a
        // field.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x4.
        // Both masks in executeBindings (0x7 and 0x6) include 0x4, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void setCategoryModel(CategoryFilterModel CategoryModel) {
        this.categoryModel = CategoryModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new model re-reads the selected LiveData, the slug
            // and the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the selected LiveData registered in executeBindings; changes reported for
            // any other slot are ignored.
            return onDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which requests a rebind. Bit 0x1 lies outside
     * mask 0x6, so only the three visibilities are redone and the texts are left alone.
     */
    public final boolean onDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A change that arrives while views are
            // being updated then sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryFilterModel categoryModel = this.categoryModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> Data_e = null;
        boolean selected = false;
        boolean Data_eSafeUnboxUnselected = false;
        java.lang.String categoryModelGetSlug = null;
        boolean booleanJavaLangStringCategoryModelGetSlugLength0 = false;
        java.lang.String categoryModelGetLabelIBinderGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (categoryModel != null) {
                    // read categoryModel.selectedState
                    Data_e = categoryModel.getLiveSelected();
                }
            // Registering slot 0 with the current model's LiveData, or with null, moves the
            // observer off any earlier LiveData.
            updateLiveDataRegistration(0, Data_e);

                // read categoryModel.selectedState.getValue()
                selected = ViewDataBinding.safeUnbox(Data_e != null ? Data_e.getValue() : null);
                // read !selected
                Data_eSafeUnboxUnselected = ViewDataBinding.safeUnbox(!selected);

            if ((dirtyFlags & 0x6L) != 0) {

                    if (categoryModel != null) {
                        // read categoryModel.slug
                        categoryModelGetSlug = categoryModel.getSlug();
                        // read categoryModel.getLabel(context)
                        categoryModelGetLabelIBinderGet = categoryModel.getLabel(getRoot().getContext());
                    }

                    // true while the slug is missing or empty
                    booleanJavaLangStringCategoryModelGetSlugLength0 = (categoryModelGetSlug != null ? categoryModelGetSlug.length() : 0) == 0;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // primaryImage and arrowIcon follow selected while secondaryImage takes the inverse,
            // so exactly one of the two round images is visible.
            ViewExtensionsKt.setVisibleOrGone(this.primaryImage, selected);
            ViewExtensionsKt.setVisibleOrGone(this.secondaryImage, Data_eSafeUnboxUnselected);
            ViewExtensionsKt.setVisibleOrGone(this.arrowIcon, selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, categoryModelGetLabelIBinderGet);
            // Worked: a null or "" slug gives true and shows the subtitle; a slug such as "rock"
            // gives false and hides it.
            ViewExtensionsKt.setVisibleOrGone(this.subtitleText, booleanJavaLangStringCategoryModelGetSlugLength0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone already satisfies both masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the categoryModel id is accepted; under that id a value of another type fails the
        // cast.
        if (br.com.velrerix.xmission.BR.categoryModel == variableId) {
            setCategoryModel((CategoryFilterModel) variable);
            return true;
        }
        return false;
    }
}
