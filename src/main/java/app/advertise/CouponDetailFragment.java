/*
 * Shows a paged list of discount coupons and, on a tap, swaps the list for a detail panel filled
 * from the host BusinessActivity's cupons list. onCreateView inflates the layout and calls
 * bindViews, and every other method relies on the view fields that bindViews sets. loadFirstPage
 * and loadNextPage start coupon searches by page number, and the loadingMore flag gates
 * scroll-triggered paging and stops the footer animation timer. Opening a detail stores the share
 * link in AppConstants.shareUrl and the ad address in adId, which the share and ad-opening clicks
 * later read. The location button goes through LocationPermissionHelper2, which calls
 * startTracking once permission is held.
 */
package app.advertise;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.presentation.business.BusinessActivity;
import br.com.velrerix.xmission.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.content.res.AppCompatResources;

import app.util3.KeyboardUtils;
import app.async.CouponSearchTask;
import app.async.EntityLoadTask;
import analytics.AppConstants;
import analytics.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Class that represents the layout with coupons.
 *
 */
public class CouponDetailFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    public View rootView;
    /**
     * Counts the animation frames shown so far, and runLoadingFrame takes it modulo the frame
     * count.
     */
    public int slideIndex = 0;

    public int lastScrollPosition;
    /**
     * True while the detail panel replaces the list; onItemClick sets it and loadFirstPage clears
     * it.
     */
    public boolean detailShown = false;
    /**
     * While true, reaching the bottom of the list does not request another page, and the footer
     * animation timer cancels itself once it turns false.
     */
    public boolean loadingMore = false;
    public int selectedPosition = -1;
    /**
     * Page requested most recently; loadFirstPage resets it to 1 and loadNextPage increments it.
     */
    public int pageNumber = 1;
    public int initialCount = 0;
    /**
     * Static, so all instances share the last-opened coupon's ad view address; it holds the
     * literal "null" when the coupon has no usable ad.
     */
    public static String adUrl;

    public TextView defaultMsgDesc;
    public TextView defaultMsgTitle;
    public TextView descriptionText;
    /**
     * Backend address of the opened coupon's ad with the JSON format parameter; it is null when
     * there is none, which makes openAd do nothing.
     */
    public String adId;
    public TextView couponRulesText;
    public TextView getNearText;
    public TextView expiryText;
    public TextView couponDataText;
    public ListView couponList;
    public View loadingView;

    public ImageView photoImage;
    public ImageView groupImage;
    public TextView titleText;
    public TextView promoText;
    public TextView rulesText;
    public TextView distanceText;
    public ImageView logoDescImage;
    public ImageView getCouponImage;
    public ImageView getCouponNearImage;
    public ImageView shareImage;

    public ScrollView detailScroll;
    public ScrollView simpleScroll;
    public LinearLayout detailLayout;
    public ImageView loadingImage;
    /** Whether the list holds a search's result; false while it holds one coupon opened by itself. */
    public boolean filtered = true;

    public CouponDetailFragment() {
    }

    /**
     * Runs loading effect frames.
     *
     * @param pics the animation frames
     */
    public final void runLoadingFrame(final Drawable[] pics) {
        // Cycles through the frames: with 8 frames and slideIndex 10 this shows frame 2, and
        // slideIndex then becomes 11.
        loadingImage.setImageDrawable(pics[slideIndex % pics.length]);
        slideIndex++;
    }

    /**
     * Initiates the first page of coupons.
     */
    public void loadFirstPage() {

        KeyboardUtils.hideKeyboard(requireActivity(), getView());

        if (detailScroll != null) {
            detailScroll.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        // Set before the search starts, so a scroll that reaches the bottom in the meantime does
        // not also request page 2.
        loadingMore = true;
        detailShown = false;
        pageNumber = 1;

        CupomDesconto cupom = new CupomDesconto((BusinessActivity) requireActivity());
        cupom.setDescontoPage(String.valueOf(pageNumber));
        // The true flag separates this first-page search from loadNextPage's search, which passes
        // false.
        new CouponSearchTask(requireActivity(), cupom, true, ((BusinessActivity) requireActivity())).execute(AppConstants.couponsUrl);
    }

    /**
     * Loads the next page of coupons.
     */
    public void loadNextPage() {
        // Incremented before the request, so the first call after loadFirstPage asks for page 2.
        pageNumber += 1;
        CupomDesconto cupom = new CupomDesconto((BusinessActivity) requireActivity());
        cupom.setDescontoPage(String.valueOf(pageNumber));
        loadingView.setVisibility(View.VISIBLE);
        final Drawable[] pics = new Drawable[8];
        final Handler handler = new Handler();
        final Runnable r = () -> runLoadingFrame(pics);
        Timer timer = new Timer();
        // Ticks every 300 ms on a timer thread, starting at once; each tick posts the frame change
        // to the handler, which runs it on the thread that created the handler, so the views are
        // only touched there.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Stops the animation at the first tick after loadingMore turns false; without
                // this check the timer would keep firing.
                if (!loadingMore) { cancel(); return; }
                handler.post(r);
            }
        }, 0, 300);

        new CouponSearchTask(requireActivity(), cupom, false, ((BusinessActivity) requireActivity())).execute(AppConstants.couponsUrl);
    }

    /**
     * Extracts the string id from the ad URL.
     */
    public static String extractAdId(String url) {
        String result = null;

        if (url != null) {
            String[] params = url.split("/");
            // Takes the fifth slash-separated piece, so "a/b/c/d/e/f" gives "e". Input with fewer
            // than five pieces throws, and onItemClick catches that case.
            result = params[4];
        }

        return result;
    }

    /**
     * Binds views ids used by this fragment.
     */
    public void bindViews() {
        defaultMsgDesc = (TextView) rootView.findViewById(R.id.tvDefaultMsnDesc);
        defaultMsgTitle = (TextView) rootView.findViewById(R.id.tvDefaultMsnDescTitle);
        logoDescImage = (ImageView) rootView.findViewById(R.id.imgLogoDesc);
        descriptionText = (TextView) rootView.findViewById(R.id.tvCupomDesc);
        couponRulesText = (TextView) rootView.findViewById(R.id.tvCupomRegras);
        getNearText = (TextView) rootView.findViewById(R.id.tvGetNearText);
        expiryText = (TextView) rootView.findViewById(R.id.tvExpira);
        couponDataText = (TextView) rootView.findViewById(R.id.tvCupomDados);
        getCouponImage = (ImageView) rootView.findViewById(R.id.imgPegarCupom);
        shareImage = (ImageView) rootView.findViewById(R.id.imgShare);
        couponList = (ListView) rootView.findViewById(R.id.listDesconto);
        detailScroll = (ScrollView) rootView.findViewById(R.id.svDescontoDetalhe);
        getCouponNearImage = (ImageView) rootView.findViewById(R.id.imgGetCouponNear);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.llDescontoDetalhe);
        simpleScroll = (ScrollView) rootView.findViewById(R.id.llDescontoSimples);
        LayoutInflater
                inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be attached as the list footer below.
        loadingView = inflater.inflate(R.layout.loading_layout, null, false);
        loadingImage = (ImageView) loadingView.findViewById(R.id.imgLoadingAnuncio);
        // Added as a non-selectable footer, so tapping the loading row never reaches onItemClick;
        // it stays hidden until loadNextPage shows it.
        couponList.addFooterView(loadingView, null, false);
        loadingView.setVisibility(View.GONE);
        // These handlers read the fields bound above, so bindViews must run before any of them can
        // fire.
        getCouponNearImage.setOnClickListener(this::onGetNearClicked);
        shareImage.setOnClickListener(this::shareCoupon);
        couponDataText.setOnClickListener(this::openAd);
        couponList.setOnItemClickListener(this);
        couponList.setOnScrollListener(this);
    }

    /**
     * Checks the location permission and starts tracking nearby coupons.
     *
     * @param v the clicked view.
     */
    private void onGetNearClicked(View v) {
        LocationPermissionHelper2.checkLocationPermission(this);
    }

    /**
     * Shares the coupon using {@link Intent#ACTION_SEND}
     * @param v the clicked view.
     */
    private void shareCoupon(View v) {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // shareUrl is set when a coupon's detail is opened, so this shares the most recently
        // opened coupon.
        i.putExtra(Intent.EXTRA_TEXT, AppConstants.shareUrl);
        startActivity(Intent.createChooser(i, "Compartilhar via"));
    }

    /**
     * Opens the ad with the coupon detail.
     *
     * @param v the clicked view.
     */
    private void openAd(View v) {

        // adId is null when the opened coupon has no ad or when its address could not be parsed.
        if (adId != null) {
            AppConstants.searchActive = false;
            ((BusinessActivity) requireActivity()).anuncioFragment.loadingView.setVisibility(View.GONE);
            ((BusinessActivity) requireActivity()).anuncioFragment.page = 1;
            ((BusinessActivity) requireActivity()).anuncioFragment.commentsLayout.removeAllViews();
            // The ad fragment's search flag, loading footer, page number and comments are reset
            // above before the ad entity is loaded from adId.
            new EntityLoadTask<Anuncio>((BusinessActivity) requireActivity(), Anuncio.class, 0).execute(adId);
        }
    }

    /**
     * Opens the coupon link in the browser.
     *
     * @param cupom The coupon instance.
     * @param v     the clicked view.
     */
    private void openCouponUrl(final CupomDesconto cupom, View v) {

        // The link is couponLinkBase followed by the coupon id.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.couponLinkBase + cupom.getId()));
        requireActivity().startActivity(i);
    }

    /**
     * Requests focus on the activity's search input.
     */
    private void focusSearch() {
        ((BusinessActivity) requireActivity()).searchEditText.requestFocus();
    }

    /**
     * Scrolls the coupon view to top.
     */
    private void scrollToTop() {
        detailScroll.scrollTo(0, 0);
    }

    /**
     * Binds the coupon details fields.
     */
    public void bindDetailViews() {
        // Called from onItemClick on each tap, before these fields are filled with the coupon's
        // data.
        photoImage = (ImageView) rootView.findViewById(R.id.imgPhotoDetalhe);
        groupImage = (ImageView) rootView.findViewById(R.id.imgGrupoDetalhe);
        titleText = (TextView) rootView.findViewById(R.id.tvTitleDetalhe);
        promoText = (TextView) rootView.findViewById(R.id.tvPromocaoDetalhe);
        rulesText = (TextView) rootView.findViewById(R.id.tvRulesDetalhe);
        distanceText = (TextView) rootView.findViewById(R.id.tvDistanciaDetalhe);
    }

    /**
     * Starts tracking nearby discount coupons from the first page.
     */
    public void startTracking() {
        ((BusinessActivity) requireActivity()).showProgressDialog("Rastreando cupons de desconto próximo a você...");
        ((BusinessActivity) requireActivity()).searchEditText.setText("");
        // Search mode is switched off and the search text cleared before the first page is
        // requested, and trackingNearby is set only after the request has started.
        AppConstants.searchActive = false;
        loadFirstPage();
        ((BusinessActivity) requireActivity()).trackingNearby = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container == null) {
            // Without a container no view is created, so bindViews is skipped and the view fields
            // stay null.
            return null;
        }

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.cupon_desconto, container, false);
        rootView = layout;
        bindViews();

        return (rootView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        detailShown = true;
        // The simple panel and the list are hidden together, so only the detail panel shows.
        simpleScroll.setVisibility(View.GONE);
        couponList.setVisibility(View.GONE);
        detailScroll.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((BusinessActivity) requireActivity()).mainLayout.getLayoutParams();
        // The main layout's margins are set to zero while the detail is shown.
        params.setMargins(0, 0, 0, 0);
        ((BusinessActivity) requireActivity()).mainLayout.setLayoutParams(params);

        bindDetailViews();

        // position indexes the activity's cupons list directly; the footer cannot be clicked, so
        // it never produces an index past the coupons.
        final CupomDesconto cupom = ((BusinessActivity) requireActivity()).cupons.get(position);

        if (StringUtils2.isNotNullOrBlank(cupom.getImage())) {
            photoImage.setVisibility(View.VISIBLE);
            Glide.with(requireContext())
                    .load(cupom.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .into(photoImage);
        } else {
            // INVISIBLE, unlike GONE, keeps the photo's space in the layout.
            photoImage.setVisibility(View.INVISIBLE);
        }

        titleText.setText(cupom.getAdTitle());
        promoText.setText(Html.fromHtml(cupom.getTitle()));
        distanceText.setText(cupom.getDistance());

        // A coupon in the same subgroup shows the subgroup icon, one in the same group only shows
        // the logo, and one in neither hides the icon.
        if (cupom.isSameGroup()) {
            groupImage.setVisibility(View.VISIBLE);
            if (cupom.isSameSubgroup()) {
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_search_subgroup);
                groupImage.setImageDrawable(drawable);
            } else {
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.logo_icon);
                groupImage.setImageDrawable(drawable);
            }
        } else {
            groupImage.setVisibility(View.GONE);
        }

        // A description of 25 or more characters is cut to its first 25 followed by "...", so a
        // 40-character one shows 25 plus the ellipsis, while shorter ones show whole.
        // descriptionText below still gets the full text.
        if (cupom.getDescription().length() >= 25) {
            rulesText.setText(Html.fromHtml(cupom.getDescription().substring(0, 25) + "..."));
        } else {
            rulesText.setText(Html.fromHtml(cupom.getDescription()));
        }

        AppConstants.shareUrl = AppConstants.adViewBase + cupom.getId();

        // An ad of "null" or empty means no ad. Otherwise adUrl is built from the extracted id and
        // adId from the full ad path, and any failure, such as extractAdId finding too few pieces,
        // falls back to the no-ad values.
        if (cupom.getAd().equals("null") || cupom.getAd().equals("")) {
            adUrl = "null";
            adId = null;
        } else {
            try {
                adUrl = AppConstants.adViewBase + extractAdId(cupom.getAd());
                adId = AppConstants.backendUrl + cupom.getAd() + "?format=json";
            } catch (Exception e) {
                adUrl = "null";
                adId = null;
            }
        }

        FrameLayout.LayoutParams paramsfl = (FrameLayout.LayoutParams) ((BusinessActivity) requireActivity()).mainLayout.getLayoutParams();
        paramsfl.setMargins(0, 0, 0, 0);
        ((BusinessActivity) requireActivity()).mainLayout.setLayoutParams(paramsfl);
        descriptionText.setText(Html.fromHtml(cupom.getDescription()));

        couponRulesText.setText(Html.fromHtml(cupom.getRules()));

        // The label is set first, then read back and extended, which gives "Expira em: " plus a
        // space and the date as dd/MM/yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        expiryText.setText("Expira em: ");
        expiryText.setText(expiryText.getText() + " " + sdf.format(cupom.getCloseDate()).toString());

        // The listener captures this coupon, replacing the listener set by any earlier tap.
        getCouponImage.setOnClickListener(v -> openCouponUrl(cupom, v));
        ((BusinessActivity) requireActivity()).searchEditText.post(this::focusSearch);
        // This scroll and the search focus above are both posted, so they run after the newly
        // shown detail panel is laid out and the detail opens at its top.
        detailScroll.post(this::scrollToTop);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper calls startTracking only for request code 1 with every permission granted.
        LocationPermissionHelper2.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (couponList != null && couponList.getAdapter() != null) {
            // The last child is the bottom-most visible row, which may be the loading footer.
            View lastVisibleChild = couponList.getChildAt(couponList.getChildCount() - 1);
            // Zero when that row's bottom edge lines up exactly with the list's visible bottom,
            // meaning the list is scrolled to its end; for example, a bottom of 800 with height
            // 800 and scrollY 0.
            int listPosition = lastVisibleChild.getBottom() - (couponList.getHeight() + couponList.getScrollY());

            // Pages only when the list has more than two rows, no load is running and the end has
            // been reached; loadingMore is set first so repeated scroll events do not start a
            // second request.
            if (couponList.getCount() > 2 && !loadingMore && listPosition == 0) {
                loadingMore = true;
                // Records the row just above the last visible one.
                lastScrollPosition = couponList.getLastVisiblePosition() - 1;
                loadNextPage();
            }
        }

    }
}
