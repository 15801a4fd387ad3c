/*
 * Declares the binding for a share bottom view. It holds five icons, four text views, two labels
 * and a container, plus a ShareViewModel variable set through an abstract setter. The inflate
 * methods inflate the layout into an optional parent, and the three-argument form passes the
 * default DataBindingComponent to the deprecated form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.share.ShareViewModel;

import br.com.velrerix.xmission.R;

public abstract class ShareBottomViewBinding extends ViewDataBinding {

    public final AppCompatImageView iconView1;

    public final AppCompatTextView textView1;

    public final AppCompatImageView iconView2;

    public final AppCompatTextView textView2;

    public final AppCompatImageView iconView3;

    public final AppCompatTextView textView3;

    public final TextView labelView1;

    public final AppCompatImageView iconView4;

    public final TextView labelView2;

    public final AppCompatImageView iconView5;

    public final AppCompatTextView textView4;

    public final LinearLayout container;

    public ShareViewModel viewModel;

    /**
     * The parameter order is fixed and must match the order the concrete binding passes views in.
     * Icons and texts are paired one to three, then label 1, icon 4, label 2, icon 5, text 4 and
     * the container; swapping two parameters of the same type would not fail to compile.
     */
    public ShareBottomViewBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView3, TextView textView, AppCompatImageView appCompatImageView4, TextView textView2, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView4, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.iconView1 = appCompatImageView;
        this.textView1 = appCompatTextView;
        this.iconView2 = appCompatImageView2;
        this.textView2 = appCompatTextView2;
        this.iconView3 = appCompatImageView3;
        this.textView3 = appCompatTextView3;
        this.labelView1 = textView;
        this.iconView4 = appCompatImageView4;
        this.labelView2 = textView2;
        this.iconView5 = appCompatImageView5;
        this.textView4 = appCompatTextView4;
        this.container = linearLayout;
    }

    @Deprecated
    public static ShareBottomViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is false, viewGroup only supplies layout params for the root, and
        // the caller must attach the view.
        return (ShareBottomViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.share_bottom_view, viewGroup, attachToParent, obj);
    }

    public static ShareBottomViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Same as the deprecated overload, with the process-wide default binding component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete binding decides how the model fills the viewModel field and which views it
     * refreshes.
     */
    public abstract void setViewModel(ShareViewModel shareViewModel);
}
