/*
 * Declares the binding for a live detail layout. It exposes a container and a title view, plus
 * three variables (a LiveDetailViewModel, a subtitle string and a count) whose abstract setters
 * are left to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

public abstract class LiveDetailBinding3 extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final AppCompatTextView titleView;

    public LiveDetailViewModel viewModel;

    public String subtitle;

    /**
     * Declared as Integer rather than int, so the count can be null.
     */
    public Integer count;

    public LiveDetailBinding3(Object obj, View view, int localFieldCount, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        this.container = linearLayoutCompat;
        this.titleView = appCompatTextView;
    }

    public abstract void setCount(Integer num);

    public abstract void setSubtitle(String str);

    public abstract void setViewModel(LiveDetailViewModel liveDetailViewModel);
}
