/*
 * Declares a binding for a message row with a retry view. It holds the message and retry text
 * views and their container, plus a retry listener and a message string, each set through an
 * abstract setter left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.RetryClickListener;

public abstract class RetryMessageBinding extends ViewDataBinding {

    public final TextView messageView;

    public final TextView retryView;

    public final LinearLayout container;

    /**
     * Public and not final; it is filled only through whatever the concrete setRetryListener does.
     */
    public RetryClickListener retryListener;

    public String message;

    public RetryMessageBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.messageView = textView;
        this.retryView = textView2;
        this.container = linearLayout;
    }

    public abstract void setMessage(String str);

    public abstract void setRetryListener(RetryClickListener retryClickListener);
}
