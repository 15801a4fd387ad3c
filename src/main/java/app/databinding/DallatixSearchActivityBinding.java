/*
 * Reuses the filter host binding's layout, with the search fragment's container found by id and
 * mapped to slot 1 through the protected constructor.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import br.com.velrerix.xmission.R;

/** Binding for the sermon series search host layout (dallatix_search_activity): a root frame holding the search fragment's container; no variables. */
public class DallatixSearchActivityBinding extends DallatixFilterActivityBinding {
    public DallatixSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.dallatix_search_fragment);
    }
}
