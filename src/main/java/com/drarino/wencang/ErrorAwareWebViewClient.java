/*
 * Routes WebView load results and link taps back to WebViewActivity. Both onReceivedError
 * overloads feed reportError. reportError loads the activity's error page only for a main-frame
 * failure whose URL matches the page the view holds. onPageFinished and reportError both hide the
 * activity's progress bar. shouldOverrideUrlLoading chooses between an external VIEW intent and
 * the WebView's default handling, based on the view's hit-test result.
 */
package com.drarino.wencang;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarino.picker.R;

import java.util.Arrays;
import java.util.List;

final class ErrorAwareWebViewClient extends WebViewClient {
    final WebViewActivity activity;
    private final List<String> ignoredUrls;
    private boolean intercepting;
    final WebView view;

    ErrorAwareWebViewClient(WebViewActivity activity, WebView view) {
        this.ignoredUrls = Arrays.asList(new String[]{"__webfont.css", "fonts/FZLanTingHei.ttf", "fonts/FZLanTingHeiS.ttf"});
        this.activity = activity;
        this.view = view;
    }

    // Shows the error page only when the failing request is the page currently loaded in the main frame.
    private void reportError(WebView view, boolean isOnMainFrame, int errorCode, String description, String url) {
        if (isOnMainFrame) {
            WebView webView = this.view;
            String originalUrl = webView.getOriginalUrl();
            // The original URL is preferred, with the current URL used only when there is none. A
            // failing URL that differs from it, such as a sub-resource, leaves the page as is.
            if (TextUtils.equals(originalUrl == null ? webView.getUrl() : originalUrl, url)) {
                // The three connection-level codes get the localized network_error text. Any other
                // code loads the error page without an errMsg parameter.
                switch (errorCode) {
                    case WebViewClient.ERROR_IO:
                    case WebViewClient.ERROR_CONNECT:
                    case WebViewClient.ERROR_HOST_LOOKUP:
                        WebViewActivity.showErrorPage(this.activity, this.activity.getResources().getString(R.string.network_error));
                        break;
                    default:
                        WebViewActivity.showErrorPage(this.activity, null);
                        break;
                }
                // showErrorPage has already hidden the bar, so this repeat changes nothing
                // further.
                this.activity.hideProgressBar();
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This also runs when the error page itself finishes loading, so the bar ends up hidden on
        // both paths.
        this.activity.hideProgressBar();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API 23 the request-based overload reports errors itself, so the check keeps a
        // main-frame failure from being reported twice.
        if (Build.VERSION.SDK_INT < 23) {
            this.reportError(view, true, errorCode, description, failingUrl);
        }
    }

    @Override
    @TargetApi(value = 23)
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Sub-resource failures reach reportError with isForMainFrame false and are dropped there.
        this.reportError(view, request.isForMainFrame(), error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    @TargetApi(value = 21)
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        this.intercepting = true;
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        this.intercepting = false;
        return response;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    // Intent URLs are swallowed; links followed from a hit target open in an external viewer.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        // A null url also enters this block. It never reaches startActivity and falls through to
        // the superclass.
        if (url == null || !url.startsWith("intent:") && !url.startsWith("android-app:")) {
            boolean noHitTarget;
            if (view != null) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // With a null result or UNKNOWN_TYPE the URL is left to the superclass instead of
                // an external viewer.
                noHitTarget = hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE;
            } else {
                // With no view to test, the URL is treated as having a hit target and goes to the
                // external viewer.
                noHitTarget = false;
            }
            if (!noHitTarget && url != null) {
                try {
                    // Any exception from startActivity, such as no app handling the URI, is
                    // swallowed, and the URL falls back to the superclass.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return handled;
                } catch (Exception e) {
                }
            }
            handled = super.shouldOverrideUrlLoading(view, url);
        }
        return handled;
    }
}
