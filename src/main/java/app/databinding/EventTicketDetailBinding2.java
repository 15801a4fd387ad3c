/*
 * Holds references to the views of a ticket detail card, together with a bindable
 * EventTicketModel. The views are an image, a title, date and location texts, a status icon, an
 * item list, price, quantity and total texts, a footer layout, a TicketView and a layout
 * guideline.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.event.model.EventTicketModel;

import com.vipulasri.ticketview.TicketView;

public abstract class EventTicketDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView eventImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView quantityText;

    @NonNull
    public final AppCompatTextView totalText;

    /**
     * TicketView comes from the com.vipulasri.ticketview library.
     */
    @NonNull
    public final TicketView ticketView;

    /**
     * A Guideline only positions other views in a ConstraintLayout and is not drawn.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * No setter for this field is declared in this class; it starts as null.
     */
    @Bindable
    public EventTicketModel mTicket;

    /**
     * Each view argument is stored as given in a final field, so the references never change after
     * construction.
     */
    public EventTicketDetailBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,

        @NonNull AppCompatImageView eventImage,
        @NonNull AppCompatTextView titleText,
        @NonNull RecyclerView itemsList,
        @NonNull AppCompatTextView dateText,
        @NonNull AppCompatTextView locationText,
        @NonNull AppCompatImageView statusIcon,
        @NonNull LinearLayoutCompat footerLayout,
        @NonNull AppCompatTextView priceText,
        @NonNull AppCompatTextView quantityText,
        @NonNull AppCompatTextView totalText,
        @NonNull TicketView ticketView,
        @NonNull Guideline guideline) {
        // The base class is set up first, and the view fields are assigned only after it has been
        // constructed.
        super(bindingComponent, root, localFieldCount);


        this.eventImage = eventImage;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.dateText = dateText;
        this.locationText = locationText;
        this.statusIcon = statusIcon;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.ticketView = ticketView;
        this.guideline = guideline;
    }

}
