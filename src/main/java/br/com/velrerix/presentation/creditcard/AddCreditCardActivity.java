/*
 * Lets the user enter a card in a `CreditCardView` and save it, in one of three modes chosen by
 * intent extras. `start` saves and finishes. `startWithList` also opens the card list after
 * saving. `createIntent` builds an intent for a caller that wants the card back: it hides the
 * alert text, relabels the button, and asks whether to store the card. In that last mode both
 * answers put the card in the result intent, with `PARAM_CREDIT_CARD_ADDED` telling whether it was
 * stored.
 */
package br.com.velrerix.presentation.creditcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.velrerix.models.CreditCard;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.components.CreditCardView;
import br.com.velrerix.xmission.R;

import analytics.SessionManager;
import app.util3.AlertDialogHelper;
import app.util3.KeyboardUtils;
import repository.CreditCardRepository;

public class AddCreditCardActivity extends BaseOldActivity
{
    // region Views
    public CreditCardView cardView;
    public Button saveButton;
    public TextView alertText;
    // endregion

    // region Fields
    public boolean openList;

    /**
     * Filled by `readExtras`. When true, saving returns the card through `setResult` instead of
     * just storing it.
     */
    public boolean justToUse;
    // endregion

    // region Static Methods
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        activity.startActivity(intent);
    }

    public static void startWithList(Activity activity)
    {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        intent.putExtra("PARAM_OPEN_LIST", true);
        activity.startActivity(intent);
    }

    public static Intent createIntent(Activity activity)
    {
        Intent intent = new Intent(activity, AddCreditCardActivity.class);
        // `false` is written explicitly so the list activity is not opened after storing in this
        // mode.
        intent.putExtra("PARAM_OPEN_LIST", false);
        intent.putExtra("PARAM_JUST_TO_USE", true);
        return intent;
    }
    // endregion

    // region Activity Methods
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // `bindViews` must run before `setupListeners` and `setupJustToUseMode`, which use the
        // bound views. `readExtras` must run before `setupJustToUseMode`, which reads `justToUse`.
        super.onCreate(savedInstanceState);

        // Bind Views
        bindViews();

        // Setup Listeners
        setupListeners();

        // Enable Home Button
        enableHomeButton();

        // Get Extras
        readExtras();

        // Setup just to use
        setupJustToUseMode();
    }

    @Override
    public String getTitleText()
    {
        return getString(R.string.add_credit_card_title_toolbar);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_add_credit_card;
    }
    // endregion

    // region Private Methods
    public final void bindViews()
    {
        cardView = findViewById(R.id.add_credit_card_view_card);
        saveButton = findViewById(R.id.add_credit_card_btn_save);
        alertText = findViewById(R.id.add_credit_card_txt_alert);
    }

    public final void readExtras()
    {
        // Both flags default to false when the extra is absent, so an intent from `start` gives
        // plain save-and-close behaviour.
        this.openList = getIntent().getBooleanExtra("PARAM_OPEN_LIST", false);
        this.justToUse = getIntent().getBooleanExtra("PARAM_JUST_TO_USE", false);
    }

    public void saveCard()
    {
        // With invalid input nothing is stored and the activity stays open.
        if (!cardView.isValid())
        {
            return;
        }

        KeyboardUtils.hideKeyboard(this);

        // Plain mode stores the card and closes without setting a result.
        if (!this.justToUse)
        {
            addCreditCard();
            finish();
        } else
        {
            // The first listener is labelled with the "nok" string and returns the card unstored.
            // The second, labelled "ok", stores it through `addCreditCard` and returns the stored
            // instance. Both reuse `getIntent()` as the result, so the launch extras travel back
            // with it.
            AlertDialogHelper.createConfirmDialog(this,
                    getString(R.string.add_credit_card_dialog_insert_title),
                    getString(R.string.add_credit_card_dialog_insert_message),
                    (dialog, which) -> {
                        dialog.dismiss();

                        Intent intent = getIntent();
                        intent.putExtra("PARAM_CREDIT_CARD_RESPONSE", cardView.getCreditCard());
                        intent.putExtra("PARAM_CREDIT_CARD_ADDED", false);
                        setResult(RESULT_OK, intent);
                        finish();
                    },
                    getString(R.string.add_credit_card_dialog_insert_btn_nok),
                    (dialog, which) -> {
                        dialog.dismiss();

                        Intent intent = getIntent();
                        intent.putExtra("PARAM_CREDIT_CARD_RESPONSE", addCreditCard());
                        intent.putExtra("PARAM_CREDIT_CARD_ADDED", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    },
                    getString(R.string.add_credit_card_dialog_insert_btn_ok)).show();
        }
    }

    public final CreditCard addCreditCard()
    {
        // Stores the card under the current session user's id and returns what the repository
        // gives back. When `openList` is set, the list activity starts before this one finishes,
        // so the user lands on the list.
        CreditCard creditCard = CreditCardRepository.saveCreditCard(SessionManager.getInstance().getUser().getId(), cardView.getCreditCard());

        if (this.openList)
        {
            ListCreditCardActivity.start(this);
        }

        return creditCard;
    }

    public final void setupListeners()
    {
        saveButton.setOnClickListener(v -> onSaveClicked(v));
    }

    public final void setupJustToUseMode()
    {
        if (this.justToUse)
        {
            alertText.setVisibility(View.GONE);
            // In just-to-use mode the button reads as "continue", since saving may only hand the
            // card back.
            saveButton.setText(R.string.add_credit_card_btn_continue);
        }
    }

    private void onSaveClicked(View view)
    {
        saveCard();
    }
    // endregion
}
