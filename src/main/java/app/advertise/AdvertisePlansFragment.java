/*
 * Shows the advertising plans for the signed-in user's subgroup, with a promo video above them.
 * When the view exists, onViewCreated binds the views, wires the buttons, starts the YouTube
 * player and requests the plans. loadPlans shows a loading panel and then either the plans with
 * their monthly prices or a retry dialog. The fetched plans stay in the plans field, and a sign
 * button opens the payment screen for the matching plan through the host activity's listener.
 * Show-more buttons expand or collapse each plan's detail panel with a height animation, and the
 * show-plans button scrolls the page down.
 */
package app.advertise;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.advertise.AdvertisePlan;
import br.com.velrerix.models.advertise.AdvertisePlansResponse;
import br.com.velrerix.xmission.R;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import analytics.CurrencyFormatter;
import analytics.SessionManager;
import analytics.StringUtils2;

import theme.BaseFragment;

import app.util3.AlertDialogHelper;
import app.util3.ToastHelper;
import app.util3.VideoIdParser;

import api.ApiCallback;

import app.ui.OnChangeFragmentListener;

import api.ApiClientFactory;

public class AdvertisePlansFragment extends BaseFragment implements YouTubePlayer.OnInitializedListener {

    public static final String CLASS_NAME = AdvertisePlansFragment.class.getCanonicalName();
    /**
     * The most recent plans request; each loadPlans call replaces it, and onDestroy passes it to
     * CallCanceller.
     */
    public Call<AdvertisePlansResponse> advertisePlansCall;
    /**
     * Read from the session in onCreate; the player cues a video only when this is not blank.
     */
    public String promoVideoUrl;
    /**
     * Set only in onInitializationSuccess, and only when a video gets cued.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * The host activity, cast in onAttach; used to switch to the payment screen.
     */
    public OnChangeFragmentListener listener;

    public ScrollView scrollView;

    public TextView fullValueText;
    public TextView idealValueText;
    public TextView basicValueText;
    public TextView microValueText;
    public TextView loadText;

    public View loadContainer;
    public View plansLayout;

    public View showMoreFullLayout;
    public View showMoreIdealLayout;
    public View showMoreBasicLayout;
    public View showMoreMicroLayout;

    public View signFullButton;
    public View signIdealButton;
    public View signBasicButton;
    public View signMicroButton;
    public ImageView showPlansButton;

    public View showMoreFullButton;
    public View showMoreIdealButton;
    public View showMoreBasicButton;
    public View showMoreMicroButton;

    /**
     * Null until the first successful response; onSignClicked searches it for the plan behind the
     * clicked button.
     */
    public List<AdvertisePlan> plans;
    public YouTubePlayerSupportFragmentX youTubeFragment;

    public AdvertisePlansFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing from it.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new AdvertisePlansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up every view field in the inflated rootView; must run before setClickListeners,
     * loadPlans or any handler touches these fields.
     */
    public final void bindViews() {
        scrollView = rootView.findViewById(R.id.advertise_plans_scv_main_scroll);

        fullValueText = rootView.findViewById(R.id.advertise_plans_txt_value_full);
        idealValueText = rootView.findViewById(R.id.advertise_plans_txt_value_ideal);
        basicValueText = rootView.findViewById(R.id.advertise_plans_txt_description_value_basic);
        microValueText = rootView.findViewById(R.id.advertise_plans_txt_value_micro);

        plansLayout = rootView.findViewById(R.id.advertise_plans_layout_plans);
        loadContainer = rootView.findViewById(R.id.view_container_load);
        loadText = rootView.findViewById(R.id.txt_load);

        showMoreFullLayout = rootView.findViewById(R.id.advertise_plans_layout_show_more_full);
        showMoreIdealLayout = rootView.findViewById(R.id.advertise_plans_layout_show_more_ideal);
        showMoreBasicLayout = rootView.findViewById(R.id.advertise_plans_layout_show_more_basic);
        showMoreMicroLayout = rootView.findViewById(R.id.advertise_plans_layout_show_more_micro);

        signFullButton = rootView.findViewById(R.id.advertise_plans_layout_button_sign_full);
        signIdealButton = rootView.findViewById(R.id.advertise_plans_layout_button_sign_ideal);
        signBasicButton = rootView.findViewById(R.id.advertise_plans_layout_button_sign_basic);
        signMicroButton = rootView.findViewById(R.id.advertise_plans_layout_button_sign_micro);
        showPlansButton = rootView.findViewById(R.id.advertise_plans_btn_show_plans);


        showMoreFullButton = rootView.findViewById(R.id.advertise_plans_layout_button_show_more_full);
        showMoreIdealButton = rootView.findViewById(R.id.advertise_plans_layout_button_show_more_ideal);
        showMoreBasicButton = rootView.findViewById(R.id.advertise_plans_layout_button_show_more_basic);
        showMoreMicroButton = rootView.findViewById(R.id.advertise_plans_layout_button_show_more_micro);
    }

