/*
 * Holds direct references to the donation screen's ten views for code that drives them by hand.
 * There are no variables or dirty flags. The private constructor reads each view from its id slot,
 * then registers the root with bindRoot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.velrerix.xmission.R;

/** Binding for live_detail_donation_fragment: donation types, value, CPF, saved cards, Pix, billet and card buttons, status. */
public class LiveDetailDonationFragmentBinding extends StaticLayoutBinding {

  /**
   * Ids map to slots 1 to 10, which the constructor reads; slot 0 is the root and is not read
   * here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rcvDonationTypes, 1);
    sViewsWithIds.put(R.id.txtSelectedType, 2);
    sViewsWithIds.put(R.id.edtValue, 3);
    sViewsWithIds.put(R.id.btnPix, 4);
    sViewsWithIds.put(R.id.btnBillet, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.txtMessage, 7);
    sViewsWithIds.put(R.id.edtCpf, 8);
    sViewsWithIds.put(R.id.spnCard, 9);
    sViewsWithIds.put(R.id.btnCard, 10);
  }

  @NonNull public final RecyclerView rcvDonationTypes;
  @NonNull public final TextView txtSelectedType;
  @NonNull public final EditText edtValue;
  @NonNull public final Button btnPix;
  @NonNull public final Button btnBillet;
  @NonNull public final ProgressBar progress;
  @NonNull public final TextView txtMessage;
  @NonNull public final EditText edtCpf;
  @NonNull public final Spinner spnCard;
  @NonNull public final Button btnCard;

  public LiveDetailDonationFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // 11 slots: index 0 plus the ten ids. The count, the id map and the casts below must change
    // together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private LiveDetailDonationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException when
    // the binding is built.
    this.rcvDonationTypes = (RecyclerView) bindings[1];
    this.txtSelectedType = (TextView) bindings[2];
    this.edtValue = (EditText) bindings[3];
    this.btnPix = (Button) bindings[4];
    this.btnBillet = (Button) bindings[5];
    this.progress = (ProgressBar) bindings[6];
    this.txtMessage = (TextView) bindings[7];
    this.edtCpf = (EditText) bindings[8];
    this.spnCard = (Spinner) bindings[9];
    this.btnCard = (Button) bindings[10];
    bindRoot(root);
  }

  @NonNull
  public static LiveDetailDonationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates live_detail_donation_fragment with the default component; the result is whatever
    // binding that component creates for the layout, cast to this type.
    return ViewDataBinding.<LiveDetailDonationFragmentBinding>inflateInternal(inflater, R.layout.live_detail_donation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
