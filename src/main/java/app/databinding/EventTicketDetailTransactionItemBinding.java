/*
 * Abstract binding for a ticket transaction item. It holds final references to the item's pay
 * button, icons, texts, info and ticket layouts, a RecyclerView, a TicketView and a guideline,
 * plus the transaction model. Subclasses implement setModel, and getModel reads the
 * transactionModel field back. Static inflate helpers build it without a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.event.model.EventTransactionListModel;
import br.com.velrerix.xmission.R;

import com.vipulasri.ticketview.TicketView;

public abstract class EventTicketDetailTransactionItemBinding extends ViewDataBinding {

    public final AppCompatButton eventTicketDetailTransactionCompletePayButton;
    public final AppCompatImageView eventTicketDetailTransactionCompleteStatusIcon;
    public final LinearLayout eventTicketDetailTransactionCompleteTicketLayout;
    public final AppCompatTextView eventTicketDetailTransactionCompleteTotalText;
    public final TicketView eventTicketDetailTransactionTicketView;
    public final AppCompatImageView eventTicketDetailTransactionTitleIcon;
    public final AppCompatTextView eventTicketDetailTransactionTitleText;
    public final AppCompatTextView infoTicketDetailTextDate;
    public final LinearLayoutCompat infoTicketDetailTextInfoLayout;
    public final AppCompatTextView infoTicketDetailTextPrice;
    public final AppCompatTextView infoTicketDetailTextStatus;
    public final AppCompatTextView labelText;
    /**
     * Only referenced here; nothing in this class sets its adapter or layout manager.
     */
    public final RecyclerView recyclerView;
    /**
     * A Guideline positions other views in a constraint layout and draws nothing itself.
     */
    public final Guideline rightGuideline;
    /**
     * Public and non-final; getModel returns it, and this class never assigns it, so it is null
     * until set.
     */
    public EventTransactionListModel transactionModel;
    public final AppCompatTextView valueText;

    /**
     * Each view is stored in the field of the same name. Several parameters share a type, so
     * swapping two of them would still compile.
     */
    public EventTicketDetailTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton eventTicketDetailTransactionCompletePayButton, AppCompatImageView eventTicketDetailTransactionTitleIcon, AppCompatTextView eventTicketDetailTransactionTitleText, AppCompatTextView infoTicketDetailTextDate, RecyclerView recyclerView, AppCompatTextView infoTicketDetailTextPrice, AppCompatTextView infoTicketDetailTextStatus, AppCompatImageView eventTicketDetailTransactionCompleteStatusIcon, LinearLayoutCompat infoTicketDetailTextInfoLayout, LinearLayout eventTicketDetailTransactionCompleteTicketLayout, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView eventTicketDetailTransactionCompleteTotalText, TicketView eventTicketDetailTransactionTicketView, Guideline rightGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventTicketDetailTransactionCompletePayButton = eventTicketDetailTransactionCompletePayButton;
        this.eventTicketDetailTransactionTitleIcon = eventTicketDetailTransactionTitleIcon;
        this.eventTicketDetailTransactionTitleText = eventTicketDetailTransactionTitleText;
        this.infoTicketDetailTextDate = infoTicketDetailTextDate;
        this.recyclerView = recyclerView;
        this.infoTicketDetailTextPrice = infoTicketDetailTextPrice;
        this.infoTicketDetailTextStatus = infoTicketDetailTextStatus;
        this.eventTicketDetailTransactionCompleteStatusIcon = eventTicketDetailTransactionCompleteStatusIcon;
        this.infoTicketDetailTextInfoLayout = infoTicketDetailTextInfoLayout;
        this.eventTicketDetailTransactionCompleteTicketLayout = eventTicketDetailTransactionCompleteTicketLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.eventTicketDetailTransactionCompleteTotalText = eventTicketDetailTransactionCompleteTotalText;
        this.eventTicketDetailTransactionTicketView = eventTicketDetailTransactionTicketView;
        this.rightGuideline = rightGuideline;
    }

    public static EventTicketDetailTransactionItemBinding inflate(LayoutInflater arg_0) {
        // Delegates with the default DataBindingComponent.
        return inflate(arg_0, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventTicketDetailTransactionItemBinding inflate(LayoutInflater arg_0, Object arg_1) {
        // Inflates with a null parent and attachToParent false, so the root is not attached and
        // its layout parameters are not resolved against a parent; the caller has to add the root
        // to a container itself.
        return (EventTicketDetailTransactionItemBinding) ViewDataBinding.inflateInternal(arg_0, R.layout.event_ticket_detail_transaction_item, null, false, arg_1);
    }

    /**
     * Abstract; no code in this class writes transactionModel, so getModel reflects only what a
     * subclass or other code stores there.
     */
    public abstract void setModel(EventTransactionListModel eventTransactionListModel);

  /**
   * Returns the field directly; it is null before any model is stored.
   */
  public EventTransactionListModel getModel() {
    return transactionModel;
  }
}
