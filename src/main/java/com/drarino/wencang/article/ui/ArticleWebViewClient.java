/*
 * Controls page loading for the article WebView. It hides the toolbar progress when a page
 * finishes and swaps main-frame load failures for the bundled error page. It serves a fixed set of
 * bundled font files to the reading view and decides which navigations leave the app. Asset
 * serving depends on the activity's editMode, so it stays off while the original page is shown.
 */
package com.drarino.wencang.article.ui;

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

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ArticleWebViewClient extends WebViewClient {
    final ArticleDetailActivity activity;
    final WebView webView;

    ArticleWebViewClient(ArticleDetailActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.mToolbar.hideProgress();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // From API level M the WebResourceRequest overload below also fires, so this one reports
        // only on older levels and the same error is not handled twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            reportLoadError(view, true, errorCode, description, failingUrl);
        }
    }

    /**
     * Acts only when the main frame failed on the page being loaded, compared against the original
     * url or else the current url. Subresource failures and failures of an earlier page are
     * ignored.
     */
    private void reportLoadError(WebView view, boolean isMainFrame, int errorCode, String description, String failingUrl) {
        if (isMainFrame) {
            String originUrl = webView.getOriginalUrl() != null ? webView.getOriginalUrl() : webView.getUrl();
            // 只对主frame有效
            if (TextUtils.equals(originUrl, failingUrl)) {
                switch (errorCode) {
                    // These codes mean the host could not be reached, so the error page gets the
                    // network_error text as errMsg. Any other code shows the error page without a
                    // message.
                    case ERROR_IO:
                    case ERROR_CONNECT:
                    case ERROR_HOST_LOOKUP:
                        // No network or unreachable
                        activity.mToolbar.hideProgress();
                        Uri uri = Uri.parse("file:///android_asset/error.html");
                        if (!TextUtils.isEmpty(activity.getResources().getString(R.string.network_error))) {
                            uri = uri.buildUpon().appendQueryParameter("errMsg", activity.getResources().getString(R.string.network_error)).build();
                        }
                        activity.mContentWebView.loadUrl(uri.toString());
                        break;
                    default:
                        activity.mToolbar.hideProgress();
                        uri = Uri.parse("file:///android_asset/error.html");
                        activity.mContentWebView.loadUrl(uri.toString());
                        break;
                }
                activity.mToolbar.hideProgress();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Calling super here also leads into the older overload, where the version check stops a
        // second report.
        reportLoadError(view, request.isForMainFrame(), error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    private boolean inSuperIntercept;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (!activity.editMode) {
            WebResourceResponse response = interceptAssetRequest(request.getUrl().toString());
            if (response != null) {
                return response;
            }
        }
        // The default implementation of this overload forwards to the url-string overload below;
        // the flag stops that forwarded call from running the asset check a second time.
        inSuperIntercept = true;
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        inSuperIntercept = false;
        return response;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Below Lollipop only this overload is called, so it carries the asset check on older
        // levels.
        if (!inSuperIntercept && !activity.editMode) {
            WebResourceResponse response = interceptAssetRequest(url);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    private WebResourceResponse interceptAssetRequest(String url) {
        if (url.startsWith("http://android_asset/")) {
            String path = url.substring("http://android_asset/".length());
            if (fontAssets.contains(path)) {
                try {
                    String mimeType;
                    if (path.endsWith(".ttf")) {
                        mimeType = "font/opentype";
                    } else if (path.endsWith(".css")) {
                        mimeType = "text/css";
                    } else {
                        mimeType = "";
                    }
                    WebResourceResponse response = new WebResourceResponse(mimeType, "utf-8", activity.getAssets().open(path));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Map<String, String> headers = new HashMap<>();
                        // The wildcard header lets pages from any origin use these fonts under the
                        // cross-origin check; setResponseHeaders exists only from Lollipop.
                        headers.put("Access-Control-Allow-Origin", "*");
                        response.setResponseHeaders(headers);
                    }
                    return response;
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Only these exact relative paths are served; any other file under the prefix is not
     * intercepted.
     */
    private final List<String> fontAssets = Arrays.asList("__webfont.css", "fonts/FZLanTingHei.ttf", "fonts/FZLanTingHeiS.ttf");

    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // intent: and android-app: links are swallowed: returning true stops the WebView from
        // loading them, and nothing else is started.
        if (url != null && (url.startsWith("intent:") || url.startsWith("android-app:"))) {
            return true;
        }
        // Loads without a known hit target (e.g. redirects) stay in the WebView; others open externally
        boolean redirect;
        if (view != null) {
            WebView.HitTestResult result = view.getHitTestResult();
            redirect = result == null || result.getType() == WebView.HitTestResult.UNKNOWN_TYPE;
        } else {
            redirect = false;
        }
        // A link with a known hit target opens in an external viewer. If starting it throws, for
        // instance when no app handles the url, the default handling decides instead.
        if (!redirect && url != null) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                // ignore
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
