/*
 * Runs a two-tab business screen (ads on tab 0, discount coupons on tab 1) that searches by typed
 * text, a radius picked from distance chips, or a typed city. A TabHost with blank tab contents
 * sits above a ViewPager holding the two fragments, and onTabChanged and onPageSelected keep the
 * two on the same index. The search text, radius, city and GPS position are kept in fields and
 * read back through the overridden getters. Searches start through
 * SearchHelper.searchWithPermissionCheck or performSearch, which asks the selected tab's fragment
 * to reload. Results of other screens are stored in pendingAction by onActivityResult and handled
 * in the next onResume.
 */
package br.com.velrerix.presentation.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.activities.HomeActivity;
import br.com.velrerix.models.AdSearch;
import br.com.velrerix.models.Anuncio;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.presentation.base.components.CustomViewPager;
import br.com.velrerix.presentation.utils.GPSTracker;
import br.com.velrerix.xmission.R;

import analytics.AppConstants;
import app.async.MyAdsLoadTask;
import analytics.SessionManager;

import app.advertise.AnuncioAdapter;
import app.advertise.AnuncioFragment;
import app.advertise.CouponAdapter;
import app.advertise.CouponDetailFragment;
import app.advertise.FragmentListPagerAdapter;
import app.advertise.SearchHelper;

import app.util3.AlertDialogHelper;
import app.util3.LocationPermissionHelper;
import app.util3.ToastHelper;

