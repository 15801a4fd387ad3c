/*
 * Shows a web page whose URL arrives in extras, with a progress bar tied to page loading. onCreate
 * calls bindViews, enableHomeButton, readExtras and setupPage in that order, and
 * onSaveInstanceState writes the same three keys that createIntent uses, so readExtras can restore
 * from the saved bundle. Back walks the web history first, while the up button closes the screen
 * outright.
 */
package br.com.velrerix.presentation.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.xmission.R;

/**
 * Esta activity pode ser usada para abrir uma página online. Ele tem a funcionalidade de um webView
 */
public class SimpleWebViewActivity extends BaseOldActivity {

    public ProgressBar progressBar;
    public AdvancedWebView webView;
    public String pageTitle;
    public String pageUrl;
    public String analyticsTitle;

    /**
     * The title, page_url and title_analytics keys here must match readExtras, getTitleText and
     * onSaveInstanceState.
     */
    public static Intent createIntent( Activity fromActivity, String pageURL, String title, String titleAnalytics ) {
        Intent intent = new Intent( fromActivity, SimpleWebViewActivity.class );
        intent.putExtra( "title", title );
        intent.putExtra( "page_url", pageURL );
        intent.putExtra( "title_analytics", titleAnalytics );
        return intent;
    }

    public final void bindViews() {
        progressBar = ( ProgressBar ) findViewById( R.id.simple_web_view_pgb_loading_web_view );
        webView = ( AdvancedWebView ) findViewById( R.id.simple_web_view_wbv_content );
    }

    public final void readExtras( Bundle saveInstanceState ) {
        Bundle extras = saveInstanceState;
        // A restored bundle takes precedence; on first launch the intent's extras are used
        // instead.
        if ( saveInstanceState == null ) {
            extras = getIntent().getExtras();
        }

        if ( extras != null ) {
            analyticsTitle = extras.getString( "title_analytics", getTitleText() );
            // pageTitle always comes from the intent through getTitleText, even when restoring,
            // and analyticsTitle defaults to that same title when its key is missing.
            pageTitle = getTitleText();
            pageUrl = extras.getString( "page_url" );
        }
    }

    public final void setupPage() {
        setTitle( pageTitle );
        configureWebView();
    }

    public final void configureWebView() {
        webView.setPageLoadingListener( new AdvancedWebView.PageLoadingListener() {
            @Override
            public void onPageStarted( WebView view, String url ) {
                if ( progressBar != null ) {
                    progressBar.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void onReceivedError( int errorCode, String description, String failingUrl ) {
                if ( progressBar != null ) {
                    progressBar.setVisibility( View.GONE );
                }
            }

            @Override
            public void onPageFinished( WebView view, String url ) {
                if ( progressBar != null ) {
                    // The reset to the top runs inside the progress bar check, so it only happens
                    // when that bar was found.
                    view.scrollTo( 0, 0 );

                    progressBar.setVisibility( View.GONE );
                }
            }
        } );

        // Loading starts after the listener is set, so the first page also shows the progress bar.
        webView.loadUrl( pageUrl );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_simple_web_view;
    }

    @Override
    public String getTitleText() {
        // Returns null when extras exist without a title key, and an empty string when there are
        // no extras.
        if ( getIntent().getExtras() != null ) {
            return getIntent().getExtras().getString( "title" );
        }

        return "";
    }

    @Override
    public void onBackPressed() {
        if ( webView != null && webView.canGoBack() ) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        bindViews();
        // Needs the action bar set up by the base onCreate, which has already run.
        enableHomeButton();
        readExtras( savedInstanceState );
        setupPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if ( webView != null ) {
            // Destroyed after the base onDestroy, which has already dismissed any showing progress
            // dialog.
            webView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if ( item.getItemId() == android.R.id.home ) {
            // Unlike the base class, up finishes directly instead of going through onBackPressed,
            // so it closes the screen even when there is web history.
            finish();

            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        outState.putString( "title", pageTitle );
        outState.putString( "page_url", pageUrl );
        outState.putString( "title_analytics", analyticsTitle );
    }
}
