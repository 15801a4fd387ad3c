/*
 * Shows donation reports as swipeable tabs. launch starts the activity, and onCreate binds the tab
 * bar and pager, then attaches a DonationReportPagerAdapter and links the tab bar to it. Every
 * resume sends a screen_view analytics event that names the screen.
 */
package br.com.velrerix.presentation.donation.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import com.google.android.material.tabs.TabLayout;

import pager.DonationReportPagerAdapter;

import analytics.AnalyticsTracker;

public class DonationReportTabsActivity extends BaseOldActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, DonationReportTabsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.donation_report_tabs_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews has to run before setupTabs, which dereferences both fields.
        bindViews();
        enableHomeButton();
        setupTabs();
    }

    public final void bindViews() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.donation_report_tabs_vpg_content);
    }

    public final void setupTabs() {
        viewPager.setAdapter(
                new DonationReportPagerAdapter(getBaseContext(),
                        getSupportFragmentManager(),
                        1
                )
        );
        // setupWithViewPager builds the tabs from the pager adapter's pages and keeps tab
        // selection and swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so coming back from another screen counts as a new view.
        trackScreenView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_donation_report_tabs;
    }

    public final void trackScreenView() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.putString("screen_name", "donation_contributions");
        tracker.logEvent(this, "screen_view");
    }
}
