/*
 * Takes payment for an advertising plan by credit card or by billet, and shows the result. The
 * plan arrives in the arguments, and the user id comes from the session in onCreate. onViewCreated
 * binds the views, attaches listeners and fills the form, which builds twelve installment options
 * and loads the stored cards. The finish button validates the input for the current paymentType,
 * asks for confirmation and then sends one AdvertisePayment. On success the billet path opens a
 * success screen with the billet digits, and the card path shows a dialog; both finish the
 * activity. paymentType, selectedCard and installmentIndex are the state that the tab, card and
 * installment handlers change and sendPayment reads.
 */
package app.advertise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.flima.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.PaymentData;
import br.com.velrerix.models.PaymentType;
import br.com.velrerix.models.advertise.AdvertisePayment;
import br.com.velrerix.models.advertise.AdvertisePlan;
import br.com.velrerix.models.donation.PaymentBilletSuccess;
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity;
import br.com.velrerix.presentation.payment.PaymentBilletSuccessActivity;
import br.com.velrerix.xmission.R;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import repository.CreditCardRepository;

import cards.CreditCardsAdapter;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

import analytics.CardNumberValidator;
import analytics.CurrencyFormatter;
import analytics.SessionManager;
import app.util3.CurrencyTextUtils;

import app.ui.MaskTextWatcher;
import app.ui.decoration.MarginItemDecoration;
import theme.BaseFragment;

import app.util3.AlertDialogHelper;
import app.util3.KeyboardUtils;
import app.util3.ToastHelper;

import api.ApiCallback;

import api.ApiClientFactory;

public class AdvertisePlanPaymentFragment extends BaseFragment {
    public static final String TAG = AdvertisePlanPaymentFragment.class.getCanonicalName();
    private static final String PARAM_PLAN = "ADVERTISE_PLAN";
    /**
     * Request code passed to startActivityForResult in openAddCreditCard; onActivityResult only
     * acts on a result carrying this same code.
     */
    private static final int ADD_CARD_REQUEST_CODE = 2131;

    // <editor-fold desc="Factory">
    public static AdvertisePlanPaymentFragment newInstance(AdvertisePlan plan) {
        // The plan travels as a Serializable argument and is read back in onCreate, so the
        // fragment must be built here: without these arguments getArguments() is null and onCreate
        // throws.
        Bundle arguments = new Bundle();
        arguments.putSerializable(PARAM_PLAN, plan);

        AdvertisePlanPaymentFragment fragment = new AdvertisePlanPaymentFragment();
        fragment.setArguments(arguments);

        return fragment;
    }
    // </editor-fold>

    // <editor-fold desc="Views'">
    public TextView planSelectedText;
    public TextView installmentsText;
    public ImageView installmentsIcon;
    public EditText cpfEdit;
    public TextView creditCardLabel;
    public EditText amountEdit;
    public TextView cardTabText;
    public TextView billetTabText;
    public FrameLayout cardTabLayout;
    public FrameLayout billetTabLayout;
    public LinearLayout creditCardInfoLayout;
    public View installmentsLayout;
    public View separatorView;
    public PowerfulRecyclerView cardsRecycler;
    public TextView newCreditCardText;
    public MaterialButton finishButton;
    // </editor-fold>

    public CreditCardsAdapter cardsAdapter;

    /**
     * Starts as CREDI_CARD in onCreate and is switched only by onTabClick; validatePayment,
     * sendPayment and the success handler all branch on it.
     */
    public PaymentType paymentType;
    /**
     * Null until a card is picked, auto-selected when it is the only one, or just added; the
     * credit card path of validatePayment refuses to continue while it is null.
     */
    public CreditCard selectedCard;
    /**
     * Zero-based index into installmentOptions, so the default 0 means "1 x". sendPayment sends it
     * plus one as the installment count.
     */
    public int installmentIndex;
    /**
     * Null until buildInstallments runs; showInstallmentsDialog does nothing while it is null.
     */
    public String[] installmentOptions;

    public Long userId;
    public AdvertisePlan plan;

    /**
     * Holds the last enqueued payment request so that onDestroy can cancel it.
     */
    public Call<String> paymentCall;