    /**
     * A visible panel collapses and a GONE or INVISIBLE one expands, so repeated clicks alternate.
     */
    public final void toggleShowMore(View view){
        if(view.getVisibility() == View.VISIBLE){
            collapseView(view);
        } else {
            expandView(view);
        }
    }

    public final void showPlansLayout() {
        plansLayout.setVisibility(View.VISIBLE);
        loadContainer.setVisibility(View.GONE);
    }

    /**
     * Walks the fetched plans and opens the payment fragment for the first plan whose type matches
     * the clicked sign button, then stops; if no plan has that type nothing happens. For example,
     * clicking the ideal button with plans [micro, ideal] skips micro and opens payment for ideal.
     */
    public void onSignClicked(View view) {
        for (AdvertisePlan plan : plans) {
            if (view.getId() == R.id.advertise_plans_layout_button_sign_full && plan.getInradarPlan().isFullPlan()) {
                listener.changeFragment(AdvertisePlanPaymentFragment.newInstance(plan), AdvertisePlanPaymentFragment.TAG);
                break;
            }

            if (view.getId() == R.id.advertise_plans_layout_button_sign_ideal && plan.getInradarPlan().isIdealPlan()) {
                listener.changeFragment(AdvertisePlanPaymentFragment.newInstance(plan), AdvertisePlanPaymentFragment.TAG);
                break;
            }

            if (view.getId() == R.id.advertise_plans_layout_button_sign_basic && plan.getInradarPlan().isBasicPlan()) {
                listener.changeFragment(AdvertisePlanPaymentFragment.newInstance(plan), AdvertisePlanPaymentFragment.TAG);
                break;
            }

            if (view.getId() == R.id.advertise_plans_layout_button_sign_micro && plan.getInradarPlan().isMicroPlan()) {
                listener.changeFragment(AdvertisePlanPaymentFragment.newInstance(plan), AdvertisePlanPaymentFragment.TAG);
                break;
            }
        }
    }

    /**
     * Each show-more button toggles only its own detail panel; any other id is ignored.
     */
    public void onShowMoreClicked(View view) {
        switch (view.getId()) {
            case R.id.advertise_plans_layout_button_show_more_full:
                toggleShowMore(showMoreFullLayout);
                break;
            case R.id.advertise_plans_layout_button_show_more_ideal:
                toggleShowMore(showMoreIdealLayout);
                break;
            case R.id.advertise_plans_layout_button_show_more_basic:
                toggleShowMore(showMoreBasicLayout);
                break;
            case R.id.advertise_plans_layout_button_show_more_micro:
                toggleShowMore(showMoreMicroLayout);
                break;
            default:
                break;
        }
    }

    /**
     * The scroll is posted to the scroll view's message queue, so it runs after the click handler
     * returns rather than inside it.
     */
    public void onShowPlansClicked(View view) {
        scrollView.post(this::scrollToBottom);
    }

