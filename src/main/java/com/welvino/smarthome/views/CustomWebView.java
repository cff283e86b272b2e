/*
 * Wraps a WebView so each instance gets the same settings and sends page events to one
 * PageListener. Each constructor calls initSettings, which configures the WebSettings and installs
 * the WebViewClient and WebChromeClient held in fields. Those clients forward start, progress,
 * title, finish and error events to the listener. A pageFailed flag is set between onPageStarted
 * and onPageFinished and decides whether a finish is reported as an error. File picks flow the
 * other way: onShowFileChooser stores the page's callback and signals the listener, and the host
 * later answers through onFileChosen.
 */
package com.welvino.smarthome.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvino.smarthome.base.BaseActivity;

public class CustomWebView extends WebView {


    /**
     * Cached WebSettings, kept so onPageFinished can change the zoom controls after setup.
     */
    private WebSettings settings;

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public CustomWebView(Context context) {
        super(context);
        initSettings(context);
    }

    /**
     * Single receiver of page events; it is null until setListener runs, and every callback checks
     * for null before forwarding.
     */
    private PageListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initSettings(Context context) {
        settings = getSettings();
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + "welvino");


        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Every load goes to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Text is drawn at 200 percent of its normal size.
        settings.setTextZoom(200);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(true);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 以桌面浏览器的 UA 加载页面
        String userAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36";
        // This replaces the user agent set a few lines above, so pages see only this desktop
        // string.
        settings.setUserAgentString(userAgent);
        // A wide viewport together with overview mode lets the page's viewport width apply and
        // zooms out so the full page width fits the view at first.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        // Both client fields are initialised before any constructor body runs, so they already
        // exist when this line is reached.
        setWebViewClient(webViewClient);
        setWebChromeClient(chromeClient);

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Keeps navigation inside this view and turns each load outcome into a listener call.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("CustomWebView", "rul: " + url);
            // Loading the URL here and returning true keeps followed links in this view instead of
            // handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("CustomWebView", "rul: " + url);
            super.onPageStarted(view, url, favicon);
            // Each new load clears the failure flag, so an error from an earlier page does not
            // mark this one failed.
            pageFailed = false;
            if (listener != null)
                listener.onPageStarted2(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After the first page finishes, the on-screen zoom buttons stay hidden for later
            // pages.
            settings.setDisplayZoomControls(false);
            // A failed load reaches onPageError from onReceivedError and again here, so the
            // listener must accept that call twice for one load.
            if (pageFailed) {
                if (listener != null)
                    listener.onPageError(view, url);
            } else {
                if (listener != null)
                    listener.onPageFinished2(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageFailed = true;
            if (listener != null)
                listener.onPageError(view, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of continuing it.
            handler.cancel();
        }
    };
    /**
     * Set by onReceivedError and read by onPageFinished within one load.
     */
    private boolean pageFailed = false;
    /**
     * Pending answer for the page's file input; it is non-null only between onShowFileChooser and
     * onFileChosen.
     */
    private ValueCallback<Uri[]> fileCallback;

    /**
     * Forwards progress, title and file-chooser requests to the listener.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (listener != null) {
                // newProgress runs from 0 to 100 as the page loads.
                listener.onProgressChanged2(view, newProgress);
            }

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (listener != null) {
                listener.onTitleReceived(view, title);
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells WebView the app handles the chooser. The callback for the
            // picked URIs is kept in fileCallback until onFileChosen hands them to the page.
            fileCallback = filePathCallback;
            if (listener != null) listener.onFileChooser();
            return true;
        }
    };


    /**
     * @desc 设置监听
     */
    public void setListener(BaseActivity activity, PageListener listener) {
        this.listener = listener;
    }



    /**
     * Hands the files picked for the page's chooser to the page; null cancels the pick. The page
     * can ask again only once this has answered.
     */
    public void onFileChosen(Uri[] files) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(files);
            // Clearing the field makes repeat calls do nothing until the page asks again.
            fileCallback = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the current page, so state held only in the page is lost.
        reload();
    }

    /**
     * Callbacks the host implements; for one finish event either onPageFinished2 or onPageError is
     * called, never both, but onPageError can also arrive earlier from onReceivedError.
     */
    public interface PageListener {
        void onPageStarted2(WebView view, String url, Bitmap bitmap);

        void onProgressChanged2(WebView view, int i);

        void onPageError(WebView view, String failingUrl);

        /**
         * Called only when the load finished with no error recorded.
         */
        void onPageFinished2(WebView view, String failingUrl);

        void onTitleReceived(WebView view, String s);

        void onFileChooser();
    }
}
