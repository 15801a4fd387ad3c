/*
 * Fetches the member's membership cards from MembershipCardService and lists them. onCreate finds
 * the views, attaches a MembershipCardAdapter and starts loadCards. The callback hides the spinner
 * and either passes the cards to showCards or shows an error through showMessage; showMessage also
 * reports an empty list. The pending request is kept in cardsCall so onDestroy can hand it over
 * for cancelling.
 */
package br.com.velrerix.presentation.membershipcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import analytics.AnalyticsTracker;
import api.ApiCallback;
import api.ApiClientFactory;
import br.com.velrerix.data.network.service.MembershipCardService;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.MembershipCard;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The logged-in member's membership cards, as the server issued them. Opened from the profile
 * menu (with the item's title as EXTRA_TITLE) and from the starter home's drawer.
 */
public class MembershipCardListActivity extends BaseOldActivity {

    /**
     * Found in onCreate and used by the load callbacks.
     */
    public RecyclerView cardList;
    public ProgressBar loading;
    public TextView messageText;

    public MembershipCardAdapter adapter;
    /**
     * The latest request, replaced by each loadCards.
     */
    public Call<BaseListResponse<MembershipCard>> cardsCall;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MembershipCardListActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_membership_card_list;
    }

    @Override
    public String getTitleText() {
        // A caller may supply its own title under EXTRA_TITLE; otherwise the default option label
        // is used.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }
        return getString(R.string.option_membership_card);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cardList = findViewById(R.id.membership_card_list_rcv_cards);
        loading = findViewById(R.id.membership_card_list_progress);
        messageText = findViewById(R.id.membership_card_list_txt_message);

        adapter = new MembershipCardAdapter();
        cardList.setLayoutManager(new LinearLayoutManager(this));
        cardList.setAdapter(adapter);

        enableHomeButton();
        loadCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen_view event is logged on every resume, so coming back from another screen counts
        // again.
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.putString("screen_name", "membership_cards");
        tracker.logEvent(this, "screen_view");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The latest request goes to CallCanceller once the screen is destroyed.
        CallCanceller.cancelCalls(cardsCall);
    }

    public final void loadCards() {
        // A load starts from a clean state: spinner on, old message hidden.
        loading.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);

        cardsCall = ApiClientFactory.create(MembershipCardService.class).getMembershipCards();
        cardsCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<BaseListResponse<MembershipCard>>() {
            @Override
            public void onResponse(Call<BaseListResponse<MembershipCard>> call, Response<BaseListResponse<MembershipCard>> response) {
                loading.setVisibility(View.GONE);
                BaseListResponse<MembershipCard> body = response.body();
                // A success also needs a body; a successful reply with no body takes the error
                // path.
                if (response.isSuccessful() && body != null) {
                    showCards(body.getObjects());
                } else {
                    // Uses the server's error message when the body has one, with the generic list
                    // error as the default.
                    showMessage(ErrorBodyParser.parseErrorMessage(response, getString(R.string.membership_card_list_error))
                        .getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<MembershipCard>> call, Throwable t) {
                loading.setVisibility(View.GONE);
                // A request that fails outright always shows the generic error.
                showMessage(getString(R.string.membership_card_list_error));
            }
        }, this));
    }

    public final void showCards(List<MembershipCard> cards) {
        adapter.setCards(cards);
        // The count is checked after setCards, so a null or empty list shows the empty message.
        if (adapter.getItemCount() == 0) {
            showMessage(getString(R.string.membership_card_list_empty));
        }
    }

    public final void showMessage(String message) {
        // The message stays visible until the next loadCards hides it.
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }
}
