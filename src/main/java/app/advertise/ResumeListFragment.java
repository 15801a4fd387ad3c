/*
 * Shows resume search results from JobsActivity.curriculos in a list and switches to a detail view
 * for a tapped resume. onCreateView inflates the layout and calls bindViews, which every other
 * method needs because they use the bound view fields. Searches run through ResumeSearchTask:
 * loadFirstPage restarts at page 1, and onScrollStateChanged calls loadNextPage when the list is
 * scrolled to its end. The page, lastSearchTerm and loadingMore fields tie these steps together,
 * and loadingMore blocks a second request while one is pending. onItemClick removes the activity's
 * bottom bar and margin to open the detail view, and showResumeList puts them back.
 */
package app.advertise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Curriculo;
import br.com.velrerix.models.Location;
import br.com.velrerix.presentation.business.JobsActivity;
import br.com.velrerix.xmission.R;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.time.DateUtils;

import app.async.DrawableLoadTask;
import app.async.ResumeSearchTask;

import analytics.DateFormatter;
import analytics.Logger;
import analytics.SessionManager;
import analytics.StringUtils2;

import app.util3.DimensionUtils;
import app.util3.EmailHelper;
import app.util3.KeyboardUtils;

public class ResumeListFragment
extends Fragment
implements AbsListView.OnScrollListener,
AdapterView.OnItemClickListener {
    public static final String TAG = Logger.tagFor(ResumeListFragment.class);

    /**
     * Maps gender codes to display labels. It stays null until initGenderLabels runs.
     */
    public static HashMap<String, String> genderLabels = null;
    /**
     * Term of the current search. onScrollStateChanged reuses it when requesting the next page.
     */
    public String lastSearchTerm;
    /**
     * Page number starting at 1. The constructor and loadFirstPage reset it, and loadNextPage
     * increments it before searching.
     */
    public int page;
    public TextView nameText;
    public TextView areaText;
    public TextView addressText;
    public TextView stateText;
    public TextView ageText;
    public TextView cityText;
    public TextView phoneText;
    public TextView profileText;
    public TextView graduationText;
    public TextView experienceText;
    public TextView interestedPositionText;
    public TextView desiredAreaText;
    public TextView mobilePhoneText;
    public TextView genderText;
    public TextView civilStatusText;
    public TextView linkText;
    public TextView wagePretensionText;
    public TextView sendEmailButton;
    public TextView defaultMessageText;
    public ImageView backButton;
    public ImageView logoImage;
    public ImageView loadingImage;
    public ImageView photoImage;
    public ListView resumeList;
    public LinearLayout additionalInfoContainer;
    /**
     * True while the detail view is shown. onItemClick sets it, and showResumeList and
     * loadFirstPage clear it.
     */
    public boolean showingDetail = false;
    public int previousIndex = -1;
    /**
     * Index into curriculos of the resume opened last. onPhotoClicked uses it to find the owner.
     */
    public int selectedIndex;
    public ScrollView resumeDetailView;
    public ScrollView simpleResumeView;
    public View loadingFooter;
    public View mainView;
    /**
     * Set before each search so scroll events cannot start another one. The animation timer in
     * loadNextPage stops once it is false.
     */
    public boolean loadingMore = false;
    public int lastVisiblePage = 0;
    /**
     * Counter of loading animation ticks. The frame shown is this value modulo the drawable count.
     */
    public int loadingFrame = 0;
    /** State of the last search: 0 answered, 1 cancelled, -1 none running. */
    public int unusedIndex = -1;

    public ResumeListFragment() {
        this.page = 1;
    }

    /**
     * Handles a tick on the loading message.
     * @param loadingDrawables The drawables to be used on the loading message.
     */
    private void onLoadingTick(Drawable[] loadingDrawables) {
        this.showLoadingFrame(loadingDrawables);
    }

    /**
     * Handles a click on the back button.
     * @param view The {@link View} on which the click was performed.
     */
    private void onBackClicked(View view) {
        this.showResumeList();
    }

    /**
     * Handles a click on the photo image.
     * @param view The {@link View} on which the click was performed.
     */
    private void onPhotoClicked(View view) {
        // Reads the owner through selectedIndex, so the photo follows the resume opened last.
        BasicUserPerson p = ((JobsActivity) this.requireActivity()).curriculos.get(this.selectedIndex).getOwner();
        // The photo is loaded only when the resume owner has a non-blank photo. It is then shown
        // at 80x70 dp and the image becomes unclickable so it is not loaded again.
        if (p != null && StringUtils2.isNotNullOrBlank(p.getPhoto())) {
            // The task fills photoImage in the background. Clearing the drawable removes the
            // placeholder while it loads.
            new DrawableLoadTask(photoImage, this.requireActivity()).execute(p.getPhoto());
            photoImage.setImageDrawable(null);

            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                    DimensionUtils.dpToPx(this.requireActivity(), 80),
                    DimensionUtils.dpToPx(this.requireActivity(), 70)
            );
            rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            photoImage.setLayoutParams(rParams);
            this.photoImage.setClickable(false);
        }
    }

    /**
     * Scrolls the detail view to its top.
     */
    private void scrollDetailToTop() {
        this.resumeDetailView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Handles a click on the "send e-mail" button.
     * @param person The owner of the resume.
     * @param view The {@link View} on which the click was performed.
     */
    private void onEmailClicked(BasicUserPerson person, View view) {
        String email = person.getUser().getEmail();
        EmailHelper.sendEmail(requireContext(), email, "", "", "Enviar e-mail");
    }

    /**
     * Builds a new map on each call, replacing the old one. Only "male" and "female" are keys, so
     * any other code looks up as null.
     */
    public static void initGenderLabels() {
        genderLabels = new HashMap<>();
        genderLabels.put("male", "Masculino");
        genderLabels.put("female", "Feminino");
    }

    /**
     * Shows a frame of the loading animation on the loading image.
     * @param loadingDrawables The drawables to be used in the loading animation.
     */
    public final void showLoadingFrame(Drawable[] loadingDrawables) {
        // The modulo keeps the index in range for any counter value. For example, with 8 drawables
        // and a counter of 10, index 2 is shown, and the counter then becomes 11.
        loadingImage.setImageDrawable(loadingDrawables[loadingFrame % loadingDrawables.length]);
        loadingFrame += 1;
    }

    /**
     * Starts a new search at page 1. It hides the detail view and keyboard, shows the footer, and
     * sets loadingMore before the task runs so scrolling cannot request a page at the same time.
     */
    public void loadFirstPage(String lastSearchTerm) {
        // These views are null-checked, so this method can be called before bindViews has run.
        if (resumeDetailView != null) {
            resumeDetailView.setVisibility(View.GONE);
        }
        KeyboardUtils.hideKeyboard(this.requireActivity(), this.getView());
        if (loadingFooter != null) {
            loadingFooter.setVisibility(View.VISIBLE);
        }
        this.loadingMore = true;
        this.showingDetail = false;
        this.page = 1;
        this.lastSearchTerm = lastSearchTerm;
        // The true flag marks a first-page search. loadNextPage passes false for later pages.
        new ResumeSearchTask(this.requireActivity(), true, this.page, (JobsActivity) this.requireActivity()).execute(lastSearchTerm);
    }

    /**
     * The page is incremented before searching, so a call after page 1 requests page 2.
     */
    public void loadNextPage(String currentSearchTerm) {
        this.lastSearchTerm = currentSearchTerm;
        this.page += 1;
        // Unlike loadFirstPage, this does not null-check loadingFooter, so bindViews must already
        // have run.
        this.loadingFooter.setVisibility(View.VISIBLE);
        final Drawable[] loadingDrawables = new Drawable[8];
        final Handler handler = new Handler();
        final Runnable Update = () -> ResumeListFragment.this.onLoadingTick(loadingDrawables);
        final Timer timer = new Timer();
        // The timer fires on its own thread every 300 ms, starting at once. Each tick is posted to
        // a Handler created on the calling thread, so the ImageView is updated there.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Once loadingMore is false, the task cancels itself and no more frames are
                // posted.
                if (!loadingMore) { cancel(); return; }
                handler.post(Update);
            }
        }, 0, 300);
        new ResumeSearchTask(this.requireActivity(), false, this.page, (JobsActivity) this.requireActivity()).execute(currentSearchTerm);
    }

    /**
     * Needs mainView to be inflated first. It looks up every view, sets the photo placeholder,
     * builds the loading footer and installs the click and scroll listeners.
     */
    public void bindViews() {
        this.additionalInfoContainer = (LinearLayout) this.mainView.findViewById(R.id.llInfoAddCurriculo);
        this.nameText = (TextView) this.mainView.findViewById(R.id.tvNomeDetalhe);
        this.areaText = (TextView) this.mainView.findViewById(R.id.tvAreaDetalhe);
        this.ageText = (TextView) this.mainView.findViewById(R.id.tvIdadeDetalhe);
        this.genderText = (TextView) this.mainView.findViewById(R.id.tvSexoDetalhe);
        this.civilStatusText = (TextView) this.mainView.findViewById(R.id.tvCivilDetalhe);
        this.addressText = (TextView) this.mainView.findViewById(R.id.tvEnderecoDetalhe);
        this.cityText = (TextView) this.mainView.findViewById(R.id.tvCidadeDetalhe);
        this.stateText = (TextView) this.mainView.findViewById(R.id.tvEstadoDetalhe);
        this.phoneText = (TextView) this.mainView.findViewById(R.id.tvTelDetalhe);
        this.mobilePhoneText = (TextView) this.mainView.findViewById(R.id.tvCelDetalhe);
        this.sendEmailButton = (TextView) this.mainView.findViewById(R.id.tvEnviarEmail);
        this.profileText = (TextView) this.mainView.findViewById(R.id.tvResumoDetalhe);
        this.graduationText = (TextView) this.mainView.findViewById(R.id.tvFormacaoDetalhe);
        this.experienceText = (TextView) this.mainView.findViewById(R.id.tvExperienciaDetalhe);
        this.interestedPositionText = (TextView) this.mainView.findViewById(R.id.tvCargoInteDetalhe);
        this.desiredAreaText = (TextView) this.mainView.findViewById(R.id.tvAreaDesejadaDetalhe);
        this.resumeList = (ListView) this.mainView.findViewById(R.id.listCurriculos);
        this.simpleResumeView = (ScrollView) this.mainView.findViewById(R.id.llCurriculoSimples);
        this.linkText = (TextView) this.mainView.findViewById(R.id.tvLink);
        this.wagePretensionText = (TextView) this.mainView.findViewById(R.id.tvPretensaoDetalhe);
        this.defaultMessageText = (TextView) this.mainView.findViewById(R.id.tvDefaultMsnCurr);
        this.logoImage = (ImageView) this.mainView.findViewById(R.id.imgLogoCurr);
        this.backButton = (ImageView) this.mainView.findViewById(R.id.imgVoltar);
        this.photoImage = (ImageView) this.mainView.findViewById(R.id.imgPhoto);
        this.photoImage.setImageResource(R.drawable.photo_ico);
        this.resumeDetailView = (ScrollView)this.mainView.findViewById(R.id.svCurriculoDetalhe);
        this.resumeList.setOnScrollListener(this);

        // The footer is inflated without a parent, added to the list, and hidden until a search
        // shows it.
        this.loadingFooter = ((LayoutInflater) this.requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.loading_layout, null, false);
        loadingImage = (ImageView) loadingFooter.findViewById(R.id.imgLoadingAnuncio);
        // The footer counts as a list position, which is why onItemClick ignores positions beyond
        // curriculos.
        resumeList.addFooterView(loadingFooter);
        this.loadingFooter.setVisibility(View.GONE);
        this.backButton.setOnClickListener(view -> this.onBackClicked(view));
        this.photoImage.setOnClickListener(view -> this.onPhotoClicked(view));
        this.resumeList.setOnItemClickListener(this);
    }


    /**
     * Reverses onItemClick. It restores the 50 dp bottom margin on mainLayout and shows the bottom
     * bar again.
     */
    public void showResumeList() {
        this.resumeDetailView.setVisibility(View.GONE);
        this.resumeList.setVisibility(View.VISIBLE);
        this.showingDetail = false;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)((JobsActivity)this.requireActivity()).mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, DimensionUtils.dpToPx(requireActivity(), 50));
        ((JobsActivity)this.requireActivity()).mainLayout.setLayoutParams(params);
        ((JobsActivity)this.requireActivity()).bottomBar.setVisibility(View.VISIBLE);
        // The bar is added back only when it is not already the last child of rootLayout, which
        // undoes its removal in onItemClick.
        if(((JobsActivity)this.requireActivity()).rootLayout.getChildAt(((JobsActivity)this.requireActivity()).rootLayout.getChildCount() - 1) !=
                ((JobsActivity)this.requireActivity()).bottomBar) {
            ((JobsActivity)this.requireActivity()).rootLayout.addView(((JobsActivity)this.requireActivity()).bottomBar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container no view is created, so bindViews does not run and the view fields stay
        // null.
        if (container == null) {
            return null;
        }
        this.mainView = inflater.inflate(R.layout.curriculo, container, false);
        this.bindViews();
        return this.mainView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position at or past the size of curriculos is the loading footer and is ignored.
        if (position >= ((JobsActivity) requireActivity()).curriculos.size()) {
            return;
        }
        this.showingDetail = true;
        this.simpleResumeView.setVisibility(View.GONE);
        this.resumeList.setVisibility(View.GONE);
        this.resumeDetailView.setVisibility(View.VISIBLE);
        ((JobsActivity)this.requireActivity()).bottomBar.setVisibility(View.GONE);
        ((JobsActivity)this.requireActivity()).rootLayout.removeView(((JobsActivity)this.requireActivity()).bottomBar);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)((JobsActivity)this.requireActivity()).mainLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        ((JobsActivity)this.requireActivity()).mainLayout.setLayoutParams(params);
        Curriculo c = ((JobsActivity)this.requireActivity()).curriculos.get(position);
        this.selectedIndex = position;
        // Rebuilds the label map on every click.
        ResumeListFragment.initGenderLabels();
        this.nameText.setText(c.getNome());
        // The scroll is posted so it runs after the new content has been laid out.
        this.resumeDetailView.post(() -> this.scrollDetailToTop());
        // A slash-separated list reads as a comma list, so "Vendas/Marketing" shows as "Vendas,
        // Marketing".
        this.areaText.setText(c.getInterestedPosition().replace("/", ", "));
        BasicUserPerson owner = c.getOwner();
        if (owner != null) {
            // The birthday must be in yyyy-MM-dd form, for example "1990-05-20". A parse failure
            // is only logged.
            if (StringUtils2.isNotNullOrBlank(owner.getBirthday())) {
                try {
                    Date birthDate = DateUtils.parseDate(owner.getBirthday(),
                            new String[]{"yyyy-MM-dd"});
                    this.ageText.setText(Integer.toString(DateFormatter.getAge(birthDate)));
                } catch (ParseException e1) {
                    Logger.error(TAG, "Erro no parse da data de nascimento");
                }
            } else {
                this.ageText.setText("Não informado");
            }
            // A null or blank gender shows the placeholder. Otherwise the label comes from the
            // map, which is null for codes other than its two keys.
            if (!StringUtils2.isNotNullOrBlank(owner.getGender())) {
                this.genderText.setText("Não informado");
            } else {
                this.genderText.setText(genderLabels.get(owner.getGender()));
            }
            Location loc = owner.getLocation();
            if (loc != null) {
                if (StringUtils2.isNotNullOrBlank(loc.getAddress())) {
                    String address = loc.getAddress();
                    // The number follows a comma, so "Rua A" with number 12 shows "Rua A, 12".
                    if (loc.getAddressNumber() != null) {
                        address += ", " + loc.getAddressNumber();
                    }
                    this.addressText.setText(address);
                } else {
                    this.addressText.setText("Não informado");
                }

                if (loc.getCity() != null) {
                    this.cityText.setText(loc.getCity().getName());
                } else {
                    this.cityText.setText("Não informado");
                }
                if (loc.getState() != null) {
                    this.stateText.setText(loc.getState().getName());
                } else {
                    this.stateText.setText("Não informado");
                }
            } else {
                this.addressText.setText("Não informado");
                this.cityText.setText("Não informado");
                this.stateText.setText("Não informado");
            }
            if (StringUtils2.isNotNullOrBlank(owner.getPhone())) {
                this.phoneText.setText(owner.getPhone());
            } else {
                this.phoneText.setText("Não informado");
            }
            if (StringUtils2.isNotNullOrBlank(owner.getMobilePhone())) {
                this.mobilePhoneText.setText(owner.getMobilePhone());
            } else {
                this.mobilePhoneText.setText("Não informado");
            }

            // The listener captures this resume's owner for the e-mail address.
            this.sendEmailButton.setOnClickListener(view1 -> this.onEmailClicked(owner, view1));
        } else {
            // No owner
            this.ageText.setText("Não informado");
            this.genderText.setText("Não informado");
            this.addressText.setText("Não informado");
            this.cityText.setText("Não informado");
            this.stateText.setText("Não informado");
            this.phoneText.setText("Não informado");
            this.mobilePhoneText.setText("Não informado");
        }
        // These fields hold HTML and are rendered as styled text.
        this.profileText.setText(Html.fromHtml(c.getProfile()));
        this.graduationText.setText(Html.fromHtml(c.getGraduation()));
        this.experienceText.setText(Html.fromHtml(c.getExperience()));
        this.interestedPositionText.setText(Html.fromHtml(c.getInterestedPosition()));
        this.desiredAreaText.setText(Html.fromHtml(c.getDesiredArea()));
        this.wagePretensionText.setText(Html.fromHtml(c.getWagePretension()));
        // Resets the photo to the small, clickable placeholder. A click later loads the resume
        // owner's photo at the larger size.
        this.photoImage.setImageResource(R.drawable.photo_ico);
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                DimensionUtils.dpToPx(this.requireActivity(), 50),
                DimensionUtils.dpToPx(this.requireActivity(), 40)
        );
        rParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        this.photoImage.setLayoutParams(rParams);
        this.photoImage.setClickable(true);
        // Clears the previous resume's extra text so repeated clicks do not stack views.
        this.additionalInfoContainer.removeAllViews();
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView additionalInfoText = new TextView(this.requireActivity());
        additionalInfoText.setText(Html.fromHtml(c.getAdditionalInfo()));
        additionalInfoText.setLayoutParams(lParams);
        // Adds 30 dp of top padding and a text size of 17, which TextView reads as scaled pixels.
        additionalInfoText.setPadding(0, DimensionUtils.dpToPx(this.requireActivity(), 30), 0, 0);
        additionalInfoText.setTextSize(17);
        this.additionalInfoContainer.addView(additionalInfoText);
    }

    /**
     * Left empty: pagination is triggered in onScrollStateChanged instead.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Returns early before bindViews has run or before an adapter is set.
        if (this.resumeList == null || this.resumeList.getAdapter() == null) {
            return;
        }
        // Loads the next page once the last child reaches the bottom of the list
        int lastInScreen = this.resumeList.getChildAt(this.resumeList.getChildCount() - 1).getBottom()
                - (this.resumeList.getHeight() + this.resumeList.getScrollY());
        // The next page is requested only when the count, which includes the footer, exceeds 2, no
        // load is pending, and the last child's bottom lines up exactly with the list's height
        // plus its scroll. For example, a bottom of 1200 with height 1200 and scroll 0 gives 0 and
        // loads.
        if(this.resumeList.getCount() > 2 && !this.loadingMore && lastInScreen == 0) {
            this.loadingMore = true;
            // Stores the last visible position minus one when the next page starts.
            this.lastVisiblePage = this.resumeList.getLastVisiblePosition() - 1;
            this.loadNextPage(this.lastSearchTerm);
        }
    }
}
