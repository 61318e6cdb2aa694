/*
 * Only onResponse does work here. A 2xx reply's body is read whole as a string and parsed as JSON.
 * A non-empty title is wrapped in a Runnable that calls the listener, and that Runnable is passed
 * to com.c.a.c_2.b.
 */
package com.drarino.wencang.util;

import android.text.TextUtils;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads the title service reply, a JSON object {"title": "..."}, and hands a non-empty title to the
 * listener on the main thread. Failures and replies without a title are dropped.
 */
public final class TitleFetchCallback implements Callback {
    private final TitleListener listener;

    /** url is the page asked about; the reply names only its title. */
    public TitleFetchCallback(String url, TitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Request request, IOException e) {
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // The body is closed by hand on this path because it is never read here; the string() call
        // below is what consumes the body on the success path.
        if (!response.isSuccessful()) {
            response.body().close();
            return;
        }
        final String title;
        try {
            // optString returns an empty string when the key is absent, so a missing title reaches
            // the isEmpty check instead of throwing.
            title = new JSONObject(response.body().string()).optString("title");
        } catch (JSONException e) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            com.c.a.c_2.b(new Runnable() {
                @Override
                public void run() {
                    listener.onTitle(title);
                }
            });
        }
    }
}
