/*
 * Hosts the contact fragment inside the base layout. The fragment is added only on first creation,
 * and the toolbar title comes from the `EXTRA_TITLE` extra when the intent has one, otherwise from
 * the default string.
 */
package br.com.velrerix.presentation.contact;

import android.os.Bundle;

import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.xmission.R;

import app.util3.FragmentUtils;

public class ContactActivity extends BaseOldActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        enableHomeButton();

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null)
        {
            FragmentUtils.showFragment(getSupportFragmentManager(), ContactFragment.Companion.create(), "ContactFragment");
        }
    }

    @Override
    public String getTitleText()
    {
        if (getIntent().hasExtra("EXTRA_TITLE"))
        {
            return getIntent().getStringExtra("EXTRA_TITLE");
        } else
        {
            return getString(R.string.option_talk_to_us);
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.base_layout;
    }
}
