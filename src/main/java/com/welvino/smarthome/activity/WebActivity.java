/*
 * Shows a web page whose address and title come from the launching intent's extras. initToolbar
 * loads the address, sets the title, resumes the CustomWebView and registers this activity as its
 * page listener. The page callbacks are left empty except the file request, which opens the system
 * content picker; onActivityResult then returns the picked Uri to the view.
 */
package com.welvino.smarthome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.views.CustomWebView;

public class WebActivity extends BaseActivity implements CustomWebView.PageListener {


    @BindView(R.id.webView)
    CustomWebView webView;

    /**
     * Falls back to an empty address when the "load_web_url" extra is missing.
     */
    private String webUrl="";
    /**
     * Lets onActivityResult tell the picker's answer apart from other results this activity
     * receives.
     */
    private static final int FILE_CHOOSER_REQUEST = 101;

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
        // Without extras no page is loaded and no title is set, but the view is still resumed and
        // listened to below.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            String title;
            if (bundle != null) {
                webUrl = bundle.getString("load_web_url", "");
                //页面标题
                title = (String) bundle.get("TITLE");
                webView.loadUrl(webUrl);
                topBar.setTitle(title);
            }
        }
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

    /**
     * The page asks for a file: the system picker chooses it, and onActivityResult hands the
     * answer to the page.
     */
    @Override
    public void onFileChooser() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*"), FILE_CHOOSER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel, or on a result with no data, null is passed, so the page's pending file
        // request is still answered.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            webView.onFileChosen(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
        }
    }



}