    // <editor-fold desc="Lifecycle">
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read here, before any view exists, so populateViews can rely on plan being
        // set.
        plan = (AdvertisePlan) getArguments().getSerializable(PARAM_PLAN);
        paymentType = PaymentType.CREDI_CARD;
        userId = SessionManager.getInstance().getUser().getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater, container, savedInstanceState, R.layout.fragment_advertise_plan_payment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the listeners and populateViews use the view fields, which are only set
        // by bindViews.
        bindViews(view);
        setListeners();
        populateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the pending payment request when the fragment is destroyed.
        CallCanceller.cancelCalls(paymentCall);
    }
    // </editor-fold>

    // <editor-fold desc="Views binding">
    public final void bindViews(@NonNull View view) {
        planSelectedText = view.findViewById(R.id.advertise_plan_payment_txt_plan_selected);
        amountEdit = view.findViewById(R.id.advertise_plan_payment_edt_amount);
        cpfEdit = view.findViewById(R.id.advertise_plan_payment_edt_cpf);
        installmentsText = view.findViewById(R.id.advertise_plan_payment_txt_pick_installments);
        installmentsIcon = view.findViewById(R.id.advertise_plan_payment_img_pick_installments);
        cardTabLayout = view.findViewById(R.id.advertise_plan_payment_layout_tab_card);
        cardTabText = view.findViewById(R.id.advertise_plan_payment_txt_card);
        billetTabLayout = view.findViewById(R.id.advertise_plan_payment_layout_tab_billet);
        billetTabText = view.findViewById(R.id.advertise_plan_payment_txt_billet);
        creditCardInfoLayout = view.findViewById(R.id.advertise_plan_payment_layout_credit_card_info);
        installmentsLayout = view.findViewById(R.id.advertise_plan_payment_layout_pick_installments);
        separatorView = view.findViewById(R.id.advertise_plan_payment_view_separator);
        creditCardLabel = view.findViewById(R.id.advertise_plan_payment_txt_label_credit_card);
        cardsRecycler = view.findViewById(R.id.advertise_plan_payment_rcv_cards);
        newCreditCardText = view.findViewById(R.id.advertise_plan_payment_txt_new_credit_card);
        finishButton = view.findViewById(R.id.advertise_plan_payment_btn_finish);
    }
    // </editor-fold>

    // <editor-fold desc="Listeners">
    public final void setListeners() {
        finishButton.setOnClickListener(this::onFinishClicked);
        installmentsText.setOnClickListener(this::onInstallmentsClicked);
        installmentsIcon.setOnClickListener(this::onInstallmentsIconClicked);
        cardTabLayout.setOnClickListener(this::onTabClick);
        billetTabLayout.setOnClickListener(this::onTabClick);
        newCreditCardText.setOnClickListener(this::onAddCardClicked);
    }

    private void onFinishClicked(View view) {
        showConfirmDialog();
    }

    private void onInstallmentsClicked(View view) {
        showInstallmentsDialog();
    }

    private void onInstallmentsIconClicked(View view) {
        showInstallmentsDialog();
    }

    private void onAddCardClicked(View view) {
        openAddCreditCard();
    }
    // </editor-fold>

    // <editor-fold desc="Validations">
    public final boolean validatePayment() {
        // Billet needs a CPF only when the session user has none stored; a typed CPF must then be
        // non-blank and valid. The card path needs a selected card, and its warning says "insert"
        // when no cards are listed and "select" otherwise.
        if (PaymentType.BILLET.equals(paymentType)) {
            if (StringUtils.isBlank(SessionManager.getInstance().getUser().getCpf())) {
                if (StringUtils.isBlank(cpfEdit.getText().toString())) {
                    ToastHelper.showWarning(getActivity(), getString(R.string.payment_warn_cpf_required));
                    return false;
                } else if (!CardNumberValidator.isValidCpf(cpfEdit.getText().toString())) {
                    ToastHelper.showWarning(getActivity(), getString(R.string.payment_warn_cpf_invalid));
                    return false;
                }
            }
        } else {
            if (selectedCard == null) {
                if (cardsAdapter.getItemCount() == 0) {
                    ToastHelper.showWarning(getActivity(), getString(R.string.payment_warn_insert_card));
                } else {
                    ToastHelper.showWarning(getActivity(), getString(R.string.payment_warn_select_card));
                }
                return false;
            }
        }

        return true;
    }
    // </editor-fold>

    // <editor-fold desc="Payment">
    public final void sendPayment() {
        // The loading indicator is hidden again in both onResponse and onFailure.
        showLoading(getString(R.string.advertise_plan_payment_sending));

        AdvertisePayment advertisePayment;
        if (PaymentType.BILLET.equals(paymentType)) {
            // A blank CPF field is sent as null rather than as an empty string; a filled one is
            // passed through unmask to drop the mask characters added while typing.
            String cpf = null;
            if (StringUtils.isNotBlank(cpfEdit.getText().toString())) {
                cpf = CurrencyTextUtils.unmask(cpfEdit.getText().toString());
            }
            PaymentData paymentData = new PaymentData("billet", cpf);
            advertisePayment = new AdvertisePayment(plan.getResourceUri(), paymentData);
        } else {
            String cvv = StringUtils.trim(selectedCard.getCvv());
            // The expiry month and year are stored as strings on the card and parsed here; a value
            // that is not a number makes Integer.valueOf throw.
            Integer expirationMonth = Integer.valueOf(selectedCard.getExpirationMonth());
            Integer expirationYear = Integer.valueOf(selectedCard.getExpirationYear());

            PaymentData paymentData = new PaymentData(
                    "credit",
                    selectedCard.getName(),
                    selectedCard.getNumberWithoutMask(),
                    cvv,
                    expirationYear,
                    expirationMonth,
                    installmentIndex + 1
            );

            advertisePayment = new AdvertisePayment(plan.getResourceUri(), paymentData);
        }

        VelreRixApi service = ApiClientFactory.create(VelreRixApi.class);
        paymentCall = service.sendAdvertisePayment(advertisePayment);
        paymentCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // A bought plan is told to the business screen, which then opens "My ads".
                    requireActivity().setResult(Activity.RESULT_OK);
                    if (PaymentType.BILLET.equals(paymentType)) {
                        // A CPF typed for this billet is copied onto the session user, so later
                        // billet forms hide the CPF field and skip its check.
                        if (StringUtils.isNotBlank(advertisePayment.getPaymentData().getCpf())) {
                            SessionManager.getInstance().getUser().setCpf(advertisePayment.getPaymentData().getCpf());
                        }

                        // If the body cannot be parsed into PaymentBilletSuccess, or anything else
                        // in this block throws, the catch below shows a plain success dialog, so
                        // the user still learns that the billet was sent.
                        try {
                            Gson gson = new Gson();
                            PaymentBilletSuccess billetSuccess = gson.fromJson(response.body(), PaymentBilletSuccess.class);
                            // The success screen gets the full yearly price, not the value of an
                            // installment.
                            double total = plan.getTotalYearPrice();
                            String title = getString(R.string.advertise_toolbar_title);
                            String labelMessage = getString(R.string.advertise_plan_payment_msg_copy_billet_sent_successfully);
                            PaymentBilletSuccessActivity.start(
                                    requireContext(),
                                    title,
                                    labelMessage,
                                    billetSuccess.getDigits(),
                                    total
                            );
                            requireActivity().finish();
                        } catch (Exception e) {
                            String message = getString(R.string.advertise_plan_payment_msg_billet_sent_successfully);
                            AlertDialogHelper.createMessageDialog(
                                    requireContext(),
                                    "Sucesso",
                                    message,
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        requireActivity().finish();
                                    },
                                    "Ok"
                            ).show();
                        }
                    } else {
                        String message = getString(R.string.advertise_plan_payment_msg_credit_card_sent_successfully);
                        AlertDialogHelper.createMessageDialog(
                                requireContext(),
                                "Sucesso",
                                message,
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    requireActivity().finish();
                                },
                                "Ok"
                        ).show();
                    }
                } else {
                    String messageError = getString(R.string.advertise_plan_payment_msg_error);
                    // The server's error body is parsed for a message, with the generic payment
                    // error passed as the fallback text.
                    Message errorMessage = ErrorBodyParser.parseErrorMessage(response, messageError);
                    ToastHelper.showError(requireActivity(), errorMessage.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoading();
                // Reached when the request never got a response, so a generic connection error is
                // shown instead of a server message.
                ToastHelper.showErrorRes(requireActivity(), R.string.error_internet_generic);
            }
        }, this));
    }
    // </editor-fold>

    // <editor-fold desc="Logic">
    public void showConfirmDialog() {
        // Nothing is shown when validation fails; validatePayment has already shown the warning.
        if (!validatePayment()) {
            return;
        }

        KeyboardUtils.hideKeyboard(requireActivity(), getView());
        AlertDialogHelper.createConfirmDialog(
                requireActivity(),
                getString(R.string.advertise_plan_payment_dialog_confirm_title),
                getString(R.string.advertise_plan_payment_dialog_confirm_text),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    // The payment is only sent from the confirm button; the cancel button just
                    // closes the dialog.
                    sendPayment();
                },
                getString(R.string.label_confirm)
        ).show();
    }

    public void showInstallmentsDialog() {
        if (installmentOptions == null) {
            return;
        }

        // The dialog opens with the current installment checked; picking one saves the index and
        // updates the label before closing.
        AlertDialogHelper.createSingleChoiceDialog(
                requireContext(),
                getString(R.string.payment_dialog_installments_title),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_cancel),
                installmentOptions,
                installmentIndex,
                (dialog, which) -> {
                    installmentIndex = which;
                    showSelectedInstallment();
                    dialog.dismiss();
                }
        ).show();
    }

    public void onTabClick(View v) {
        // Each branch runs only when the tapped tab is not the active one, so tapping the active
        // tab does nothing. The active tab gets the secondary colors and the other the background
        // colors.
        if (v.getId() == R.id.advertise_plan_payment_layout_tab_card && paymentType == PaymentType.BILLET) {
            showCardForm();

            billetTabLayout.setBackgroundResource(R.color.background);
            billetTabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_background));
            cardTabLayout.setBackgroundResource(R.color.secondary);
            cardTabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary));
            paymentType = PaymentType.CREDI_CARD;
            // With the card form showing, the separator gets a small top margin; the billet branch
            // gives it the larger xlarge margin on top as well.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) separatorView.getLayoutParams();
            layoutParams.setMargins(
                    0,
                    (int) getResources().getDimension(R.dimen.padding_or_margin_micro),
                    0,
                    (int) getResources().getDimension(R.dimen.padding_or_margin_xlarge)
            );
            separatorView.setLayoutParams(layoutParams);
        } else if (v.getId() == R.id.advertise_plan_payment_layout_tab_billet && paymentType == PaymentType.CREDI_CARD) {
            showBilletForm();

            billetTabLayout.setBackgroundResource(R.color.secondary);
            billetTabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_secondary));
            cardTabLayout.setBackgroundResource(R.color.background);
            cardTabText.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_background));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) separatorView.getLayoutParams();
            layoutParams.setMargins(
                    0,
                    (int) getResources().getDimension(R.dimen.padding_or_margin_xlarge),
                    0,
                    (int) getResources().getDimension(R.dimen.padding_or_margin_xlarge)
            );
            separatorView.setLayoutParams(layoutParams);
            paymentType = PaymentType.BILLET;
        }
    }

    public void openAddCreditCard() {
        Intent intent = AddCreditCardActivity.createIntent(getActivity());
        startActivityForResult(intent, ADD_CARD_REQUEST_CODE);
    }
    // </editor-fold>

    // <editor-fold desc="UI">
    public final void buildInstallments() {
        // Always twelve options, each the yearly total split evenly: with a total of 1200, option
        // i = 2 reads "3 x " followed by the formatted 400.
        installmentOptions = new String[12];

        for (int i = 0; i < 12; i++) {
            double value = plan.getTotalYearPrice();
            int index = i + 1;

            installmentOptions[i] =
                    index + " x " +
                    CurrencyFormatter.format(value / index);
        }
    }

    public final void showSelectedInstallment() {
        // Requires buildInstallments to have run and installmentIndex to be within 0..11.
        installmentsText.setText(installmentOptions[installmentIndex]);
    }

    public final void populateViews() {
        // Formats the CPF as it is typed; sendPayment unmasks it before sending.
        cpfEdit.addTextChangedListener(new MaskTextWatcher("###.###.###-##", cpfEdit));

        // The amount shown is the plan's full yearly price.
        String amountValue = CurrencyFormatter.format(plan.getTotalYearPrice());
        amountEdit.setText(amountValue);

        String selectedPlanMessage = getString(
                R.string.advertise_plan_payment_hint_you_choose,
                plan.getInradarPlan().getDescription()
        );
        planSelectedText.setText(selectedPlanMessage);

        buildInstallments();
        showSelectedInstallment();

        setupCards();

        // paymentType is still CREDI_CARD from onCreate on first display, so the card form is the
        // one shown first.
        if (paymentType == PaymentType.CREDI_CARD) {
            showCardForm();
        } else {
            showBilletForm();
        }
    }

    public final void showBilletForm() {
        // The CPF field shows only when the session user has no CPF stored, the same rule
        // validatePayment uses for billet.
        creditCardInfoLayout.setVisibility(View.GONE);
        installmentsLayout.setVisibility(View.GONE);

        if (StringUtils.isBlank(SessionManager.getInstance().getUser().getCpf())) {
            cpfEdit.setVisibility(View.VISIBLE);
        } else {
            cpfEdit.setVisibility(View.GONE);
        }
    }

    public final void showCardForm() {
        cpfEdit.setVisibility(View.GONE);
        creditCardInfoLayout.setVisibility(View.VISIBLE);
        installmentsLayout.setVisibility(View.VISIBLE);
    }

    public final void setupCards() {
        // The adapter is created only once and kept when the view is rebuilt with the same
        // instance; each new recycler is set up with it and the cards are reloaded.
        if (cardsAdapter == null) {
            cardsAdapter = new CreditCardsAdapter(this::onCardSelected);
        }
        cardsRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        cardsRecycler.setAdapter(cardsAdapter);
        cardsRecycler.getRecyclerView().addItemDecoration(new MarginItemDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_small), false));
        // Clearing the selection before the reload means a previous pick does not survive, and a
        // single stored card is selected again by loadCards.
        selectedCard = null;
        loadCards();
    }

    public final void loadCards() {
        cardsRecycler.showLoading();

        // Cards are read from the repository for the user set in onCreate, synchronously and
        // between showLoading and hideLoading.
        List<CreditCard> creditCards = CreditCardRepository.getCards(userId);
        // No cards hides both the label and the list. One card is selected at once and needs no
        // label. Two or more show the label and wait for the user's choice.
        if (creditCards.isEmpty()) {
            creditCardLabel.setVisibility(View.GONE);
            cardsRecycler.setVisibility(View.GONE);
        } else {
            cardsRecycler.setVisibility(View.VISIBLE);
            cardsAdapter.setItems(creditCards);

            if (creditCards.size() == 1) {
                creditCardLabel.setVisibility(View.GONE);
                selectedCard = cardsAdapter.selectItem(0);
            } else {
                creditCardLabel.setVisibility(View.VISIBLE);
            }
        }

        cardsRecycler.hideLoading();
    }

    /**
     * Called by the adapter with the tapped row; the selection is kept here for validation and
     * payment, and marked in the adapter for display.
     */
    private void onCardSelected(int position, CreditCard card) {
        selectedCard = card;
        cardsAdapter.selectItem(position);
    }
    // </editor-fold>

    // <editor-fold desc="Callback methods">
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ADD_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The new card comes back as a Serializable extra under the key the add-card screen
            // uses.
            CreditCard creditCard = (CreditCard) data.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE");
            int position = cardsAdapter.addItem(creditCard);

            selectedCard = cardsAdapter.selectItem(position);

            // The code takes position 0 as the first card on a list that had been hidden, so the
            // list is shown. A later position means two or more cards, so the label asking for a
            // choice appears.
            if (position == 0) {
                cardsRecycler.setVisibility(View.VISIBLE);
            } else if (position > 0){
                creditCardLabel.setVisibility(View.VISIBLE);
            }
        }
    }
    // </editor-fold>
}
