package com.welvino.smarthome.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.views.CustomWebView;

/**
 * Activity that shows a single page in a CustomWebView, with the URL and title taken from the
 * launching intent's extras.
 */
public class WebActivity extends BaseActivity implements CustomWebView.PageListener {


    @BindView(R.id.webView)
    CustomWebView webView;

    private String webUrl="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            String title;
            if (bundle != null) {
                // A missing or null "load_web_url" extra yields "" rather than null.
                webUrl = bundle.getString("load_web_url", "");
                //页面标题
                title = (String) bundle.get("TITLE");
                webView.loadUrl(webUrl);
                topBar.setTitle(title);
            }
        }
        // This runs even when no extras arrived, so resuming the view and registering page
        // callbacks happen whether or not a URL was loaded.
        if (webView != null) {
            webView.onResume();
            webView.setListener(this, this);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageFinished2(WebView webView, String url) {

    }

    @Override
    public void onPageStarted2(WebView webView, String url, Bitmap bitmap) {

    }

    @Override
    public void onProgressChanged2(WebView webView, int i) {

    }

    @Override
    public void onTitleReceived(WebView webView, String title) {


    }

    @Override
    public void onPageError(WebView webView, String url) {

    }

    @Override
    public void onFileChooser() {

    }



}
