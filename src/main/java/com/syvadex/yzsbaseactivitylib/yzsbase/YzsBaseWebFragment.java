package com.syvadex.yzsbaseactivitylib.yzsbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Fragment whose whole view is a WebView; subclasses say in loadPage which address to open.
 */
public abstract class YzsBaseWebFragment extends YzsBaseFragment {

    protected WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPage();
    }

    /**
     * Called once the view exists; opens the page with loadUrl.
     */
    protected abstract void loadPage();

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
