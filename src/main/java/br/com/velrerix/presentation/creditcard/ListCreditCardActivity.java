/*
 * Shows the session user's saved cards and lets them add or remove one. `onCreate` binds the
 * views, wires the add button, reads the user id, builds the adapter and decorations, and tints
 * the add icon. `onResume` reloads the cards from the repository each time, so a card added in
 * `AddCreditCardActivity` appears on return. A delete tap asks for confirmation. Once confirmed,
 * the card is removed from the repository by user id and card id, then from the adapter at its
 * position.
 */
package br.com.velrerix.presentation.creditcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import decoration.OffsetItemDecoration;
import app.ui.decoration.HorizontalSpacingDecoration;
import app.ui.decoration.MarginItemDecoration;

import analytics.AnalyticsTracker;
import analytics.SessionManager;

import app.util3.AlertDialogHelper;

import repository.CreditCardRepository;

public class ListCreditCardActivity extends BaseOldActivity
{
    // region Static Methods
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, ListCreditCardActivity.class);
        activity.startActivity(intent);
    }
    // endregion

    // region Views
    public PowerfulRecyclerView cardList;
    public Button addCardButton;
    // endregion

    // region Fields
    public Long userId;
    public CreditCardAdapter adapter;
    // endregion

    // region Activity Methods
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // `setupAddButtonIcon` creates the adapter that `loadCards` fills; the lifecycle runs
        // `onCreate` before `onResume`, so it always exists by then.
        super.onCreate(savedInstanceState);

        // Bind Views
        bindViews();

        // Setup AddCreditCard
        setupAddButton();

        // Enable Home Button
        enableHomeButton();

        // Load UserId
        loadUserId();

        // Setup Adapter
        setupAddButtonIcon();

        // Setup Add Icon Tint
        setupAddButtonIconTint();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Load Cards
        loadCards();

        // Log Analytics Event
        trackScreenView();
    }

    @Override
    public String getTitleText()
    {
        if (getIntent().hasExtra("EXTRA_TITLE"))
        {
            return getIntent().getStringExtra("EXTRA_TITLE");
        } else
        {
            return getString(R.string.list_credit_card_title_toolbar);
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_list_credit_card;
    }
    // endregion

    // region Private Methods
    public final void bindViews()
    {
        cardList = findViewById(R.id.list_credit_card_rcv_cards);
        addCardButton = findViewById(R.id.list_credit_card_btn_new_card);
    }

    public final void loadCards()
    {
        cardList.showLoading();

        cardList.hideLoading();

        // The repository returns the list directly, and `setCards` replaces the whole adapter
        // content on every resume.
        adapter.setCards(CreditCardRepository.getCreditCards(userId));
    }

    public final void loadUserId()
    {
        userId = SessionManager.getInstance().getUser().getId();
    }

    public void openAddCard()
    {
        AddCreditCardActivity.start(this);
    }

    public final void trackScreenView()
    {
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.putString("screen_name", "my_credit_cards");
        tracker.logEvent(this, "screen_view");
    }

    public final void setupAddButton()
    {
        addCardButton.setOnClickListener(v -> onAddCardClicked(v));
    }

    public final void setupAddButtonIcon()
    {
        // Despite its name, this method builds the adapter with delete requests routed to
        // `confirmRemoveCard`. It also sets the layout manager, the empty-state callback and three
        // spacing decorations. `getDimension` returns pixels as a float, truncated here to int.
        adapter = new CreditCardAdapter((position, creditCard) -> confirmRemoveCard(position, creditCard));
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(adapter);
        cardList.setOnEmptyInflate(ListCreditCardActivity::showEmptyMessage);
        cardList.getRecyclerView().addItemDecoration(
            new MarginItemDecoration((int)getResources().getDimension(R.dimen.padding_or_margin_medium), false));
        cardList.getRecyclerView().addItemDecoration(
            new HorizontalSpacingDecoration((int)getResources().getDimension(R.dimen.padding_or_margin_normal)));
        cardList.getRecyclerView().addItemDecoration(
            new OffsetItemDecoration((int)getResources().getDimension(R.dimen.padding_or_margin_medium), true));
    }

    public final void setupAddButtonIconTint()
    {
        Drawable addIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_credit_card_plus);
        // `SRC_IN` keeps the icon's shape from its alpha and paints it entirely in `on_secondary`.
        // The icon is then placed at the button's left.
        addIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.on_secondary), PorterDuff.Mode.SRC_IN);
        addCardButton.setCompoundDrawablesWithIntrinsicBounds(addIcon, null, null, null);
    }

    private void confirmRemoveCard(int position, CreditCard creditCard)
    {
        // The first listener, with the "nok" label, only dismisses. The second, with the "ok"
        // label, performs the removal.
        AlertDialogHelper.createConfirmDialog(this,
                getString(R.string.list_credit_card_remove_card_title),
                getString(R.string.list_credit_card_remove_card_msg),
                (dialog, which) -> dismissDialog(dialog, which),
                getString(R.string.list_credit_card_remove_card_btn_nok),
                (dialog, which) -> removeCard(creditCard, position, dialog, which),
                getString(R.string.list_credit_card_remove_card_btn_ok)).show();
    }

    private void removeCard(CreditCard creditCard, int position, DialogInterface dialog, int which)
    {
        // The position is the one captured when the row was bound; `removeCardAt` rebinds the
        // later rows so their positions stay current for the next removal.
        CreditCardRepository.removeCreditCard(userId, creditCard.getId());
        adapter.removeCardAt(position);
        dialog.dismiss();
    }
    // endregion

    // region Listeners
    private void onAddCardClicked(View view)
    {
        openAddCard();
    }

    public static void dismissDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    /**
     * Called by the list when it inflates its empty view. The root passed in must contain
     * `txt_empty`.
     */
    public static void showEmptyMessage(View rootView)
    {
        TextView message = rootView.findViewById(R.id.txt_empty);
        message.setText(R.string.list_credit_card_msg_empty);

    }
    // endregion
}