import permission.PermissionCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class BusinessActivity extends AppCompatActivity implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener,
        AdSearch, SearchHelper.Host {

    /**
     * Request code given to the login dialog; onActivityResult opens AdvertiseActivity when a
     * result with this code comes back RESULT_OK.
     */
    private static final int RC_AUTHENTICATE_USER = 2839;

    /**
     * View fields are bound once in onCreate with findViewById, so they are null before onCreate
     * has run.
     */
    public RelativeLayout searchLayout;
    public LinearLayout distanceLayout;
    public LinearLayout currentOptionsLayout;
    /**
     * Copied in onCreate from the "loged" intent extra, false when the extra is absent.
     */
    public boolean loggedIn;
    /**
     * Keyed by the TabInfo tags "Tab1" and "Tab2" that setupTabs stores, not by the TabHost tags
     * "tab_anun" and "tab_desc".
     */
    public HashMap<String, TabInfo> tabInfos = new HashMap<>();
    public ImageView searchIcon;
    public ImageView subBarImage;
    public TextView distance500mText;
    public TextView distance1kText;
    public TextView distance5kText;
    public TextView distance20kText;
    public TextView otherDistanceText;
    public TextView cityText;
    public TextView otherCityText;
    /**
     * Cached index of the current tab, written in onTabChanged from tabHost.getCurrentTab(); 0 is
     * ads, 1 is coupons, matching the fragment order in setupViewPager.
     */
    public int selectedTab = 0;
    public EditText searchEditText;
    /**
     * Lists behind the two adapters, created empty in onCreate.
     */
    public ArrayList<Anuncio> anuncios;
    public ArrayList<CupomDesconto> cupons;
    public AnuncioAdapter anuncioAdapter;
    public CouponAdapter descontoAdapter;
    /**
     * The same instances the pager shows at pages 0 and 1; they come from the saved state in
     * onCreate or are created by setupViewPager, and setupTabs, onResume and onTabChanged read
     * them without null checks.
     */
    public AnuncioFragment anuncioFragment;
    public CouponDetailFragment descontoFragment;
    /**
     * Radius in km: 0.5, 1.0, 5.0 or 20.0 from the chips, 20 by default when the city text starts
     * empty, and 0.0 once the "other" chip is tapped.
     */
    public double selectedDistanceKm;
    public LinearLayout mainLayout;
    public FragmentListPagerAdapter pagerAdapter;
    public TabHost tabHost;
    public CustomViewPager viewPager;
    /**
     * Stay 0.0 until a GPS fix is read in onCreate or performSearch; neither place asks for the
     * permission, they only check it.
     */
    public double latitude;
    public double longitude;
    public ProgressDialog progressDialog;
    public View anuncieButton;
    /**
     * Read in onTabChanged to choose which fragment views are shown when coming back to a tab.
     */
    public boolean anuncioLoaded = false;
    public boolean descontoLoaded = false;
    /**
     * Lets the distance chips and onCidadeOutros search while the search box is empty;
     * performSearch clears it.
     */
    public boolean forceSearch = false;
    public boolean pendingRefresh = false;
    /**
     * -1 means nothing pending; onResume handles 4, 5, 6 and 7 and resets it to -1 before acting.
     * onActivityResult sets 7 after a plan purchase.
     */
    public int pendingAction = -1;
    /**
     * Null means no city filter; each distance chip that starts a search resets it to null, and
     * both city dialogs set it from their input.
     */
    public String selectedCity = null;
    public boolean autoSearchEnabled = true;
    /** Whether the search runs on the device's position ("coupons near me"). */
    public boolean trackingNearby = false;
    /** Set while a record loaded by itself (not by a search) is being opened in its tab. */
    public boolean openingAnuncio = false;
    public boolean openingCupom = false;
    /** The tab of the record last opened by itself: 0 ads, 1 coupons. */
    public int selectedType = 0;

    /**
     * Without a session the login dialog opens instead; its RESULT_OK arrives in onActivityResult,
     * which opens AdvertiseActivity.
     */
    private void onToolbarClick(View v) {
        if (SessionManager.getInstance().getSessionItem() == null) {
            AlertDialogHelper.createLoginDialog(this, RC_AUTHENTICATE_USER).show();
            return;
        }
        AdvertiseActivity.start(this);
    }

    /**
     * An empty box returns false and starts nothing; any other text starts a search whatever
     * actionId or event is, and returns true.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (searchEditText.getText().toString().equals("")) {
            return false;
        }
        SearchHelper.searchWithPermissionCheck(this);
        return true;
    }

    /**
     * Same session check as onToolbarClick, bound to the advertise button.
     */
    private void onAnuncieClick(View v) {
        if (SessionManager.getInstance().getSessionItem() == null) {
            AlertDialogHelper.createLoginDialog(this, RC_AUTHENTICATE_USER).show();
            return;
        }
        AdvertiseActivity.start(this);
    }

    /**
     * OK handler of the dialog opened from the "other" distance chip. A non-empty city is shown
     * with a trailing space, stored in selectedCity, and all four distance chips become clickable
     * links again, so none looks selected while selectedDistanceKm stays at the 0.0 set when the
     * chip was tapped. It reloads the fragment directly, without refreshing GPS, showing a
     * progress dialog or clearing forceSearch as performSearch does. An empty city only hides the
     * city line and leaves selectedCity as it was.
     */
    private void onCidadeOutros(EditText cityEdit, DialogInterface dialog, int which) {
        //Caso tenha digitado a cidade
        if (!cityEdit.getText().toString().equals("")) {
            cityText.setText(cityEdit.getText() + " ");
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);

            selectedCity = cityEdit.getText().toString();

            distance1kText.setTextColor(getResources().getColor(R.color.link));
            distance1kText.setClickable(true);
            distance5kText.setTextColor(getResources().getColor(R.color.link));
            distance5kText.setClickable(true);
            distance20kText.setTextColor(getResources().getColor(R.color.link));
            distance20kText.setClickable(true);
            distance500mText.setTextColor(getResources().getColor(R.color.link));
            distance500mText.setClickable(true);

            //Caso tenha digitado algo para a busca
            if ((!searchEditText.getText().toString().equals("")) || (forceSearch)) {
                if (getSelectedTabIndex() == 0) {
                    AppConstants.isFirstLoad = false;
                    anuncioFragment.reloadAds();
                    return;
                }
                if (getSelectedTabIndex() == 1) {
                    AppConstants.isFirstLoad = false;
                    descontoFragment.loadFirstPage();
                    return;
                }
            }
        } else {//Caso não tenha digitado a cidade
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        }
    }

    /**
     * Same city handling as onCidadeOutros; with a search text it searches the current tab in
     * that city.
     */
    private void onOtherCityConfirmed(EditText cityEdit, DialogInterface dialog, int which) {
        if (!cityEdit.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
            cityText.setText(cityEdit.getText() + " ");
            selectedCity = cityEdit.getText().toString();

            distance1kText.setTextColor(getResources().getColor(R.color.link));
            distance1kText.setClickable(true);
            distance5kText.setTextColor(getResources().getColor(R.color.link));
            distance5kText.setClickable(true);
            distance20kText.setTextColor(getResources().getColor(R.color.link));
            distance20kText.setClickable(true);
            distance500mText.setTextColor(getResources().getColor(R.color.link));
            distance500mText.setClickable(true);

            // Only a non-empty search text triggers a search here; forceSearch alone does not.
            // performSearch refreshes the GPS position, shows the progress dialog and clears
            // forceSearch. The distance chips are reset to links but selectedDistanceKm keeps its
            // previous value, because this dialog never touches it.
            if (!searchEditText.getText().toString().equals("")) {
                AppConstants.isFirstLoad = false;
                performSearch();
                return;
            }
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the cached selectedTab rather than querying tabHost, so it is only current after
     * onTabChanged has run.
     */
    public int getSelectedTabIndex() {
        return selectedTab;
    }

    /**
     * These getters return the current search state (text, radius, city and position) for the
     * AdSearch and SearchHelper.Host interfaces this class implements; a null city means no city
     * filter and 0.0 coordinates mean no fix was read.
     */
    @Override
    public String getSearchText() {
        return searchEditText.getText().toString();
    }

    @Override
    public double getSearchRadiusKm() {
        return selectedDistanceKm;
    }

    @Override
    public String getSearchCity() {
        return selectedCity;
    }

    @Override
    public double getSearchLatitude() {
        return latitude;
    }

    @Override
    public double getSearchLongitude() {
        return longitude;
    }

    /**
     * Order matters: fragments are restored before setupViewPager so the pager reuses them, and
     * setupViewPager runs before setupTabs because setupTabs calls getClass() on both fragment
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bussiness);

        // Global flag set true on each creation; every search path here sets it false before
        // reloading a fragment.
        AppConstants.isFirstLoad = true;

        anuncios = new ArrayList<Anuncio>();
        anuncioAdapter = new AnuncioAdapter(this, R.layout.anuncio_item, anuncios);
        cupons = new ArrayList<CupomDesconto>();
        descontoAdapter = new CouponAdapter(this, R.layout.desconto_item, cupons);

        searchIcon = (ImageView) findViewById(R.id.imgLupa);
        subBarImage = (ImageView) findViewById(R.id.imgSubBarra);
        searchEditText = (EditText) findViewById(R.id.etSearch);
        //Setando os textView
        distance500mText = (TextView) findViewById(R.id.tv500);
        distance1kText = (TextView) findViewById(R.id.tv1k);
        distance5kText = (TextView) findViewById(R.id.tv5k);
        distance20kText = (TextView) findViewById(R.id.tv20k);
        otherDistanceText = (TextView) findViewById(R.id.tvOutro);

        //Setando a cidade do textView
        cityText = (TextView) findViewById(R.id.tvCidade);
        anuncieButton = findViewById(R.id.ctAnuncie);

        //Se o cityText estiver vazio usara a distancia 20km
        if (cityText == null || cityText.getText().toString().equals("")) {
            distance20kText.setTextColor(this.getResources().getColor(R.color.selected));
            distance20kText.setClickable(false);
            selectedDistanceKm = Double.valueOf("20");
        }
        // One position read at startup when permission is already granted; performSearch reads it
        // again before each search.
        if (LocationPermissionHelper.hasLocationPermission(this)) {
            GPSTracker gpsTracker = new GPSTracker(this);
            if (gpsTracker.canGetLocation()) {
                latitude = gpsTracker.latitude;
                longitude = gpsTracker.longitude;
            }
        }
        anuncieButton.setOnClickListener(v -> onAnuncieClick(v));
        otherCityText = (TextView) findViewById(R.id.tvOtherCid);
        mainLayout = (LinearLayout) findViewById(R.id.llMain);

        // The underline under the city is shown only when the city text has content.
        if (cityText.getText().toString().equals("")) {
            findViewById(R.id.ivCidadeLine).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ivCidadeLine).setVisibility(View.VISIBLE);
        }
        searchLayout = (RelativeLayout) findViewById(R.id.rlsearch);
        distanceLayout = (LinearLayout) findViewById(R.id.llDistancias);
        currentOptionsLayout = (LinearLayout) findViewById(R.id.llCurrOp);

        searchIcon.setOnClickListener(this);

        distance500mText.setOnClickListener(this);
        distance1kText.setOnClickListener(this);
        distance5kText.setOnClickListener(this);
        distance20kText.setOnClickListener(this);
        otherDistanceText.setOnClickListener(this);
        otherCityText.setOnClickListener(this);

        loggedIn = getIntent().getBooleanExtra("loged", false);

        searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        // Fragments that putFragment saved in onSaveInstanceState under "anuncio" and "desconto"
        // come back here.
        if (savedInstanceState != null) {
            if (anuncioFragment == null) {
                anuncioFragment = (AnuncioFragment) getSupportFragmentManager().getFragment(savedInstanceState, "anuncio");
            }

            if (descontoFragment == null) {
                descontoFragment = (CouponDetailFragment) getSupportFragmentManager().getFragment(savedInstanceState, "desconto");
            }
        }

        setupViewPager();

        setupTabs(savedInstanceState);

        // Restores the tab tag saved under "tab"; the listener is already registered by setupTabs,
        // so a change of tab runs onTabChanged and moves the pager and selectedTab with it.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }

        // Child indexes 0 and 1 are the two tab indicators setupTabs adds, in the order ads, then
        // coupons; a tab host that keeps no indicator views has nothing to style.
        TabWidget tabWidget = tabHost.getTabWidget();
        if (tabWidget.getTabCount() == 2) {
            tabWidget.getChildAt(0).setBackgroundResource(R.drawable.tab_indicator_anuncio);
            tabWidget.getChildAt(1).setBackgroundResource(R.drawable.tab_indicator_desconto);
        }

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.business_title));

        mToolbar.setOnClickListener(v -> onToolbarClick(v));

        // The action bar is non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the soft keyboard if a view already holds focus when creation ends.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The dialog is dismissed and dropped only while showing, so a window is not left attached to
     * a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow behaves like the back button instead of opening a parent screen.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A swipe moves the tab; onTabChanged then calls setCurrentItem with the page already shown,
     * which ends the back-and-forth between the two listeners.
     */
    @Override
    public void onPageSelected(int position) {
        tabHost.setCurrentTab(position);
    }

    /**
     * Grant results are passed on to SearchHelper, which decides whether the search goes on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SearchHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Each pending code is cleared first and returns early, so the fragment flag handling below is
     * skipped. Code 5 finishes this screen and opens HomeActivity with "first" = false; 4 shows a
     * comment error and empties the ad fragment's comment box; 6 shows a retrieve error; 7 loads
     * AppConstants.myAdsUrl with MyAdsLoadTask. Every path still calls super.onResume().
     */
    @Override
    public void onResume() {
        if (pendingAction == 5) {
            Bundle fromHome = new Bundle();
            fromHome.putBoolean("first", false);
            pendingAction = -1;
            Intent i = new Intent(this, HomeActivity.class);
            AppConstants.isFirstLoad = false;
            i.putExtras(fromHome);
            finish();
            startActivity(i);
            super.onResume();
            return;
        } else if (pendingAction == 4) {
            pendingAction = -1;
            ToastHelper.showMessage(this, R.string.business_msg_comment_error);
            anuncioFragment.commentInput.setText("");
            super.onResume();
            return;
        } else if (pendingAction == 6) {
            pendingAction = -1;
            ToastHelper.showMessage(this, R.string.business_msg_retrieve_error);
            super.onResume();
            return;
        } else if (pendingAction == 7) {
            pendingAction = -1;
            new MyAdsLoadTask(this).execute(AppConstants.myAdsUrl);
            super.onResume();
            return;
        }
        // A value of 1 in the flag of the current tab's fragment shows the no-internet message; a
        // coupon flag of 0 posts a keyboard show and hide. After that both flags return to -1 and
        // isSearching is cleared whichever tab is showing.
        if (getSelectedTabIndex() == 0) {
            if (anuncioFragment.unusedIndex == 1) {
                AppConstants.isSearching = false;
                anuncioFragment.unusedIndex = -1;
                ToastHelper.showText(this, getString(R.string.error_internet_unavailable));
            }
        } else if (getSelectedTabIndex() == 1) {
            if (descontoFragment.selectedPosition == 1) {
                AppConstants.isSearching = false;
                descontoFragment.selectedPosition = -1;
                ToastHelper.showText(this, getString(R.string.error_internet_unavailable));
            } else if (descontoFragment.selectedPosition == 0) {
                // Both runnables go on the view's queue with no delay, so the show runs first and
                // the hide right after it.
                searchEditText.postDelayed(() -> showKeyboard(), 0);
                searchEditText.postDelayed(() -> hideKeyboard(), 0);
            }
        }
        anuncioFragment.unusedIndex = -1;
        descontoFragment.selectedPosition = -1;
        AppConstants.isSearching = false;
        super.onResume();
    }

    private void showKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(searchEditText, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Writes the three keys onCreate reads back. putFragment is called only for fragments that are
     * added, since the fragment manager rejects one it does not hold.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag());
        if (anuncioFragment != null && anuncioFragment.isAdded())
            getSupportFragmentManager().putFragment(outState, "anuncio", anuncioFragment);
        if (descontoFragment != null && descontoFragment.isAdded())
            getSupportFragmentManager().putFragment(outState, "desconto", descontoFragment);
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * Keeps the pager and selectedTab on the new tab and clears the search text on every switch.
     * "tab_anun" applies the ads colours, shows the list when it has rows or simpleScroll when
     * empty, and scrolls the tab strip left; "tab_desc" applies the coupon colours and shows the
     * coupon detail once loaded; any other tag, reached only by the "Tab1" call in setupTabs,
     * applies the default colours and shows the current options row instead of the distances.
     */
    @Override
    public void onTabChanged(String arg0) {

        viewPager.setCurrentItem(tabHost.getCurrentTab());
        selectedTab = tabHost.getCurrentTab();
        searchEditText.setText("");
        if (arg0.equals("tab_anun")) {
            searchEditText.setBackgroundResource(R.color.bg_nav_drawer_header);
            subBarImage.setBackgroundResource(R.color.bg_nav_drawer_header);
            searchLayout.setBackgroundResource(R.color.bg_nav_drawer_header);
            currentOptionsLayout.setVisibility(View.GONE);
            distanceLayout.setVisibility(View.VISIBLE);
            searchIcon.setBackgroundResource(R.color.bg_nav_drawer_header);
            if (anuncioLoaded) {
                if (anuncioFragment.listView.getCount() > 0) {
                    anuncioFragment.simpleScroll.setVisibility(View.GONE);
                    anuncioFragment.listView.setVisibility(View.VISIBLE);
                } else {
                    anuncioFragment.simpleScroll.setVisibility(View.VISIBLE);
                    anuncioFragment.listView.setVisibility(View.GONE);
                }
                anuncioFragment.detailScroll.setVisibility(View.GONE);
            }
            // Posted so the scroll runs once the strip has been laid out and its width is known.
            findViewById(R.id.hsvAbas).post(() -> scrollTabsLeft());
            searchEditText.postDelayed(() -> hideKeyboardAnuncioTab(), 0);
        } else if (arg0.equals("tab_desc")) {
            // With the coupon detail showing, the main layout's margins are set to zero before the
            // coupon colours are applied.
            if (descontoFragment.detailShown) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                mainLayout.setLayoutParams(lp);
            }
            searchEditText.setBackgroundResource(R.color.box_desconto);
            subBarImage.setBackgroundResource(R.color.sub_barra_desc);
            searchLayout.setBackgroundResource(R.color.search_desconto);
            currentOptionsLayout.setVisibility(View.GONE);
            distanceLayout.setVisibility(View.VISIBLE);
            searchIcon.setBackgroundResource(R.color.box_desconto);
            if (descontoLoaded) {
                descontoFragment.couponList.setVisibility(View.GONE);
                descontoFragment.detailScroll.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.hsvAbas).post(() -> scrollTabsFirst());
            searchEditText.postDelayed(() -> hideKeyboardDescontoTab(), 0);
        } else {
            searchEditText.setBackgroundResource(R.color.box_anuncio);
            subBarImage.setBackgroundResource(R.color.box_anuncio);
            searchLayout.setBackgroundResource(R.color.search_anuncio);
            currentOptionsLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.GONE);
            searchIcon.setBackgroundResource(R.color.box_anuncio);
            findViewById(R.id.hsvAbas).post(() -> scrollTabsLast());
            searchEditText.postDelayed(() -> hideKeyboardDefaultTab(), 0);
        }
    }

    /**
     * TabHost needs content for each tab, but the pages live in the ViewPager, so each tab gets an
     * empty View with zero minimum size.
     */
    public class BlankTabContentFactory implements TabHost.TabContentFactory {
        public final Context context;

        public BlankTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * Keeps a tab's tag, its fragment class and the saved-state Bundle passed as args; setupTabs
     * stores these in tabInfos under the tag.
     */
    public class TabInfo {
        public String tag;
        public Class<?> fragmentClass;
        public Bundle args;

        public TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        public static String getTag(TabInfo p1) {
            return p1.tag;
        }
    }

    /**
     * HorizontalScrollView.fullScroll only tests for FOCUS_RIGHT, so FOCUS_UP scrolls to the left
     * edge just like scrollTabsLeft.
     */
    private void scrollTabsFirst() {
        HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.hsvAbas);
        hsv.fullScroll(View.FOCUS_UP);
    }

    /**
     * Same as hideKeyboard; it is posted by the coupon branch of onTabChanged.
     */
    private void hideKeyboardDescontoTab() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private void scrollTabsLast() {
        HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.hsvAbas);
        hsv.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Same as hideKeyboard; it is posted by the default branch of onTabChanged.
     */
    private void hideKeyboardDefaultTab() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private void scrollTabsLeft() {
        HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.hsvAbas);
        hsv.fullScroll(View.FOCUS_LEFT);
    }

    /**
     * Same as hideKeyboard; it is posted by the ads branch of onTabChanged.
     */
    private void hideKeyboardAnuncioTab() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Indeterminate and not cancellable by the user. The field is overwritten, so dismissProgress
     * and onDestroy reach only the latest dialog.
     */
    public void showProgressDialog(String message) {
        progressDialog = ProgressDialog.show(this, null, message, true, false);
    }

    /**
     * Skipped once the activity is destroyed; the field is not cleared, so a later call dismisses
     * the same dialog again.
     */
    public void dismissProgress() {
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Gives the spec a blank content factory and adds it to the host; the inner factory needs an
     * outer instance, hence context.new.
     */
    public final void addTabWithContent(BusinessActivity context, TabHost tabHost, TabHost.TabSpec spec, TabInfo tabInfo) {
        spec.setContent(context.new BlankTabContentFactory(context));
        tabHost.addTab(spec);
    }

    /**
     * Adds the ads tab first and the coupons tab second so tab indexes match the pager pages 0 and
     * 1; both fragment fields must already be set.
     */
    public final void setupTabs(Bundle savedInstance) {
        tabHost = (TabHost) findViewById(R.id.TabHost01);
        tabHost.setup();

        TabHost.TabSpec tabSpec;
        TabInfo tabInfo;


        tabSpec = tabHost.newTabSpec("tab_anun").setIndicator(this.getString(R.string.business_tab_one_title));
        tabInfo = new TabInfo("Tab1", anuncioFragment.getClass(), savedInstance);
        this.addTabWithContent(this, tabHost, tabSpec, tabInfo);
        this.tabInfos.put(TabInfo.getTag(tabInfo), tabInfo);

        tabSpec = tabHost.newTabSpec("tab_desc").setIndicator(this.getString(R.string.business_tab_two_title));
        tabInfo = new TabInfo("Tab2", descontoFragment.getClass(), savedInstance);
        this.addTabWithContent(this, tabHost, tabSpec, tabInfo);
        this.tabInfos.put(TabInfo.getTag(tabInfo), tabInfo);

        // "Tab1" matches neither "tab_anun" nor "tab_desc", so this call runs only the default
        // styling branch of onTabChanged. The listener is registered afterwards, so adding the
        // tabs does not trigger it.
        onTabChanged("Tab1");
        tabHost.setOnTabChangedListener(this);
    }

    /**
     * Reuses restored fragments or creates new ones with no arguments; ads always go in at index 0
     * and coupons at 1, which is why get(0) and get(1) hold the new instances.
     */
    public final void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // esse fragment fica no arrayList e sempre é o mesmo fragment
        if (anuncioFragment != null)
            fragments.add(anuncioFragment);
        else {
            fragments.add(Fragment.instantiate(this, AnuncioFragment.class.getName()));
            anuncioFragment = (AnuncioFragment) fragments.get(0);
        }
        if (descontoFragment != null)
            fragments.add(descontoFragment);
        else {
            fragments.add(Fragment.instantiate(this, CouponDetailFragment.class.getName()));
            descontoFragment = (CouponDetailFragment) fragments.get(1);
        }

        // The pager keeps the same fragment list for its life, so the fields and the shown pages
        // stay the same objects.
        pagerAdapter = new FragmentListPagerAdapter(super.getSupportFragmentManager(), fragments);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Permission granted, GPS enabled and GPS retry all end in the same performSearch call.
     */
    public void onLocationPermissionGranted() {
        performSearch();
    }

    /**
     * Reads a fresh fix when permission is granted and a location is available, otherwise keeps
     * the last coordinates. It then clears forceSearch and isSearching, shows the tab's progress
     * message and reloads that tab's fragment. Returns true when a search started and false for a
     * tab index other than 0 or 1.
     */
    public final boolean performSearch() {
        if (LocationPermissionHelper.hasLocationPermission(this)) {
            GPSTracker gpsTracker = new GPSTracker(this);
            if (gpsTracker.canGetLocation()) {
                Double lat = gpsTracker.latitude;
                Double lon = gpsTracker.longitude;
                if (lat != null && lon != null) {
                    latitude = lat;
                    longitude = lon;
                }
            }
        }
        forceSearch = false;
        AppConstants.isSearching = false;
        if (getSelectedTabIndex() == 0) {
            showProgressDialog(getString(R.string.ads_searching));
            AppConstants.isFirstLoad = false;
            anuncioFragment.reloadAds();
            return true;
        } else if (getSelectedTabIndex() == 1) {
            showProgressDialog(getString(R.string.coupon_searching));
            AppConstants.isFirstLoad = false;
            descontoFragment.loadFirstPage();
            return true;
        }
        return false;
    }

    public void onGpsEnabled() {
        performSearch();
    }

    public void onGpsRetry() {
        performSearch();
    }

    /**
     * Rationale dialog shown before the location request: callback.cancel is passed next to the
     * label_no text and callback.requestPermission next to the label_yes text, each after
     * dismissing the dialog.
     */
    public void showLocationPermissionDialog(final PermissionCallback callback) {
        AlertDialogHelper.createConfirmDialog(this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_location_rationale),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.cancel();
                },
                getString(R.string.label_no),
                (dialog, which) -> {
                    dialog.dismiss();
                    callback.requestPermission();
                },
                getString(R.string.label_yes)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and any result other than RESULT_OK, are ignored, so a
        // cancelled login or an advertise screen left without buying does nothing.
        if (requestCode == RC_AUTHENTICATE_USER) {
            if (resultCode == Activity.RESULT_OK) {
                // aqui eu ja estou logado
                AdvertiseActivity.start(BusinessActivity.this);
            }
        } else if (requestCode == AdvertiseActivity.RC_ADVERTISE && resultCode == Activity.RESULT_OK) {
            // A plan was bought: "My ads" opens on the next resume (pendingAction 7).
            pendingAction = 7;
        }
    }

    /**
     * Each distance chip marks the other chips as clickable links, marks itself selected and
     * unclickable so tapping it again does nothing, and stores its radius. It searches only with
     * text in the box or forceSearch set, and then drops the city filter. For example, tapping
     * tv1k with "pizza" typed sets the radius to 1.0 and selectedCity to null, then goes through
     * SearchHelper's permission check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv500:
                distance1kText.setTextColor(getResources().getColor(R.color.link));
                distance1kText.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.link));
                distance5kText.setClickable(true);
                distance20kText.setTextColor(getResources().getColor(R.color.link));
                distance20kText.setClickable(true);
                otherDistanceText.setTextColor(getResources().getColor(R.color.link));
                otherDistanceText.setClickable(true);

                distance500mText.setTextColor(getResources().getColor(R.color.selected));
                distance500mText.setClickable(false);

                selectedDistanceKm = 0.5;

                if ((!searchEditText.getText().toString().equals("")) || (forceSearch)) {
                    selectedCity = null;
                    SearchHelper.searchWithPermissionCheck(this);
                }
                break;
            case R.id.tv1k:
                distance500mText.setTextColor(getResources().getColor(R.color.link));
                distance500mText.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.link));
                distance5kText.setClickable(true);
                distance20kText.setTextColor(getResources().getColor(R.color.link));
                distance20kText.setClickable(true);
                otherDistanceText.setTextColor(getResources().getColor(R.color.link));
                otherDistanceText.setClickable(true);

                distance1kText.setTextColor(getResources().getColor(R.color.selected));
                distance1kText.setClickable(false);

                selectedDistanceKm = 1.0;

                if ((!searchEditText.getText().toString().equals("")) || (forceSearch)) {
                    selectedCity = null;
                    SearchHelper.searchWithPermissionCheck(this);
                }
                break;
            case R.id.tv5k:
                distance1kText.setTextColor(getResources().getColor(R.color.link));
                distance1kText.setClickable(true);
                distance500mText.setTextColor(getResources().getColor(R.color.link));
                distance500mText.setClickable(true);
                distance20kText.setTextColor(getResources().getColor(R.color.link));
                distance20kText.setClickable(true);
                otherDistanceText.setTextColor(getResources().getColor(R.color.link));
                otherDistanceText.setClickable(true);

                distance5kText.setTextColor(getResources().getColor(R.color.selected));
                distance5kText.setClickable(false);

                selectedDistanceKm = 5.0;

                // The 5 km chip clears the city even when no search follows, unlike the other
                // chips.
                selectedCity = null;
                if ((!searchEditText.getText().toString().equals("")) || (forceSearch)) {
                    selectedCity = null;
                    SearchHelper.searchWithPermissionCheck(this);
                }
                break;
            case R.id.tv20k:
                distance1kText.setTextColor(getResources().getColor(R.color.link));
                distance1kText.setClickable(true);
                distance5kText.setTextColor(getResources().getColor(R.color.link));
                distance5kText.setClickable(true);
                distance500mText.setTextColor(getResources().getColor(R.color.link));
                distance500mText.setClickable(true);
                otherDistanceText.setTextColor(getResources().getColor(R.color.link));
                otherDistanceText.setClickable(true);

                distance20kText.setTextColor(getResources().getColor(R.color.selected));
                distance20kText.setClickable(false);

                selectedDistanceKm = 20.0;

                if ((!searchEditText.getText().toString().equals("")) || (forceSearch)) {
                    selectedCity = null;
                    SearchHelper.searchWithPermissionCheck(this);
                }
                break;
            // The radius drops to 0.0 before the dialog opens, so Cancel leaves it at 0.0 while
            // the chip colours stay as they were. The dialog is not cancellable and is prefilled
            // with selectedCity.
            case R.id.tvOutro: {
                selectedDistanceKm = 0.0;
                View dialogView = LayoutInflater.from(this).inflate(R.layout.other_location, null);
                AlertDialog.Builder otherBuilder = new AlertDialog.Builder(this);
                otherBuilder.setView(dialogView);
                EditText et = ((EditText) dialogView.findViewById(R.id.edtOtherCity));
                et.setText(selectedCity);
                otherBuilder.setCancelable(false)
                        .setPositiveButton(this.getString(R.string.label_ok), (dialog, which) -> onCidadeOutros(et, dialog, which))
                        .setNegativeButton(this.getString(R.string.label_cancel), (dialog, which) -> dialog.cancel());
                AlertDialog alerta = otherBuilder.create();
                alerta.show();
                break;
            }
            // Same dialog as tvOutro, but the radius is left alone and OK goes to
            // onOtherCityConfirmed.
            case R.id.tvOtherCid: {
                View dialogView = LayoutInflater.from(this).inflate(R.layout.other_location, null);
                AlertDialog.Builder otherBuilder = new AlertDialog.Builder(this);
                otherBuilder.setView(dialogView);
                EditText et = ((EditText) dialogView.findViewById(R.id.edtOtherCity));
                et.setText(selectedCity);
                otherBuilder.setCancelable(false)
                        .setPositiveButton(this.getString(R.string.label_ok), (dialog, which) -> onOtherCityConfirmed(et, dialog, which))
                        .setNegativeButton(this.getString(R.string.label_cancel), (dialog, which) -> dialog.cancel());
                AlertDialog alerta = otherBuilder.create();
                alerta.show();
                break;
            }
            // The magnifier searches only when there is text, while imgGetCouponNear searches even
            // with an empty box.
            case R.id.imgLupa:
                if (!searchEditText.getText().toString().equals("")) {
                    SearchHelper.searchWithPermissionCheck(this);
                }
                break;
            case R.id.imgVoltar:
                onBackPressed();
                break;
            case R.id.imgGetCouponNear:
                SearchHelper.searchWithPermissionCheck(this);
                break;
            default:
                break;
        }
    }

    /**
     * Only onPageSelected matters for keeping tabs and pages together; scroll state and offsets
     * are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

}
