/*
 * Declares the binding for a credit card header item, holding its card, image and text views. Both
 * inflate methods inflate the item layout into an optional parent, and the three-argument form
 * passes the default DataBindingComponent to the deprecated form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.xmission.R;

import com.google.android.material.card.MaterialCardView;

public abstract class PaymentCreditCardHeaderItemBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * Stores the three views exactly as supplied. The card view comes first in the parameter
     * order, then the image and the text.
     */
    public PaymentCreditCardHeaderItemBinding(Object obj, View view, int localFieldCount, MaterialCardView materialCardView, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.cardView = materialCardView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Deprecated
    public static PaymentCreditCardHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // When attachToParent is false, viewGroup is used only to build layout params for the
        // root, and the caller must add the item to the parent itself.
        return (PaymentCreditCardHeaderItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.paymentnew_credit_card_header_item, viewGroup, attachToParent, obj);
    }

    public static PaymentCreditCardHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The usual entry point, for example from a list adapter. It uses the default binding
        // component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
