/*
 * Shows one institutional group's page in an AdvancedWebView. The group arrives serialized in the
 * arguments from newInstance. onViewCreated picks its first page's address through pageUrl, loads
 * it, and ties the progress bar to the web view's loading callbacks. The web view is destroyed
 * along with the fragment's view.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageMenu;
import br.com.velrerix.presentation.base.components.AdvancedWebView;
import br.com.velrerix.xmission.R;

/**
 * A tab holding a single institutional page: the group's page is shown in a web view, with a
 * progress bar while it loads.
 */
public class InstitutionalPageFragment extends Fragment {
    private static final String ARG_GROUP = "ARG_GROUP";

    public static InstitutionalPageFragment newInstance(InstitutionalPageGroupMenu group) {
        Bundle args = new Bundle();
        // Serialized into the arguments, so the group survives the system recreating the fragment.
        args.putSerializable(ARG_GROUP, group);
        InstitutionalPageFragment fragment = new InstitutionalPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Held only between onViewCreated and onDestroyView, where it is destroyed.
     */
    private AdvancedWebView webView;

    /** The address of the group's page; null when the group has no page. */
    @Nullable
    static String pageUrl(InstitutionalPageGroupMenu group) {
        List<InstitutionalPageMenu> pages = group.getPages();
        // Only the first page counts: for pages a and b, a's address is returned. A null or empty
        // list gives null.
        return pages == null || pages.isEmpty() ? null : pages.get(0).getUrl();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_institutional_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ProgressBar progressBar = view.findViewById(R.id.institutional_page_pgb_loading);
        webView = view.findViewById(R.id.institutional_page_wbv_content);
        // The listener is set before loadUrl, so the start of the first page already shows the
        // progress bar.
        webView.setPageLoadingListener(new AdvancedWebView.PageLoadingListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                // A failed load also hides the bar, so it does not spin forever.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        String url = pageUrl((InstitutionalPageGroupMenu) requireArguments().getSerializable(ARG_GROUP));
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // With no address nothing loads, so no callback would hide the bar.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Destroyed with the view rather than with the fragment, since a fragment kept on the
            // back stack gets a new web view in its next onViewCreated.
            webView.destroy();
            webView = null;
        }
    }
}