    /**
     * All four sign buttons share onSignClicked and all four show-more buttons share
     * onShowMoreClicked, which tell them apart by view id.
     */
    public final void setClickListeners() {
        signFullButton.setOnClickListener(this::onSignClicked);
        signIdealButton.setOnClickListener(this::onSignClicked);
        signBasicButton.setOnClickListener(this::onSignClicked);
        signMicroButton.setOnClickListener(this::onSignClicked);
        showPlansButton.setOnClickListener(this::onShowPlansClicked);

        showMoreFullButton.setOnClickListener(this::onShowMoreClicked);
        showMoreIdealButton.setOnClickListener(this::onShowMoreClicked);
        showMoreBasicButton.setOnClickListener(this::onShowMoreClicked);
        showMoreMicroButton.setOnClickListener(this::onShowMoreClicked);
    }

    /**
     * Finds the player fragment declared in this fragment's layout through the child fragment
     * manager and registers this fragment as its listener, so one of the two onInitialization
     * callbacks follows.
     */
    public final void initYouTubePlayer() {
        youTubeFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.advertise_ypv_youtube_player);
        youTubeFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    /**
     * Matches the dialog click listener signature; used for the not-now choice, which only closes
     * the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Try-again choice: closes the dialog and runs the whole load again, loading panel included.
     */
    private void onRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        loadPlans();
    }

    /**
     * Hides both the plan list and the loader so only the dialog shows; the dismiss handler goes
     * with the not-now label and the retry handler with the try-again label.
     */
    public final void showErrorDialog(String errorMessage) {
        plansLayout.setVisibility(View.GONE);
        loadContainer.setVisibility(View.GONE);

        AlertDialogHelper.create(getActivity(), getString(R.string.label_ops), errorMessage,
                (dialog, which) -> dismissDialog(dialog, which), getString(R.string.label_not_now),
                (dialog, which) -> onRetryClicked(dialog, which), getString(R.string.label_try_again)).show();
    }


    /**
     * Shows the loader with a fixed loading message and hides the plans, so a retry starts from
     * the same state as the first load.
     */
    public final void showLoading() {
        loadText.setText("Carregando os planos disponíveis...");
        loadContainer.setVisibility(View.VISIBLE);
        plansLayout.setVisibility(View.GONE);
    }

    /**
     * Requests the plans for the session user's subgroup id as a string and enqueues the call, so
     * the listener runs later; every path ends in either the plan list or the error dialog.
     */
    public final void loadPlans() {
        showLoading();
        SessionManager sessionManager = SessionManager.getInstance();
        BasicUserPerson person = sessionManager.getBasicUserPerson();
        advertisePlansCall = ApiClientFactory.<VelreRixApi>create(VelreRixApi.class).getAdvertisePlans(person.getSubgroup().getId().toString());
        advertisePlansCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<AdvertisePlansResponse>() {
            @Override
            public void onResponse(Call<AdvertisePlansResponse> call, Response<AdvertisePlansResponse> response) {
                // A response with a non-success status is treated like a failure and gets the
                // generic error.
                if (response.isSuccessful()) {
                    showPlansLayout();
                    plans = response.body().getAdvertisePlans();

                    // Each plan fills the price text of its own type; a plan of none of the four
                    // types is skipped, and if two plans share a type the later price is shown
                    // while onSignClicked still picks the earlier plan.
                    for (AdvertisePlan plan : plans) {
                        // Formatted monthly price followed by a per-month suffix and a second line
                        // naming the annual plan.
                        String monthlyPrice = CurrencyFormatter.format(plan.getMonthlyPrice()) + "/Mês\nPlano anual";
                        if (plan.getInradarPlan().isMicroPlan()) {
                            microValueText.setText(monthlyPrice);
                        } else if (plan.getInradarPlan().isBasicPlan()) {
                            basicValueText.setText(monthlyPrice);
                        } else if (plan.getInradarPlan().isIdealPlan()) {
                            idealValueText.setText(monthlyPrice);
                        } else if (plan.getInradarPlan().isFullPlan()) {
                            fullValueText.setText(monthlyPrice);
                        }
                    }
                } else {
                    showErrorDialog(getString(R.string.advertise_text_dialog_generic_error));
                }
            }

            @Override
            public void onFailure(Call<AdvertisePlansResponse> call, Throwable t) {
                // An unresolvable host is treated as no connection and gets its own message; every
                // other failure gets the generic one.
                if (t instanceof UnknownHostException) {
                    showErrorDialog(getString(R.string.advertise_text_dialog_internet_unavailable_error));
                } else {
                    showErrorDialog(getString(R.string.advertise_text_dialog_generic_error));
                }
            }
        }, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnChangeFragmentListener; a failed cast is rethrown as
        // IllegalStateException with that requirement in its message.
        try {
            listener = (OnChangeFragmentListener) context;
        } catch (Exception e) {
            throw new IllegalStateException("Activity must implement OnChangeFragmentListener.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onViewCreated starts the player, so the URL is in place when
        // onInitializationSuccess checks it.
        promoVideoUrl = SessionManager.getInstance().getBasicUserPerson().getSubgroup().getPromoVideoUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation goes through BaseFragment.createView with this fragment's layout.
        return super.createView(inflater, container, savedInstanceState, R.layout.fragment_advertise_plans);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the last request to CallCanceller so it can be cancelled once the fragment is
        // destroyed.
        CallCanceller.cancelCalls(advertisePlansCall);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can resolve get the library's own error dialog with request code 1; any
        // other error becomes a toast.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(getActivity(), 1).show();
        } else {
            String errorMessage = getString(R.string.youtube_player_error);
            ToastHelper.showToast(getActivity(), errorMessage);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasCurrent) {
        // wasCurrent is true when the player was restored rather than freshly set up, so the video
        // is cued only on a fresh start and only when a URL exists; cueVideo loads it without
        // starting playback.
        if (!wasCurrent && StringUtils2.isNotNullOrBlank(promoVideoUrl)) {
            AdvertisePlansFragment.this.youTubePlayer = youTubePlayer;
            AdvertisePlansFragment.this.youTubePlayer.cueVideo(VideoIdParser.parse(promoVideoUrl));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setClickListeners();
        initYouTubePlayer();
        loadPlans();
    }

    private void scrollToBottom() {
        // Target offset is the scroll view's bottom halved, plus half of that half, plus a fixed
        // 1700 px; a bottom of 2000 gives 1000 + 500 + 1300 + 400 = 3200. Each division is
        // integer, so a bottom of 2001 also gives 3200.
        scrollView.scrollTo(0, scrollView.getBottom() / 2 + (scrollView.getBottom() / 2) / 2 + 1300 + 400);
    }


    public static void collapseView(final View view) {
        // Taken before the animation changes the layout params, so every frame scales from the
        // full height.
        final int initialHeight = view.getMeasuredHeight();

        // Shrinks the view's height to zero, then hides it
        Animation animation = new Animation() {

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden rather than set to zero height; its layout
                // params keep the height from the frame before.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Height shrinks linearly: with initialHeight 300 and interpolatedTime 0.25 it
                    // becomes 300 - 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration in milliseconds equals the height in dp: 300 px at density 2 gives 150 ms, and
        // a zero height gives a zero duration.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    public static void expandView(final View view) {
        // Measured before the view is shown, so targetHeight is the panel's full content height.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // The height is set to 1 px before the view becomes visible, so the first frame does not
        // draw it at full height.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        // Grows the view from one pixel to its measured height, then lets it wrap its content
        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame switches to WRAP_CONTENT so the panel follows later content
                // changes; earlier frames scale targetHeight, so 400 px at 0.5 gives 200 px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same timing rule as collapseView: one millisecond per dp of target height.
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

}
