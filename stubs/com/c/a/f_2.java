// Stand-in for the app-private helper library's WebView script runner (com.c.a.f): runs JavaScript
// in the page, on the main thread.
package com.c.a;

import android.os.Build;
import android.webkit.WebView;

public final class f_2 {
    public static void a(final WebView webView, final String js) {
        c_2.b(new Runnable() {
            @Override public void run() {
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript(js, null);
                } else {
                    webView.loadUrl("javascript:" + js);
                }
            }
        });
    }
}
