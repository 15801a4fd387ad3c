/*
 * Sets up a WebView for in-app pages. Every constructor runs init, which turns on JavaScript and
 * DOM storage and installs a client that keeps link navigation inside this view. The client
 * forwards page start, finish and error to whichever PageLoadingListener is set at that moment, so
 * the listener can be set or swapped after the view is built.
 */
package br.com.velrerix.presentation.base.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A {@link WebView} with JavaScript and DOM storage on that opens links inside itself and reports
 * page starts, finishes and errors to one {@link PageLoadingListener}.
 */
public class AdvancedWebView extends WebView {

    private PageLoadingListener pageLoadingListener;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // In the layout editor preview nothing is configured, so the view renders there as a plain
        // WebView.
        if (isInEditMode()) {
            return;
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Any WebViewClient makes links load in this view instead of an outside browser, because
        // the default shouldOverrideUrlLoading returns false.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pageLoadingListener != null) {
                    pageLoadingListener.onPageStarted(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoadingListener != null) {
                    pageLoadingListener.onPageFinished(view, url);
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On newer Android the framework calls this deprecated form only for main-frame
                // failures, so a failing image or script is not reported.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (pageLoadingListener != null) {
                    pageLoadingListener.onReceivedError(errorCode, description, failingUrl);
                }
            }
        });
    }

    /**
     * Holds one listener only: a later call replaces the earlier one, and null stops the reports.
     */
    public void setPageLoadingListener(PageLoadingListener listener) {
        this.pageLoadingListener = listener;
    }

    /**
     * Told when a page starts and finishes loading, and when loading fails.
     */
    public interface PageLoadingListener {
        void onPageStarted(WebView view, String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onPageFinished(WebView view, String url);
    }
}
