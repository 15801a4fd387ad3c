/*
 * Binds a BuyerInfoModel to the event contact block. The constructor takes the views found by
 * mapBindings, wires six taps that call the current model and forces a first pass. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads the model
 * once to set three texts and the visibility of every line. No observable fields are registered,
 * so a change inside the model shows only after setModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import br.com.velrerix.presentation.event.model.BuyerInfoModel;
import br.com.velrerix.xmission.R;
import com.hbb20.CountryCodePicker;

/**
 * Binding for event_contact_fragment. BuyerInfoModel carries the event's contacts under other
 * names (name = phone, document = e-mail, address = WhatsApp, phone/email/birthDate = Facebook/
 * Twitter/YouTube): each line shows only when its contact exists, and a tap forwards it.
 */
public class EventContactFragmentBinding2 extends EventContactFragmentBinding {

  /**
   * Maps layout ids to slots in the array mapBindings returns; slot 0 is the root, and these
   * indices must match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.event_contact_title, 1);
    sViewsWithIds.put(R.id.event_contact_subtitle, 2);
    sViewsWithIds.put(R.id.event_contact_cellphone_text_view, 3);
    sViewsWithIds.put(R.id.event_contact_email_text_view, 4);
    sViewsWithIds.put(R.id.event_contact_whatsapp_text_view, 5);
    sViewsWithIds.put(R.id.event_contact_social_label, 6);
    sViewsWithIds.put(R.id.event_contact_facebook, 7);
    sViewsWithIds.put(R.id.event_contact_twitter, 8);
    sViewsWithIds.put(R.id.event_contact_youtube, 9);
    sViewsWithIds.put(R.id.event_contact_country_picker, 10);
    sViewsWithIds.put(R.id.event_contact_phone_edit_text, 11);
  }

  @NonNull private final View rootView;
  @NonNull private final TextView facebook;
  @NonNull private final TextView twitter;
  @NonNull private final TextView youtube;
  /**
   * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass;
   * 0x1 marks a new model and 0x2 a full invalidation, though executeBindings rebinds everything
   * whichever bit is set.
   */
  private long mDirtyFlags = -1;

  public EventContactFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private EventContactFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
    super(bindingComponent, root, 0, (EditText) b[11], (CountryCodePicker) b[10], (AppCompatTextView) b[1],
        (AppCompatTextView) b[2], (AppCompatTextView) b[3], (AppCompatTextView) b[4], (AppCompatTextView) b[5],
        (AppCompatTextView) b[6]);
    this.rootView = (View) b[0];
    this.rootView.setTag(null);
    this.facebook = (TextView) b[7];
    this.twitter = (TextView) b[8];
    this.youtube = (TextView) b[9];
    // Each listener reads mModel at tap time, not when it is wired, so it follows later setModel
    // calls; with no model a tap does nothing.
    firstLabel.setOnClickListener(v -> { if (mModel != null) mModel.forwardName(); });
    secondLabel.setOnClickListener(v -> { if (mModel != null) mModel.forwardDocument(); });
    thirdLabel.setOnClickListener(v -> { if (mModel != null) mModel.forwardAddress(); });
    facebook.setOnClickListener(v -> { if (mModel != null) mModel.forwardPhone(); });
    twitter.setOnClickListener(v -> { if (mModel != null) mModel.forwardEmail(); });
    youtube.setOnClickListener(v -> { if (mModel != null) mModel.forwardBirthDate(); });
    // setRootTag ties this binding to the root view so the library can find it from that view;
    // invalidateAll then schedules the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(@Nullable BuyerInfoModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variable id is ignored: any BuyerInfoModel becomes the model, and anything else,
    // including null, is refused with false.
    if (variable instanceof BuyerInfoModel) {
      setModel((BuyerInfoModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * GONE rather than INVISIBLE, so a hidden line also gives up its space.
   */
  private static void show(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the model is read, so a setModel that arrives during the pass
      // sets a bit again and schedules another pass.
      mDirtyFlags = 0;
    }
    BuyerInfoModel model = mModel;
    // The whole block shows only when the model reports hasMissingInfo; a null model hides it.
    boolean any = model != null && model.hasMissingInfo();
    show(rootView, any);
    TextViewBindingAdapter.setText(firstLabel, model == null ? null : model.getName());
    TextViewBindingAdapter.setText(secondLabel, model == null ? null : model.getDocument());
    TextViewBindingAdapter.setText(thirdLabel, model == null ? null : model.getAddress());
    show(firstLabel, model != null && model.hasName());
    show(secondLabel, model != null && model.hasDocument());
    show(thirdLabel, model != null && model.hasAddress());
    show(facebook, model != null && model.hasPhone());
    show(twitter, model != null && model.hasEmail());
    show(youtube, model != null && model.hasBirthDate());
    // actionLabel follows the three social lines: if only hasEmail is true, twitter and
    // actionLabel show and facebook and youtube are gone.
    show(actionLabel, model != null && (model.hasPhone() || model.hasEmail() || model.hasBirthDate()));
  }
}
