package com.welvino.smarthome.activity.user;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;

/**
 * Shows the privacy policy in a web view (opened from the about screen).
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.privacy_policy);
        // Links stay inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
