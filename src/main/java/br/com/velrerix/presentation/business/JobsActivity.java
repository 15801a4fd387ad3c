/*
 * Shows a jobs screen with one résumé-list page, a search box, distance filters, a city picker and
 * a banner that sends the user's résumé through an API call. onCreate wires the views and reads a
 * starting GPS position, then builds the pager before the tabs, because setupTabs needs the
 * fragment and onTabChanged moves the pager. Distance labels and city dialogs update the shared
 * fields distance, cityName and distanceFilterOff, and searches end in
 * curriculoFragment.loadFirstPage with the search text, behind one shared progress dialog.
 * pendingAction, read in onResume, picks a one-time follow-up such as returning to HomeActivity or
 * showing an error toast, and the static AppConstants flags jobsFlowActive and refreshPending are
 * cleared here when a search or resume happens.
 */
package br.com.velrerix.presentation.business;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.activities.HomeActivity;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.Curriculo;
import br.com.velrerix.models.Message;
import br.com.velrerix.presentation.base.components.CustomViewPager;
import br.com.velrerix.presentation.utils.GPSTracker;
import br.com.velrerix.xmission.R;

import app.advertise.CurriculoAdapter;
import app.advertise.FragmentListPagerAdapter;
import app.advertise.LocationPermissionHelper;
import app.advertise.ResumeListFragment;

import analytics.AppConstants;
import app.async.MyAdsLoadTask;
import analytics.SessionManager;

import app.util3.AlertDialogHelper;
import app.util3.DimensionUtils;
import util.LocationUtils;
import app.util3.ToastHelper;

import permissions.dispatcher.PermissionRequest;

import api.ApiCallback;
import api.ApiClientFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own listener for clicks, tab changes and pager swipes. It also implements
 * ApiCallback.ActivityStateListener, so the ApiCallback used in sendCurriculum can ask
 * isActivityDestroyed before it reports back.
 */
