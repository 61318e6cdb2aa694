// Stand-in for the Umeng feedback SDK's Store (com.umeng.fb.a.i): user info, conversations and the
// device uid, kept in the app's SharedPreferences.
package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class i {
    public final SharedPreferences d;
    private final Context context;

    private i(Context context) {
        this.context = context;
        d = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    public static i a(Context context) {
        return new i(context.getApplicationContext());
    }

    public j a() {
        return j.a(d.getString("user", null));
    }

    public List<String> b() {
        String ids = d.getString("conversation_ids", "");
        return TextUtils.isEmpty(ids) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    public a_2 a(String id) {
        try {
            return a_2.parse(context, d.getString("conversation_" + id, null));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String c() {
        return d.getString("uid", "");
    }

    /** Gives the device the uid the feedback server would. */
    public void register() {
        if (TextUtils.isEmpty(c())) {
            d.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
    }

    void save(a_2 conversation) {
        List<String> ids = b();
        if (!ids.contains(conversation.d)) {
            ids.add(conversation.d);
        }
        d.edit().putString("conversation_ids", TextUtils.join(",", ids))
                .putString("conversation_" + conversation.d, conversation.toString()).apply();
    }
}
