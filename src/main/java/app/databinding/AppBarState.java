/*
 * Holds the views of the donations layout for a concrete binding that maps them and passes them
 * in. Every field is final and set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_donations, the donation types screen: the load, error and empty includes,
 * the main scroll content, and the highlighted, other-types and bank-account groups with their
 * lists and button.
 */
public abstract class AppBarState extends ViewDataBinding {
    /**
     * The first three fields are bindings of included layouts, not views, so the load, error and
     * empty states are reached through those bindings.
     */
    public final LoadingBinding viewLoad;
    public final ErrorStateBinding viewError;
    public final ViewEmptyBinding viewEmpty;
    public final NestedScrollView donationViewContainerMain;
    /**
     * A ConstraintLayout Group toggles the visibility of its member views together, so each
     * section is shown or hidden through its Group.
     */
    public final Group donationGrpHighlight;
    public final RecyclerView donationRcvHighlight;
    public final Group donationGrpProjects;
    public final RecyclerView donationRcvProjects;
    public final Group donationGrpAccount;
    public final MaterialButton donationBtnAccount;

    /**
     * bindingComponent is typed Object and passed on to ViewDataBinding unchanged; localFieldCount
     * is the number of observed fields the subclass tracks.
     */
    public AppBarState(Object bindingComponent, View root, int localFieldCount,
                       LoadingBinding viewLoad, ErrorStateBinding viewError, ViewEmptyBinding viewEmpty,
                       NestedScrollView donationViewContainerMain,
                       Group donationGrpHighlight, RecyclerView donationRcvHighlight,
                       Group donationGrpProjects, RecyclerView donationRcvProjects,
                       Group donationGrpAccount, MaterialButton donationBtnAccount) {
        super(bindingComponent, root, localFieldCount);
        this.viewLoad = viewLoad;
        this.viewError = viewError;
        this.viewEmpty = viewEmpty;
        this.donationViewContainerMain = donationViewContainerMain;
        this.donationGrpHighlight = donationGrpHighlight;
        this.donationRcvHighlight = donationRcvHighlight;
        this.donationGrpProjects = donationGrpProjects;
        this.donationRcvProjects = donationRcvProjects;
        this.donationGrpAccount = donationGrpAccount;
        this.donationBtnAccount = donationBtnAccount;
    }
}
