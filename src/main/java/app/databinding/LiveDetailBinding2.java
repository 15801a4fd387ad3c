/*
 * Binds a live-broadcast detail screen to a LiveDetailViewModel: three action buttons that switch
 * the screen, a row of six included reaction items, and layout views found by ID. The view model's
 * observable screen field is local field 0 and the six reaction bindings are fields 1 to 6; their
 * changes set dirty bits through onFieldChange, setLiveDetailViewModel sets 0x80 and invalidateAll
 * sets 0x100. executeBindings marks the button matching the current screen as selected, gives each
 * reaction item its icon, type string and the view model, then runs every child's pending
 * bindings. Lifecycle owner, invalidation and pending checks are passed on to all six children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.velrerix.presentation.live.detail.LiveDetailViewModel;

import app.binding.click.PositionClickListener;
import app.binding.ViewExtensionsKt;

public class LiveDetailBinding2 extends LiveDetailBinding implements PositionClickListener.PositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The view at slot 1 that hosts the six included reaction items.
     */
    public final android.widget.LinearLayout optionsLayout;

    static {
        // 17 slots: 0 root, 1 options layout, 2 to 4 buttons, 5 to 10 reaction items included
        // under slot 1, 11 to 16 views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
                1,
                new String[]{
                        "live_detail_reaction_item",
                        "live_detail_reaction_item",
                        "live_detail_reaction_item",
                        "live_detail_reaction_item",
                        "live_detail_reaction_item",
                        "live_detail_reaction_item"
                },
                new int[]{
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                },
                new int[]{
                        br.com.velrerix.xmission.R.layout.live_detail_reaction_item,
                        br.com.velrerix.xmission.R.layout.live_detail_reaction_item,
                        br.com.velrerix.xmission.R.layout.live_detail_reaction_item,
                        br.com.velrerix.xmission.R.layout.live_detail_reaction_item,
                        br.com.velrerix.xmission.R.layout.live_detail_reaction_item,
                        br.com.velrerix.xmission.R.layout.live_detail_reaction_item
                }
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.viewPlayer, 11);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.layout_live_reaction_options_layout, 12);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.layout_live_reaction_options, 13);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.layout_live_screen_options, 14);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.viewSeparatorActions, 15);
        sViewsWithIds.put(br.com.velrerix.xmission.R.id.viewContainerContent, 16);
    }

    // 0x01: screen field, 0x02-0x40: reaction items, 0x80: view model, 0x100: full rebind
    public long mDirtyFlags = -1;
    /**
     * Positions: donation 1, accept Jesus 2, ask for prayer 3; onPositionClick maps each to a
     * screen.
     */
    public final View.OnClickListener askForPrayerClickListener;
    public final View.OnClickListener donationClickListener;
    public final View.OnClickListener acceptJesusClickListener;

    public LiveDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public LiveDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields: the screen field and the six reaction bindings.
        super(bindingComponent, root, 7
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.HorizontalScrollView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.HorizontalScrollView) bindings[14]
                , (LiveDetailReactionItemBinding) bindings[6]
                , (LiveDetailReactionItemBinding) bindings[7]
                , (LiveDetailReactionItemBinding) bindings[8]
                , (LiveDetailReactionItemBinding) bindings[5]
                , (LiveDetailReactionItemBinding) bindings[9]
                , (LiveDetailReactionItemBinding) bindings[10]
                , (androidx.fragment.app.FragmentContainerView) bindings[16]
                , (android.widget.FrameLayout) bindings[11]
                , (android.view.View) bindings[15]
        );
        // Clears the tags on the three bound buttons after mapping.
        this.btnAcceptJesus.setTag(null);
        this.btnAskForPrayer.setTag(null);
        this.btnDonation.setTag(null);
        // Links each reaction binding to this one so their rebind requests are routed through this
        // binding.
        setContainedBinding(this.reactionAmen);
        setContainedBinding(this.reactionGlory);
        setContainedBinding(this.reactionLike);
        setContainedBinding(this.reactionLove);
        setContainedBinding(this.reactionSad);
        setContainedBinding(this.reactionWow);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[1];
        this.optionsLayout.setTag(null);
        setRootTag(root);
        // listeners
        askForPrayerClickListener = new PositionClickListener(this, 3);
        donationClickListener = new PositionClickListener(this, 1);
        acceptJesusClickListener = new PositionClickListener(this, 2);
        // Starts with only 0x100 set, so the first pass does the full setup.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field ids match the bits: id n sets bit 1 << n, e.g. id 4 (love) sets 0x10 and
                // id 6 (wow) sets 0x40.
                return onChangeScreenField((ObservableField<LiveDetailViewModel.LiveScreen>) object, fieldId);
            case 1:
                return onChangeAmenReaction((LiveDetailReactionItemBinding) object, fieldId);
            case 2:
                return onChangeGloryReaction((LiveDetailReactionItemBinding) object, fieldId);
            case 3:
                return onChangeLikeReaction((LiveDetailReactionItemBinding) object, fieldId);
            case 4:
                return onChangeLoveReaction((LiveDetailReactionItemBinding) object, fieldId);
            case 5:
                return onChangeSadReaction((LiveDetailReactionItemBinding) object, fieldId);
            case 6:
                return onChangeWowReaction((LiveDetailReactionItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        reactionLove.setLifecycleOwner(lifecycleOwner);
        reactionAmen.setLifecycleOwner(lifecycleOwner);
        reactionGlory.setLifecycleOwner(lifecycleOwner);
        reactionLike.setLifecycleOwner(lifecycleOwner);
        reactionSad.setLifecycleOwner(lifecycleOwner);
        reactionWow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the liveDetailViewModel id is handled; other ids return false.
        if (br.com.velrerix.xmission.BR.liveDetailViewModel == variableId) {
            setLiveDetailViewModel((LiveDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLiveDetailViewModel(LiveDetailViewModel vm) {
        // Bit 0x80 recomputes the screen state and hands the new model to every reaction item.
        this.liveDetailViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public final boolean onChangeWowReaction(LiveDetailReactionItemBinding localFieldObject, int fieldId) {
        // Only fieldId 0, a change of the whole child, marks the bit. The reaction bits 0x02 to
        // 0x40 fall outside every mask in executeBindings, so they only keep hasPendingBindings
        // true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAmenReaction(LiveDetailReactionItemBinding localFieldObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSadReaction(LiveDetailReactionItemBinding localFieldObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLikeReaction(LiveDetailReactionItemBinding localFieldObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGloryReaction(LiveDetailReactionItemBinding localFieldObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoveReaction(LiveDetailReactionItemBinding localFieldObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeScreenField(ObservableField<LiveDetailViewModel.LiveScreen> LiveScreenObservableField, int fieldId) {
        // A change of the screen value sets 0x01, which enters the 0x181 blocks and updates the
        // selected buttons.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Read once; with a null model clicks do nothing, and positions outside 1 to 3 are
        // ignored.
        LiveDetailViewModel viewModel = liveDetailViewModel;
        switch (position) {
            case 1:
                if (viewModel != null) viewModel.setScreen(LiveDetailViewModel.LiveScreen.DONATION);
                break;
            case 3:
                if (viewModel != null) viewModel.setScreen(LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER);
                break;
            case 2:
                if (viewModel != null) viewModel.setScreen(LiveDetailViewModel.LiveScreen.ACCEPT_JESUS);
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three stay false when no screen is set, so no button is selected.
        boolean donationScreen = false;
        boolean askForPrayerScreen = false;
        boolean acceptJesusScreen = false;
        br.com.velrerix.presentation.live.detail.LiveDetailViewModel viewModel = liveDetailViewModel;
        // 0x181 combines the screen field, the view model and the full rebind bits.
        if ((dirtyFlags & 0x181L) != 0L) {
            LiveDetailViewModel.LiveScreen screen = null;
            ObservableField<LiveDetailViewModel.LiveScreen> screenField = viewModel != null ? viewModel.getObservableScreen() : null;
            // Re-registers field 0 with the current model's field, dropping the field of an
            // earlier model.
            updateRegistration(0, screenField);
            if (screenField != null) {
                screen = screenField.get();
            }
            // Example: screen DONATION gives true, false, false, so only the donation button is
            // selected below.
            donationScreen = screen == br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen.DONATION;
            askForPrayerScreen = screen == br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen.ASK_FOR_PRAYER;
            acceptJesusScreen = screen == br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen.ACCEPT_JESUS;
        }
        // Run only on a full rebind: listeners, icons and type strings do not depend on the model
        // and are set once per invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnAcceptJesus.setOnClickListener(this.acceptJesusClickListener);
            this.btnAskForPrayer.setOnClickListener(this.askForPrayerClickListener);
            this.btnDonation.setOnClickListener(this.donationClickListener);
            this.reactionAmen.setIcon(br.com.velrerix.xmission.R.drawable.ic_reaction_amen);
            this.reactionAmen.setReactionType("amen");
            this.reactionGlory.setIcon(br.com.velrerix.xmission.R.drawable.ic_reaction_glory);
            this.reactionGlory.setReactionType("glory");
            this.reactionLike.setIcon(br.com.velrerix.xmission.R.drawable.ic_reaction_like);
            this.reactionLike.setReactionType("liked");
            this.reactionLove.setIcon(br.com.velrerix.xmission.R.drawable.ic_reaction_love);
            this.reactionLove.setReactionType("loved");
            this.reactionSad.setIcon(br.com.velrerix.xmission.R.drawable.ic_reaction_sad);
            this.reactionSad.setReactionType("cry");
            this.reactionWow.setIcon(br.com.velrerix.xmission.R.drawable.ic_reaction_wow);
            this.reactionWow.setReactionType("wow");
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewExtensionsKt.setViewSelected(this.btnAcceptJesus, acceptJesusScreen);
            ViewExtensionsKt.setViewSelected(this.btnAskForPrayer, askForPrayerScreen);
            ViewExtensionsKt.setViewSelected(this.btnDonation, donationScreen);
        }
        // 0x180: the model reaches the reaction items when it changes or on a full rebind, not
        // when only the screen changes.
        if ((dirtyFlags & 0x180L) != 0) {
            this.reactionAmen.setViewModel(viewModel);
            this.reactionGlory.setViewModel(viewModel);
            this.reactionLike.setViewModel(viewModel);
            this.reactionLove.setViewModel(viewModel);
            this.reactionSad.setViewModel(viewModel);
            this.reactionWow.setViewModel(viewModel);
        }
        // Children run on every pass whatever the bits, each doing only its own pending work.
        ViewDataBinding.executeBindingsOn(reactionLove);
        ViewDataBinding.executeBindingsOn(reactionAmen);
        ViewDataBinding.executeBindingsOn(reactionGlory);
        ViewDataBinding.executeBindingsOn(reactionLike);
        ViewDataBinding.executeBindingsOn(reactionSad);
        ViewDataBinding.executeBindingsOn(reactionWow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding report pending.
        if (reactionLove.hasPendingBindings()) {
            return true;
        }
        if (reactionAmen.hasPendingBindings()) {
            return true;
        }
        if (reactionGlory.hasPendingBindings()) {
            return true;
        }
        if (reactionLike.hasPendingBindings()) {
            return true;
        }
        if (reactionSad.hasPendingBindings()) {
            return true;
        }
        if (reactionWow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x100 still passes the 0x181 and 0x180 masks, so everything
            // is recomputed.
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated too so each rebinds in full on the next pass.
        reactionLove.invalidateAll();
        reactionAmen.invalidateAll();
        reactionGlory.invalidateAll();
        reactionLike.invalidateAll();
        reactionSad.invalidateAll();
        reactionWow.invalidateAll();
        requestRebind();
    }
}