public class JobsActivity extends AppCompatActivity
        implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener,
        ApiCallback.ActivityStateListener {

    /**
     * The tab host and the pager are kept in step both ways: onTabChanged moves the pager, and
     * onPageSelected moves the tab.
     */
    public TabHost tabHost;
    public CustomViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;


    /**
     * Search radius picked by the filter labels: 0.5, 1.0, 5.0 or 20.0 from tv500, tv1k, tv5k and
     * tv20k, and 0 once tvOutro is tapped. onCreate presets 20 when the city label starts empty.
     */
    public double distance;

    /**
     * Holds the dialog most recently opened by showProgress; dismissProgress and onDestroy close
     * it through this reference.
     */
    public ProgressDialog progressDialog;

    public boolean firstRun = true;
    /**
     * Mirrors tabHost.getCurrentTab() and is updated in onTabChanged; searches run only while it
     * is 0.
     */
    public int tabIndex = 0;

    /**
     * TabInfo records keyed by their own tag, so the single tab added in setupTabs is stored under
     * "Tab1".
     */
    public HashMap<String, TabInfo> tabInfos = new HashMap<>();

    public ResumeListFragment curriculoFragment;
    /**
     * The same list instance is handed to CurriculoAdapter in onCreate, so the adapter sees
     * whatever this list holds.
     */
    public ArrayList<Curriculo> curriculos;
    public CurriculoAdapter curriculoAdapter;
    /**
     * City typed in one of the city dialogs; null until a non-empty name is accepted. The distance
     * labels set it back to null when they go on to a search, and it pre-fills both city dialogs.
     */
    public String cityName = null;
    public TextView cityTextView;
    public TextView otherCityTextView;
    public TextView textView1k;
    public TextView textView5k;
    public TextView textViewOther;
    public TextView textView500;
    public TextView textView20k;
    /**
     * Read from the launching intent's "loged" extra, false when the extra is absent.
     */
    public boolean loged;

    public ImageView searchIcon;
    public EditText searchEditText;
    public LinearLayout currOpLayout;
    public LinearLayout distanceLayout;
    public RelativeLayout searchLayout;
    public ImageView bannerImage;


    public Toolbar toolbar;

    public LinearLayout mainLayout;
    /**
     * Kept so onDestroy can cancel a résumé submission that is still running.
     */
    public Call<Message> applyCall;
    /**
     * Stay 0.0 until a GPS fix is read, either in onCreate or at the start of searchJobs.
     */
    public double latitude;
    public double longitude;


    /**
     * When true, a distance tap or a city entry goes on even with an empty search box. searchJobs
     * resets it to false after every search.
     */
    public boolean distanceFilterOff = false;
    public boolean locationEnabled = false;
    public ImageView subBarImage;

    /**
     * -1 means nothing pending. onResume acts on 4, 5, 6 and 7 and sets it back to -1, so each
     * action runs once.
     */
    public int pendingAction = -1;
    /** The "publish your résumé" bar at the bottom, hidden while a résumé's detail shows. */
    public View bottomBar;
    /** The layout that holds the bottom bar. */
    public ViewGroup rootLayout;
    /**
     * Reset to 0 on every onResume.
     */
    public int resumeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs);

        // Marks the jobs flow as active in shared static state. It stays set until a search clears
        // it.
        AppConstants.jobsFlowActive = true;

        curriculos = new ArrayList<>();
        curriculoAdapter = new CurriculoAdapter(this, R.layout.curriculo_item, curriculos);

        this.searchIcon = (ImageView) findViewById(R.id.imgLupa);
        this.subBarImage = (ImageView) findViewById(R.id.imgSubBarra);

        this.searchEditText = (EditText) findViewById(R.id.etSearch);
        textView500 = (TextView) findViewById(R.id.tv500);
        textView1k = (TextView) findViewById(R.id.tv1k);
        textView5k = (TextView) findViewById(R.id.tv5k);
        textView20k = (TextView) findViewById(R.id.tv20k);

        textViewOther = (TextView) findViewById(R.id.tvOutro);
        cityTextView = (TextView) findViewById(R.id.tvCidade);

        // With no city shown at start, the 20 label becomes the active filter. It is coloured as
        // selected, made unclickable so tapping it again does nothing, and distance becomes 20.
        if (cityTextView == null || cityTextView.getText().toString().equals("")) {
            textView20k.setTextColor(getResources().getColor(R.color.selected));
            textView20k.setClickable(false);
            distance = Double.valueOf("20");
        }

        // Tapping the bottom banner opens the apply dialog. The banner's parent view is kept as
        // rootLayout.
        findViewById(R.id.banner_publique).setOnClickListener(v-> onBannerClick(v));
        bottomBar = findViewById(R.id.banner_publique);
        rootLayout = (ViewGroup) bottomBar.getParent();

        // The starting position is read only when location services are on and the tracker reports
        // a fix. Otherwise latitude and longitude keep 0.0.
        if(LocationUtils.isLocationEnabled(this)) {
            GPSTracker locationTracker = new GPSTracker(this);
            if (locationTracker.canGetLocation()) {
                latitude = locationTracker.latitude;
                longitude = locationTracker.longitude;
            }
        }

        otherCityTextView = (TextView) findViewById(R.id.tvOtherCid);
        this.mainLayout = (LinearLayout) findViewById(R.id.llMain);

        // The divider under the city label is shown only while the label has text.
        if (this.cityTextView.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
        }

        this.searchLayout = (RelativeLayout) findViewById(R.id.rlsearch);
        this.distanceLayout = (LinearLayout) findViewById(R.id.llDistancias);
        this.currOpLayout = (LinearLayout) findViewById(R.id.llCurrOp);
        // Each listener is attached only when the view exists in the inflated layout, so a layout
        // without one of these ids does not fail here.
        if (this.searchIcon != null) {
            this.searchIcon.setOnClickListener(this);
        }
        if (this.textView500 != null) {
            this.textView500.setOnClickListener(this);
        }
        if (this.textView1k != null) {
            this.textView1k.setOnClickListener(this);
        }
        if (this.textView5k != null) {
            this.textView5k.setOnClickListener(this);
        }
        if (this.textView20k != null) {
            this.textView20k.setOnClickListener(this);
        }
        if (this.textViewOther != null) {
            this.textViewOther.setOnClickListener(this);
        }
        if (this.otherCityTextView != null) {
            this.otherCityTextView.setOnClickListener(this);
        }

        // The banner image is stretched to its bounds and starts hidden.
        this.bannerImage = (ImageView) findViewById(R.id.imgBanner);
        this.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.bannerImage.setVisibility(View.GONE);

        loged = getIntent().getBooleanExtra("loged", false);

        // The keyboard's action key on the search box is handled by onSearchAction.
        this.searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // Restore the saved resume fragment before the pager creates a new one
        if (savedInstanceState != null && this.curriculoFragment == null) {
            this.curriculoFragment = (ResumeListFragment) getSupportFragmentManager()
                    .getFragment(savedInstanceState, "curriculo");
        }
        // Order matters here. setupViewPager must run first, because setupTabs calls
        // curriculoFragment.getClass() and onTabChanged uses viewPager, and both would fail on
        // null.
        setupViewPager();
        setupTabs(savedInstanceState);
        // Reselects the tab whose tag onSaveInstanceState stored under "tab".
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        setTitle(getString(R.string.jobs_title));

        // The Up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the soft keyboard only if some view already holds focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void onBannerClick(View view) {
        showApplyDialog();
    }

    /**
     * With no session user, shows the login dialog. onActivityResult reopens this method when that
     * login comes back with RESULT_OK under the same request code. With a user, shows a confirm
     * dialog: Cancel only dismisses it, and Continue dismisses it and then calls sendCurriculum.
     */
    public final void showApplyDialog() {

        if (SessionManager.getInstance().getUser() == null) {
            // 8392: request code for the login flow started from the banner
            AlertDialogHelper.createLoginDialog(this, 8392).show();
        } else {
            JobsActivity activity = this;
            AlertDialogHelper.createConfirmDialog(activity,
                    getString(R.string.label_attention),
                    getString(R.string.apply_curriculum_text_main),
                    (d, w) -> dismissDialog(d, w), getString(R.string.label_cancel),
                    (d, w) -> activity.dismissAndSend(d, w), getString(R.string.label_continue)).show();

        }

    }

    /**
     * An empty search box returns false, which leaves the editor action unconsumed for default
     * handling. Non-empty text starts the location permission request and returns true to consume
     * the action.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (this.searchEditText.getText().toString().equals("")) {
            return false;
        }
        LocationPermissionHelper.requestLocationPermission(this);
        return true;
    }

    /**
     * Scrolls the tab strip to its far left. onTabChanged posts it, so it runs after the current
     * layout pass.
     */
    private void scrollTabsLeft() {
        ((HorizontalScrollView) findViewById(R.id.hsvAbas)).fullScroll(View.FOCUS_LEFT);
    }

    private void scrollTabsRight() {
        ((HorizontalScrollView) findViewById(R.id.hsvAbas)).fullScroll(View.FOCUS_RIGHT);
    }

    private void scrollTabsUp() {
        ((HorizontalScrollView) findViewById(R.id.hsvAbas)).fullScroll(View.FOCUS_UP);
    }

    /**
     * Closes the keyboard using the search box's window token. The ads and discounts variants
     * below do exactly the same thing.
     */
    private void hideKeyboardForJobs() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
    }

    private void hideKeyboardForAds() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
    }

    private void hideKeyboardForDiscounts() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
    }

    /**
     * After the framework handling, the request code and grant results go to
     * LocationPermissionHelper, which decides what happens next.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back image behaves like the system back key.
            case R.id.imgVoltar:
                onBackPressed();
                return;
            // The search icon follows the same rule as the keyboard action: nothing happens with
            // an empty box, and otherwise location permission is requested.
            case R.id.imgLupa:
                if (this.searchEditText.getText().toString().equals("")) {
                    return;
                }
                LocationPermissionHelper.requestLocationPermission(this);
                return;
            case R.id.imgGetCouponNear:
                LocationPermissionHelper.requestLocationPermission(this);
                return;
            // Each distance label works the same way. It resets the other four labels to the link
            // colour and makes them clickable, then marks itself selected and unclickable, and
            // sets distance. With an empty search box and the filter not off, it stops after this
            // visual change. Otherwise it clears cityName and requests location permission.
            // Example: tapping tv1k with "cook" typed sets distance 1.0, sets cityName to null and
            // asks for permission.
            case R.id.tv500:
                this.textView1k.setTextColor(getResources().getColor(R.color.link));
                this.textView1k.setClickable(true);

                this.textView5k.setTextColor(getResources().getColor(R.color.link));
                this.textView5k.setClickable(true);

                this.textView20k.setTextColor(getResources().getColor(R.color.link));
                this.textView20k.setClickable(true);

                this.textViewOther.setTextColor(getResources().getColor(R.color.link));
                this.textViewOther.setClickable(true);

                this.textView500.setTextColor(getResources().getColor(R.color.selected));
                this.textView500.setClickable(false);
                this.distance = 0.5d;
                if (this.searchEditText.getText().toString().equals("") && !this.distanceFilterOff) {
                    return;
                }
                this.cityName = null;

                LocationPermissionHelper.requestLocationPermission(this);
                return;
            case R.id.tv1k:
                this.textView500.setTextColor(getResources().getColor(R.color.link));
                this.textView500.setClickable(true);

                this.textView5k.setTextColor(getResources().getColor(R.color.link));
                this.textView5k.setClickable(true);

                this.textView20k.setTextColor(getResources().getColor(R.color.link));
                this.textView20k.setClickable(true);

                this.textViewOther.setTextColor(getResources().getColor(R.color.link));
                this.textViewOther.setClickable(true);

                this.textView1k.setTextColor(getResources().getColor(R.color.selected));
                this.textView1k.setClickable(false);
                this.distance = 1.0d;
                if (this.searchEditText.getText().toString().equals("") && !this.distanceFilterOff) {
                    return;
                }
                this.cityName = null;

                LocationPermissionHelper.requestLocationPermission(this);
                return;
            case R.id.tv5k:
                this.textView1k.setTextColor(getResources().getColor(R.color.link));
                this.textView1k.setClickable(true);

                this.textView500.setTextColor(getResources().getColor(R.color.link));
                this.textView500.setClickable(true);

                this.textView20k.setTextColor(getResources().getColor(R.color.link));
                this.textView20k.setClickable(true);

                this.textViewOther.setTextColor(getResources().getColor(R.color.link));
                this.textViewOther.setClickable(true);

                this.textView5k.setTextColor(getResources().getColor(R.color.selected));
                this.textView5k.setClickable(false);
                this.distance = 5.0d;
                // Unlike the other labels, tv5k clears cityName before the empty-text check. So a
                // tap with an empty search box still drops a typed city.
                this.cityName = null;
                if (this.searchEditText.getText().toString().equals("") && !this.distanceFilterOff) {
                    return;
                }
                this.cityName = null;

                LocationPermissionHelper.requestLocationPermission(this);
                return;


            case R.id.tv20k:
                this.textView1k.setTextColor(getResources().getColor(R.color.link));
                this.textView1k.setClickable(true);

                this.textView5k.setTextColor(getResources().getColor(R.color.link));
                this.textView5k.setClickable(true);

                this.textView500.setTextColor(getResources().getColor(R.color.link));
                this.textView500.setClickable(true);

                this.textViewOther.setTextColor(getResources().getColor(R.color.link));
                this.textViewOther.setClickable(true);

                this.textView20k.setTextColor(getResources().getColor(R.color.selected));
                this.textView20k.setClickable(false);
                this.distance = 20.0d;
                if (this.searchEditText.getText().toString().equals("") && !this.distanceFilterOff) {
                    return;
                }
                this.cityName = null;

                LocationPermissionHelper.requestLocationPermission(this);
                return;
            // Opens the other_location dialog pre-filled with cityName; a null name shows an empty
            // field. The dialog cannot be cancelled by back or an outside touch, so only OK, which
            // goes to searchWithOtherCity, or Cancel closes it.
            case R.id.tvOtherCid:
                LayoutInflater inflater = LayoutInflater.from(this);
                View view1 = inflater.inflate(R.layout.other_location, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setView(view1);
                EditText userInput = (EditText) view1.findViewById(R.id.edtOtherCity);
                userInput.setText(this.cityName);
                JobsActivity activity = this;
                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.label_ok),
                        (dialog, id) -> activity.searchWithOtherCity(userInput, dialog, id)).setNegativeButton(getString(R.string.label_cancel),
                        (dialog, id) -> cancelDialog(dialog, id));
                alertDialogBuilder.create().show();
                return;

            // distance becomes 0 before the dialog opens, so it stays 0 even if the user cancels.
            // OK goes to applyOtherCity.
            case R.id.tvOutro:
                this.distance = 0.0d;

                LayoutInflater inflater2 = LayoutInflater.from(this);
                View view2 = inflater2.inflate(R.layout.other_location, null);
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
                alertDialogBuilder2.setView(view2);
                EditText userInput2 = (EditText) view2.findViewById(R.id.edtOtherCity);
                userInput2.setText(this.cityName);
                JobsActivity activity2 = this;
                alertDialogBuilder2.setCancelable(false).setPositiveButton(getString(R.string.label_ok),
                        (dialog, id) -> activity2.applyOtherCity(userInput2, dialog, id)).setNegativeButton(getString(R.string.label_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                alertDialogBuilder2.create().show();

                return;

            default:
                return;
        }
    }

    /**
     * Shared negative-button handler that cancels the dialog it is given.
     */
    public static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * For a non-empty entry, shows the divider and puts the name with a trailing space on the city
     * label. It stores the name in cityName and makes the four distance labels clickable in the
     * link colour, leaving none selected. With search text on tab 0, it searches at once, without
     * the location permission step. Example: entering "Lisbon" while "nurse" is typed gives the
     * label "Lisbon ", sets cityName to "Lisbon" and calls loadFirstPage("nurse"). An empty entry
     * only hides the divider and keeps the old cityName.
     */
    private void searchWithOtherCity(EditText userInput, DialogInterface dialog, int id) {
        if (!userInput.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
            this.cityTextView.setText(userInput.getText() + " ");
            this.cityName = userInput.getText().toString();

            this.textView1k.setTextColor(getResources().getColor(R.color.link));
            this.textView1k.setClickable(true);

            this.textView5k.setTextColor(getResources().getColor(R.color.link));
            this.textView5k.setClickable(true);

            this.textView20k.setTextColor(getResources().getColor(R.color.link));
            this.textView20k.setClickable(true);

            this.textView500.setTextColor(getResources().getColor(R.color.link));
            this.textView500.setClickable(true);

            if (this.searchEditText.getText().toString().equals("")) {
                return;
            }
            // Searches right away on the résumé tab, the only one (index 0).
            if (getTabIndex() == 0) {
                showProgress(getString(R.string.jobs_searching));
                AppConstants.jobsFlowActive = false;
                this.curriculoFragment.loadFirstPage(this.searchEditText.getText().toString());
                return;
            }
            return;
        }
        findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
    }


    /**
     * Updates the label, divider, cityName and distance labels the same way as
     * searchWithOtherCity, but starts no search. When the search box has text or the filter is
     * off, it only clears jobsFlowActive on tab 0 or 1. An empty entry hides the divider.
     */
    private void applyOtherCity(EditText userInput, DialogInterface dialog, int id) {
        if (!userInput.getText().toString().equals("")) {
            this.cityTextView.setText(userInput.getText() + " ");
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
            this.cityName = userInput.getText().toString();

            this.textView1k.setTextColor(getResources().getColor(R.color.link));
            this.textView1k.setClickable(true);

            this.textView5k.setTextColor(getResources().getColor(R.color.link));
            this.textView5k.setClickable(true);

            this.textView20k.setTextColor(getResources().getColor(R.color.link));
            this.textView20k.setClickable(true);

            this.textView500.setTextColor(getResources().getColor(R.color.link));
            this.textView500.setClickable(true);


            if (this.searchEditText.getText().toString().equals("") && !this.distanceFilterOff) {
                return;
            }

            if (getTabIndex() == 0) {
                AppConstants.jobsFlowActive = false;

            } else if (getTabIndex() == 1) {
                AppConstants.jobsFlowActive = false;

            }
            return;
        }
        findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
    }

    /**
     * Rationale dialog for a PermissionsDispatcher request. No cancels the request and Yes
     * proceeds with it; each handler dismisses the dialog first.
     */
    public void showLocationRationale(PermissionRequest request) {
        AlertDialogHelper.createConfirmDialog(this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_location_rationale),
                (d, w) -> onRationaleCancelled(request, d, w), getString(R.string.label_no),
                (d, w) -> onRationaleAccepted(request, d, w), getString(R.string.label_yes)).show();
    }
    public static void onRationaleCancelled(PermissionRequest request, DialogInterface dialog, int which) {
        dialog.dismiss();
        request.cancel();
    }

    public static void onRationaleAccepted(PermissionRequest request, DialogInterface dialog, int which) {
        dialog.dismiss();
        request.proceed();
    }


    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Positive handler of the apply dialog. It closes the dialog before sendCurriculum opens the
     * progress dialog.
     */
    private void dismissAndSend(DialogInterface dialog, int id) {
        dialog.dismiss();
        sendCurriculum();
    }

    @Override
    public void onResume() {
        // Every return to the foreground zeroes the counter, whatever pendingAction holds.
        this.resumeCount = 0;
        // Action 5 clears the jobs flag and finishes this activity. It then starts HomeActivity
        // with the extra "first" set to false.
        if (this.pendingAction == 5) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("first", false);
            this.pendingAction = -1;
            Intent newHome = new Intent(this, HomeActivity.class);
            AppConstants.jobsFlowActive = false;
            newHome.putExtras(bundle);
            finish();
            startActivity(newHome);
            super.onResume();
            return;
        } else if (this.pendingAction == 4) {
            this.pendingAction = -1;
            ToastHelper.showToastRes(this, R.string.jobs_msg_comment_error);
            super.onResume();
            return;
        } else if (this.pendingAction == 6) {
            this.pendingAction = -1;
            ToastHelper.showToastRes(this, R.string.jobs_msg_retrieve_error);
            super.onResume();
            return;
        } else if (this.pendingAction == 7) {
            this.pendingAction = -1;
            new MyAdsLoadTask(this).execute(AppConstants.myAdsUrl);
            super.onResume();
        }
        AppConstants.refreshPending = false;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "tab" and "curriculo" written here are the ones onCreate reads back.
        outState.putString("tab", this.tabHost.getCurrentTabTag());
        Fragment fragment = this.curriculoFragment;
        // The fragment is stored only while attached, because FragmentManager.putFragment accepts
        // only a fragment that the manager currently holds.
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "curriculo", this.curriculoFragment);
        }
    }

    /**
     * Reuses the fragment restored in onCreate or creates a new ResumeListFragment. Either way it
     * becomes the one page of a FragmentListPagerAdapter, and the activity listens to page
     * changes.
     */
    public final void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (this.curriculoFragment != null) {
            fragments.add(this.curriculoFragment);
        } else {
            this.curriculoFragment = (ResumeListFragment) Fragment.instantiate(this, ResumeListFragment.class.getName());
            fragments.add(this.curriculoFragment);
        }

        pagerAdapter = new FragmentListPagerAdapter(super.getSupportFragmentManager(), fragments);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Adds a single tab with spec tag "tab_curr", and its TabInfo is stored under the different
     * tag "Tab1". Calling onTabChanged("Tab1") by hand matches neither special branch, so it
     * applies the résumé styling once.
     */
    public final void setupTabs(Bundle savedInstanceState) {
        this.tabHost = (TabHost) findViewById(R.id.TabHost01);
        this.tabHost.setup();

        TabHost.TabSpec tabSpec = this.tabHost.newTabSpec("tab_curr").setIndicator("CURR\u00cdCULO");
        TabInfo tabInfo = new TabInfo("Tab1", curriculoFragment.getClass(), savedInstanceState);
        addTab(this, this.tabHost, tabSpec, tabInfo);
        this.tabInfos.put(TabInfo.getTag(tabInfo), tabInfo);

        onTabChanged("Tab1");


        // The listener is registered last, so adding the tab above does not reach onTabChanged;
        // the explicit call handles the initial state.
        this.tabHost.setOnTabChangedListener(this);
    }

    /**
     * Every tab gets an empty, zero-size content view from TabViewFactory; the visible pages come
     * from the ViewPager instead.
     */
    public final void addTab(JobsActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec, TabInfo tabInfo) {
        tabSpec.setContent(activity.new TabViewFactory(activity));
        tabHost.addTab(tabSpec);
    }

    public int getTabIndex() {
        return this.tabIndex;
    }

    @Override
    public void onTabChanged(String tag) {
        // Moves the pager to the selected tab, records its index and clears the search box on
        // every tab switch.
        viewPager.setCurrentItem(this.tabHost.getCurrentTab());
        this.tabIndex = this.tabHost.getCurrentTab();
        this.searchEditText.setText("");
        // The "tab_anun" and "tab_desc" branches set their colours and a 50 dp bottom margin. The
        // common block after them runs for every tag, though, so the résumé colours and visibility
        // win and only the margin and the posted scroll remain from a branch.
        if (tag.equals("tab_anun")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mainLayout.getLayoutParams();
            params.setMargins(0, 0, 0, DimensionUtils.dpToPx(this, 50));
            this.mainLayout.setLayoutParams(params);
            this.searchEditText.setBackgroundResource(R.color.bg_nav_drawer_header);
            this.subBarImage.setBackgroundResource(R.color.bg_nav_drawer_header);
            this.searchLayout.setBackgroundResource(R.color.bg_nav_drawer_header);
            this.currOpLayout.setVisibility(View.GONE);
            this.distanceLayout.setVisibility(View.VISIBLE);
            this.searchIcon.setBackgroundResource(R.color.bg_nav_drawer_header);

            JobsActivity activity = this;
            findViewById(R.id.hsvAbas).post(() -> activity.scrollTabsLeft());
            this.searchEditText.postDelayed(() -> activity.hideKeyboardForAds(), 0);
        } else if (tag.equals("tab_desc")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mainLayout.getLayoutParams();
            params.setMargins(0, 0, 0, DimensionUtils.dpToPx(this, 50));
            this.mainLayout.setLayoutParams(params);
            this.searchEditText.setBackgroundResource(R.color.box_desconto);
            this.subBarImage.setBackgroundResource(R.color.sub_barra_desc);
            this.searchLayout.setBackgroundResource(R.color.search_desconto);
            this.currOpLayout.setVisibility(View.GONE);
            this.distanceLayout.setVisibility(View.VISIBLE);
            this.searchIcon.setBackgroundResource(R.color.box_desconto);

            JobsActivity activity = this;
            findViewById(R.id.hsvAbas).post(() -> activity.scrollTabsUp());
            this.searchEditText.postDelayed(() -> activity.hideKeyboardForDiscounts(), 0);
        }

        // Résumé styling: the job colours, the résumé options shown and the distance row hidden.
        // The tab strip is scrolled right and the keyboard is closed, both posted to run after the
        // current message.
        this.searchEditText.setBackgroundResource(R.color.box_curriculo);
        this.subBarImage.setBackgroundResource(R.color.box_curriculo);
        this.searchLayout.setBackgroundResource(R.color.search_jobs);
        this.currOpLayout.setVisibility(View.VISIBLE);
        this.distanceLayout.setVisibility(View.GONE);
        this.searchIcon.setBackgroundResource(R.color.box_curriculo);

        JobsActivity activity = this;
        findViewById(R.id.hsvAbas).post(() -> activity.scrollTabsRight());
        this.searchEditText.postDelayed(() -> activity.hideKeyboardForJobs(), 0);

    }

    @Override
    public void onDestroy() {
        // Closes a progress dialog that is still showing and cancels an unfinished submission, so
        // neither reports back to a destroyed activity.
        super.onDestroy();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        CallCanceller.cancelCalls(this.applyCall);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab in step with swipes. TabHost calls onTabChanged only when the index
        // actually changes.
        this.tabHost.setCurrentTab(position);
    }

    /**
     * These three entry points all run the same search and drop its boolean result.
     */
    public void searchOnFilterChange() {
        searchJobs();

    }

    public void searchOnDistanceChange() {
        searchJobs();
    }

    public void searchOnLocationChange() {
        searchJobs();
    }


    /**
     * Shows progress, builds the call through ApiClientFactory and keeps it in applyCall for
     * cancellation. It wraps the listener in ApiCallback together with this activity as its state
     * listener. Success needs both an HTTP 2xx response and a body whose isSuccess() is true; any
     * other response, or a network failure, shows the error toast. Progress is dismissed on every
     * outcome.
     */
    public final void sendCurriculum() {
        showProgress(getString(R.string.apply_curriculum_text_sending));

        applyCall = ApiClientFactory.create(VelreRixApi.class).applyCurriculum();
        applyCall.enqueue(new ApiCallback<Message>(new ApiCallback.Listener<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                dismissProgress();
                if (!response.isSuccessful() || !response.body().isSuccess()) {
                    ToastHelper.showToast(JobsActivity.this, getString(R.string.apply_curriculum_text_email_sent_error));
                } else {
                    ToastHelper.showToast(JobsActivity.this, getString(R.string.apply_curriculum_text_email_sent_successfully));
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable e) {
                dismissProgress();
                ToastHelper.showToast(JobsActivity.this, getString(R.string.apply_curriculum_text_email_sent_error));
            }
        }, this));
    }

    public final boolean searchJobs() {
        // Refreshes the position before searching. The boxed values are copied over only when both
        // are non-null, so a missing fix keeps the last coordinates.
        if(LocationUtils.isLocationEnabled(this)) {
            GPSTracker locationTracker = new GPSTracker(this);
            if(locationTracker.canGetLocation()){
                Double lat = locationTracker.latitude;
                Double lon = locationTracker.longitude;
                if(lat != null && lon != null) {
                    latitude = lat;
                    longitude = lon;
                }
            }
        }
        // Every search resets the filter override and the shared refresh flag, even on a tab where
        // no search runs.
        this.distanceFilterOff = false;
        AppConstants.refreshPending = false;
        // Only tab 0 searches: it shows progress and hands the search text to the fragment's first
        // page, then returns true. Other tabs return false without any dialog.
        if (getTabIndex() == 0) {
            showProgress(getString(R.string.jobs_searching));

            AppConstants.jobsFlowActive = false;
            this.curriculoFragment.loadFirstPage(this.searchEditText.getText().toString());
            return true;
        }
        return false;
    }


    public void showProgress(String msg) {
        // Indeterminate and not cancelable by the user, so only dismissProgress or onDestroy
        // closes it.
        this.progressDialog = ProgressDialog.show(this, null, msg, true, false);
    }

    public void dismissProgress() {
        if (this.progressDialog != null) {
            // Once the activity is destroyed the dismiss is skipped, because the dialog's window
            // belongs to a finished activity.
            if (!isDestroyed()) {
                this.progressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean isActivityDestroyed() {
        // The answer ApiCallback uses to decide whether this activity can still receive results.
        return isDestroyed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the login started in showApplyDialog reopens the apply
        // dialog.
        if (requestCode == 8392 && resultCode == RESULT_OK) {
            showApplyDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's Up arrow behaves as back; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Tag, fragment class and saved-state bundle for one tab. setupTabs stores these records in
     * tabInfos under their tag.
     */
    public class TabInfo {
        public Bundle args;
        public Class<?> clazz;
        public String tag;


        public TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }

        /**
         * Static accessor for a record's tag, used when filling tabInfos.
         */
        public static String getTag(TabInfo tabInfo) {
            return tabInfo.tag;
        }
    }

    /**
     * Supplies each tab with an empty view of zero minimum size, because the tab host only
     * switches tabs and the ViewPager shows the content.
     */
    public class TabViewFactory implements TabHost.TabContentFactory {
        public final Context mContext;

        public TabViewFactory(Context ctx) {
            this.mContext = ctx;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(this.mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }
}
