/*
 * Shows the full text of one hymn, fetched by id. It also lets the user switch between day and
 * night colours, change the text size in 2 sp steps between 16 and 24 sp, and open a bottom sheet
 * with more information. start passes the id and title as extras. onCreate reads them from the
 * intent, or from the saved bundle after recreation, wires the buttons and always fetches the
 * hymn. showLoading, showError, dismissProgress and showHymnal switch which of the loading, error,
 * text and bottom areas are visible. The chosen text size is stored in SessionManager under
 * PREF_TEXT_SIZE and reused for the next hymn.
 */
package br.com.velrerix.presentation.hymnal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.hymnal.Hymnal;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import retrofit2.Call;
import retrofit2.Response;

import analytics.SessionManager;
import app.util3.DimensionUtils;
import api.ApiCallback;
import api.ApiClientFactory;

public class HymnalDetailActivity extends BaseOldActivity {

    /**
     * The current colour scheme. It starts as DAY and is not saved across recreation.
     */
    public enum Mode {
        DAY,
        NIGHT
    }

    private static final String PARAM_HYMNAL_ID = "PARAM_HYMNAL_ID";
    private static final String PARAM_HYMNAL_TITLE = "PARAM_HYMNAL_TITLE";
    /**
     * Written only in onSaveInstanceState, so it is absent, and restores as null, on a first
     * launch.
     */
    private static final String PARAM_HYMNAL = "PARAM_HYMNAL";

    private static final String PREF_TEXT_SIZE = "HYMNAL_DETAIL_TEXT_SIZE";
    /**
     * Used when no text size has been saved yet.
     */
    private static final int TEXT_SIZE_DEFAULT_SP = 20;

    public View contentContainer;
    public View textContainer;
    public View bottomContainer;
    public TextView titleView;
    public TextView textView;
    public ImageView decreaseButton;
    public ImageView increaseButton;
    public ImageView moreInfoButton;

    public View loadingView;
    public View errorView;

    public Menu menu;

    public Call<Hymnal> hymnalCall;

    public Long hymnalId;
    public String hymnalTitle;
    public Hymnal hymnal;
    public Mode mode = Mode.DAY;

    /**
     * Puts the id and title into the intent extras that restoreState reads on first launch.
     */
    public static void start(Activity activity, Long hymnalId, String hymnalTitle) {
        Intent starter = new Intent(activity, HymnalDetailActivity.class);
        starter.putExtra(PARAM_HYMNAL_ID, hymnalId);
        starter.putExtra(PARAM_HYMNAL_TITLE, hymnalTitle);
        activity.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        enableHomeButton();

        // A first launch reads the intent extras. Recreation reads the saved bundle, which uses
        // the same keys and also holds the hymnal.
        if (savedInstanceState == null) {
            restoreState(getIntent().getExtras());

        } else {
            restoreState(savedInstanceState);
        }

        setupListeners();

        // Fetches again even when a hymnal was restored from the saved bundle.
        loadHymnal();
    }

    public final void restoreState(Bundle extras) {
        // getLong returns 0 when the key is missing.
        this.hymnalId = extras.getLong(PARAM_HYMNAL_ID);
        this.hymnalTitle = extras.getString(PARAM_HYMNAL_TITLE);
        this.hymnal = (Hymnal) extras.getSerializable(PARAM_HYMNAL);
    }

    public final void setupListeners() {
        this.decreaseButton.setOnClickListener(v -> onDecreaseClick(v));
        this.increaseButton.setOnClickListener(v -> onIncreaseClick(v));
        this.moreInfoButton.setOnClickListener(v -> onMoreInfoClick(v));
        this.errorView.setOnClickListener(v -> onErrorRetryClick(v));
    }

    private void onErrorRetryClick(View v) {
        this.loadHymnal();
    }

    public final void loadHymnal() {
        // Hides the text, bottom and error areas while the request runs.
        showLoading();

        this.hymnalCall = ApiClientFactory
                .create(VelreRixApi.class)
                .getHymnalDetail(this.hymnalId);

        this.hymnalCall.enqueue(new ApiCallback<>(new ApiCallback.Listener<Hymnal>() {
            @Override
            public void onResponse(Call<Hymnal> call, Response<Hymnal> response) {
                // Shows the text area. The bottom bar appears only if a hymnal is already set, and
                // showHymnal or showError then finishes the layout.
                dismissProgress();

                if (response.isSuccessful() && response.body() != null) {
                    showHymnal(response.body());

                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<Hymnal> call, Throwable t) {
                // showError sets all four areas itself, so dismissProgress is not needed on
                // failure.
                showError();
            }
        }, this));
    }

    public final void showHymnal(Hymnal hymnal) {
        this.hymnal = hymnal;

        SessionManager sessionManager = SessionManager.getInstance();

        // Uses the size last saved by the size buttons, or 20 sp if none was saved.
        int sp = sessionManager.getInt(PREF_TEXT_SIZE, TEXT_SIZE_DEFAULT_SP);

        // The same formatted title is used for the toolbar and the header above the text.
        String title = getString(R.string.hymnal_hint_title, hymnal.getCode(), hymnal.getTitle());
        this.setTitle(title);
        this.titleView.setText(title);

        // The text is HTML; 63 is HtmlCompat.FROM_HTML_MODE_COMPACT.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        this.textView.setText(
                androidx.core.text.HtmlCompat.fromHtml(
                        hymnal.getText(),
                        63
                ));

        // Runs after the size is applied, so a saved size of 16 or 24 disables the matching
        // button.
        updateTextSizeButtons();

        // Hides the info button when there is no info; nothing here shows it again.
        if (this.hymnal.getInfo() == null) {
            this.moreInfoButton.setVisibility(View.GONE);
        }

        this.bottomContainer.setVisibility(View.VISIBLE);
    }

