/*
 * Base for older screens that supply a layout and a title: onCreate inflates getLayoutResId, then
 * wires the toolbar and title if the layout has one. It also holds a single progress dialog, shown
 * and dismissed only while the activity is alive, and reports isDestroyed to ApiCallback through
 * isActivityDestroyed.
 */
package br.com.velrerix.presentation.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import api.ApiCallback;
import br.com.velrerix.xmission.R;

@Deprecated
public abstract class BaseOldActivity extends AppCompatActivity implements ApiCallback.ActivityStateListener {

    public Toolbar toolbar;
    public ProgressDialog progressDialog;

    private void setupToolbar() {
        toolbar = ( Toolbar ) findViewById( R.id.toolbar );

        if ( toolbar != null ) {
            setSupportActionBar( toolbar );
            // getTitleText runs inside the base onCreate, before any subclass onCreate code that
            // follows its super call.
            setTitle( getTitleText() );
        }
    }

    public void enableHomeButton() {
        // Requires a support action bar, from the layout's toolbar or from the theme.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The layout must be inflated first, or setupToolbar cannot find the toolbar.
        setContentView( getLayoutResId() );

        setupToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if ( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if ( item.getItemId() == android.R.id.home ) {
            // Up goes through onBackPressed, so subclass back overrides also apply to the home
            // button.
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    public abstract int getLayoutResId();

    public abstract String getTitleText();

    @Override
    public boolean isActivityDestroyed() {
        return isDestroyed();
    }

    public void dismissProgress() {
        if ( progressDialog != null && !isDestroyed() ) {
            progressDialog.dismiss();
        }
    }

    public void showProgress( String message ) {
        if ( !isActivityDestroyed() ) {
            progressDialog = new ProgressDialog( this );
            progressDialog.setMessage( message );
            progressDialog.setIndeterminate( true );
            progressDialog.setCancelable( true );
            progressDialog.show();
        }
    }
}
