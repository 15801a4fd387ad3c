/*
 * Runs the advertise flow as an activity started for a result with RC_ADVERTISE. On first creation
 * it shows the plans fragment in the content container, and later fragments are swapped in when
 * they call changeFragment through OnChangeFragmentListener.
 */
package br.com.velrerix.presentation.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import app.advertise.AdvertisePlansFragment;

import app.ui.OnChangeFragmentListener;

public class AdvertiseActivity extends BaseOldActivity implements OnChangeFragmentListener {

    /** Request code of the advertise screen: RESULT_OK means a plan was bought. */
    public static final int RC_ADVERTISE = 2840;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AdvertiseActivity.class), RC_ADVERTISE);
    }

    public void showFragment(Fragment fragment, String tag, boolean addToBackStack, boolean addAnimation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (addAnimation) {
            transaction.setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        // Replace removes the fragment currently in content_fragment, and the same tag names the
        // back-stack entry.
        transaction.replace(R.id.content_fragment, fragment, tag);
        transaction.commit();
    }

    @Override
    public void changeFragment(Fragment fragment, String fragmentName) {
        // Fragments switched on request are animated and kept on the back stack.
        showFragment(fragment, fragmentName, true, true);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole screen instead of popping stacked fragments.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableHomeButton();

        // After recreation the fragment manager restores the shown fragment itself, so adding it
        // again would duplicate it.
        if (savedInstanceState == null) {
            showFragment(AdvertisePlansFragment.newInstance(), AdvertisePlansFragment.CLASS_NAME, false, false);
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.advertise_toolbar_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_layout;
    }
}
