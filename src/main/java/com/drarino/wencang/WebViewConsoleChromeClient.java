/*
 * Installs a WebChromeClient whose only override hands console messages to the default handling
 * and returns its result unchanged.
 */
package com.drarino.wencang;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class WebViewConsoleChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewConsoleChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        return super.onConsoleMessage(message);
    }
}
