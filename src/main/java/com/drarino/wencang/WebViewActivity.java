/*
 * Shows a titled page in a WebView, taking the title and url from intent extras. onCreate binds
 * the views, enables JavaScript and overview mode, installs both clients and loads the url. The
 * web client calls back into hideProgressBar and showErrorPage. Tapping the title scrolls to the
 * top, and back finishes with TransitionActivity's exit animation.
 */
package com.drarino.wencang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;

public class WebViewActivity extends TransitionActivity {
    private String title;
    private String url;
    @Bind(R.id.article_content)
    WebView mContentWebView;
    @Bind(R.id.article_content_wrapper)
    View mContentWebViewWrapper;
    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;
    @Bind(R.id.title)
    TextView mTitleView;

    // Loads the bundled error page, passing the message as a query parameter when present.
    static void showErrorPage(WebViewActivity activity, String errorMessage) {
        activity.hideProgressBar();
        Uri uri = Uri.parse("file:///android_asset/error.html");
        // Example: the message "Network error" gives error.html?errMsg=Network%20error. A null or
        // empty message loads the page with no query.
        Uri errorUri = !TextUtils.isEmpty(errorMessage) ? uri.buildUpon().appendQueryParameter("errMsg", errorMessage).build() : uri;
        activity.mContentWebView.loadUrl(errorUri.toString());
    }

    public final void hideProgressBar() {
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.title = intent.getStringExtra("title");
        this.url = intent.getStringExtra("url");
        setContentView(R.layout.webview_activity_main);
        // This must follow setContentView, because binding looks the views up in that layout.
        // Until it runs, mContentWebView is null.
        ButterKnife.bind(this);
        WebView webView = this.mContentWebView;
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebViewConsoleChromeClient(this));
        // The client is set before loadUrl so the first load's errors and finish already reach
        // this activity.
        webView.setWebViewClient(new ErrorAwareWebViewClient(this, webView));
        this.mTitleView.setText(this.title);
        this.mContentWebView.loadUrl(this.url);
    }

    @OnClick(R.id.back)
    void onBack(View root) {
        finish();
    }

    @OnClick(R.id.title)
    void onTitle(View root) {
        // Both views are reset because either the WebView or its wrapper may hold the scroll
        // offset.
        this.mContentWebView.scrollTo(0, 0);
        this.mContentWebViewWrapper.scrollTo(0, 0);
    }
}
