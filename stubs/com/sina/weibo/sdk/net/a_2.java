// Stand-in for the Sina Weibo SDK's AsyncWeiboRunner (com.sina.weibo.sdk.net.a): requestAsync sends
// the request to the URL given (parameters in the query for GET, as a form otherwise) on a worker
// thread and answers the listener on the main thread.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class a_2 {
    public a_2(Context context) {
    }

    public void a(final String url, final k params, final String method, final h listener) {
        new Thread(new Runnable() {
            @Override public void run() {
                Uri.Builder query = new Uri.Builder();
                for (Map.Entry<String, String> entry : params.a.entrySet()) {
                    query.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                String form = query.build().getEncodedQuery();
                String body = null;
                String error;
                try {
                    boolean get = "GET".equals(method);
                    HttpURLConnection connection = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
                    connection.setRequestMethod(method);
                    if (!get) {
                        connection.setDoOutput(true);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(form.getBytes("UTF-8"));
                        }
                    }
                    int status = connection.getResponseCode();
                    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                        body = bytes.toString("UTF-8");
                    }
                    error = status == 200 ? null : "HTTP " + status + ": " + body;
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final String response = body;
                final String failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        if (failure == null) {
                            listener.a(response);
                        } else {
                            listener.a(new com.sina.weibo.sdk.d.c_2(failure));
                        }
                    }
                });
            }
        }).start();
    }
}