    public final void bindViews() {
        this.contentContainer = findViewById(R.id.hymnal_detail_view_container);

        this.textContainer = findViewById(R.id.hymnal_detail_view_container_text);
        this.bottomContainer = findViewById(R.id.hymnal_detail_view_container_bottom);
        this.titleView = findViewById(R.id.hymnal_detail_txt_title);
        this.textView = findViewById(R.id.hymnal_detail_txt_text);

        this.decreaseButton = findViewById(R.id.hymnal_detail_img_decrease_text);
        this.increaseButton = findViewById(R.id.hymnal_detail_img_increase_text);
        this.moreInfoButton = findViewById(R.id.hymnal_detail_img_more_info);

        this.loadingView = findViewById(R.id.view_container_load);
        this.errorView = findViewById(R.id.view_container_error);
    }

    @Override
    public String getTitleText() {
        // Empty at first; showHymnal sets the real title once the hymn arrives.
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hymnal_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hymnal_detail, menu);

        // Kept so toggleTheme can switch which day or night item is visible.
        this.menu = menu;

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CallCanceller.cancelCalls(this.hymnalCall);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_hymnal_day || item.getItemId() == R.id.menu_hymnal_night) {
            toggleTheme();

            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void toggleTheme() {
        if (menu == null && hymnal == null) {
            return;
        }

        // The mode is read before it flips. Leaving DAY applies the dark resources; leaving NIGHT
        // applies the light ones.
        boolean day = mode == Mode.DAY;

        int background = day ? R.color.bible_background_dark : R.color.bible_background_light;
        int texts = day ? R.color.bible_on_background_dark: R.color.bible_on_background_light;

        this.mode = day ? Mode.NIGHT : Mode.DAY;

        this.contentContainer.setBackgroundResource(background);
        this.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this, texts));
        this.textView.setTextColor(androidx.core.content.ContextCompat.getColor(this, texts));

        // After switching to night, only the day item is shown, and the reverse after switching to
        // day.
        this.menu.findItem(R.id.menu_hymnal_day).setVisible(!day);
        this.menu.findItem(R.id.menu_hymnal_night).setVisible(day);
    }

    public final void showError() {
        this.errorView.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
        this.textContainer.setVisibility(View.GONE);
        this.bottomContainer.setVisibility(View.GONE);
    }

    public final void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.textContainer.setVisibility(View.GONE);
        this.bottomContainer.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        this.textContainer.setVisibility(View.VISIBLE);

        // The size and info bar appears only once a hymnal is set.
        if (this.hymnal != null) {
            this.bottomContainer.setVisibility(View.VISIBLE);
        }

        this.errorView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
    }

    private void onDecreaseClick(View v) {
        this.decreaseText();
    }

    private void onIncreaseClick(View v) {
        this.increaseText();
    }

    private void onMoreInfoClick(View v) {
        this.showMoreInfo();
    }

    public void decreaseText() {
        int increment = 2;

        // Reads the current size back in sp and subtracts 2. For example, 20 becomes 18, which is
        // applied and saved, while 16 gives 14, which is rejected and leaves the size unchanged.
        int size = DimensionUtils.pxToSp(this, this.textView.getTextSize()) - increment;

        if (size >= 16) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            SessionManager.getInstance().putInt(PREF_TEXT_SIZE, size);
        }

        updateTextSizeButtons();

        // Going down always leaves room to go up, so the increase button is turned back on.
        // updateTextSizeButtons only disables buttons.
        enableIncrease();
    }

    public void increaseText() {
        int increment = 2;

        int size = DimensionUtils.pxToSp(this, this.textView.getTextSize()) + increment;

        // 22 goes to 24 and is saved; at 24 the result of 26 is rejected.
        if (size <= 24) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            SessionManager.getInstance().putInt(PREF_TEXT_SIZE, size);
        }

        updateTextSizeButtons();

        enableDecrease();
    }

    public final void updateTextSizeButtons() {
        int textSizeInSP = DimensionUtils.pxToSp(this, this.textView.getTextSize());

        // Uses exact equality, which hits the 16 and 24 sp bounds when sizes move in steps of 2
        // from the default 20.
        boolean disableDecrease = textSizeInSP == 16;

        if (disableDecrease) {
            disableDecrease();
        }

        boolean disableIncrease = textSizeInSP == 24;

        if (disableIncrease) {
            disableIncrease();
        }
    }

    public final void enableIncrease() {
        this.increaseButton.setAlpha(1f);
        this.increaseButton.setEnabled(true);
    }

    public final void disableIncrease() {
        this.increaseButton.setAlpha(0.5f);
        this.increaseButton.setEnabled(false);
    }

    public final void enableDecrease() {
        this.decreaseButton.setAlpha(1f);
        this.decreaseButton.setEnabled(true);
    }

    public final void disableDecrease() {
        this.decreaseButton.setAlpha(0.5f);
        this.decreaseButton.setEnabled(false);
    }

    public void showMoreInfo() {
        // The info button is hidden when getInfo() is null, so this normally runs only for a
        // hymnal that has info.
        HymnalInfoBottomSheet.newInstance(hymnal.getInfo())
                .show(getSupportFragmentManager(), "HymnalInfoBottomSheetFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same keys restoreState reads, so recreation takes the saved-bundle
        // branch in onCreate.
        outState.putLong(PARAM_HYMNAL_ID, this.hymnalId);
        outState.putString(PARAM_HYMNAL_TITLE, this.hymnalTitle);
        outState.putSerializable(PARAM_HYMNAL, this.hymnal);
    }
}
