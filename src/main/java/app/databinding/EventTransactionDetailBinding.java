/*
 * Holds references to the views of a transaction detail layout: two icons, several text views, a
 * frame, a button and a linear container, along with an EventTransactionModel slot. No setter,
 * getter or inflate helper is declared, so the model field is read and written directly and the
 * binding is created through data binding's general paths.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.event.model.EventTransactionModel;

import com.google.android.material.button.MaterialButton;

public abstract class EventTransactionDetailBinding extends ViewDataBinding {
  /**
   * An AppCompat image view, which supports tinting through the AppCompat library on older
   * platform versions.
   */
  public final AppCompatImageView transactionIcon;

  public final AppCompatImageView transactionStatusIcon;

  public final TextView transactionTitle;

  public final FrameLayout transactionFrame;

  public final TextView transactionSubtitle;

  public final MaterialButton transactionButton;

  public final TextView transactionValue;

  public final TextView transactionDate;

  public final LinearLayout transactionDetailLayout;

  public final TextView transactionNote;

  public final TextView transactionFooter;

  /**
   * Public and mutable with no setter, so writing it does not by itself refresh any view.
   */
  public EventTransactionModel mTransactionModel;

  /**
   * Arguments map one to one, in order, onto the same-named fields; several are TextViews, so
   * mistakes in their order still compile.
   */
  public EventTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView transactionIcon,
      AppCompatImageView transactionStatusIcon, TextView transactionTitle,
      FrameLayout transactionFrame, TextView transactionSubtitle, MaterialButton transactionButton,
      TextView transactionValue, TextView transactionDate, LinearLayout transactionDetailLayout,
      TextView transactionNote, TextView transactionFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionIcon = transactionIcon;
    this.transactionStatusIcon = transactionStatusIcon;
    this.transactionTitle = transactionTitle;
    this.transactionFrame = transactionFrame;
    this.transactionSubtitle = transactionSubtitle;
    this.transactionButton = transactionButton;
    this.transactionValue = transactionValue;
    this.transactionDate = transactionDate;
    this.transactionDetailLayout = transactionDetailLayout;
    this.transactionNote = transactionNote;
    this.transactionFooter = transactionFooter;
  }
}
