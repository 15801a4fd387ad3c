/*
 * Reuses the filter host binding's root-frame layout, with the home fragment's container found by
 * id and placed in slot 1 through the protected constructor.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import br.com.velrerix.xmission.R;

/** Binding for the sermon home host layout (dallatix_home_activity): a root frame holding the home fragment's container; no variables. */
public class DallatixHomeActivityBinding extends DallatixFilterActivityBinding {
    public DallatixHomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.dallatix_home_fragment);
    }
}
