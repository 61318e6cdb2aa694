/*
 * WebChromeClient for the article detail WebView that holds the owning activity and passes console
 * messages to the default handling unchanged.
 */
package com.drarino.wencang.article.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ArticleChromeClient extends WebChromeClient {
    final ArticleDetailActivity activity;

    ArticleChromeClient(ArticleDetailActivity activity) { this.activity = activity; }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
