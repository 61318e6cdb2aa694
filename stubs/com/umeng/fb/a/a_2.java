// Stand-in for the Umeng feedback SDK's Conversation (com.umeng.fb.a.a): its replies, kept on the
// device by the store i.
package com.umeng.fb.a;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class a_2 {
    public static final String a = "Conversation";
    public final List<h> b = new ArrayList<>();
    public final Context c;
    public final String d;
    public boolean e;

    a_2(Context context, String id) {
        c = context;
        d = id;
    }

    public static a_2 a(Context context) {
        a_2 conversation = new a_2(context, b());
        i.a(context).save(conversation);
        return conversation;
    }

    public static String b() {
        return UUID.randomUUID().toString();
    }

    public void a(h reply) {
        b.add(reply);
        i.a(c).save(this);
    }

    @Override
    public String toString() {
        try {
            JSONArray replies = new JSONArray();
            for (h reply : b) {
                replies.put(new JSONObject().put("content", reply.a).put("reply_id", reply.b).put("type", reply.c)
                        .put("created_at", reply.d).put("content_type", reply.e).put("audio_duration", reply.f)
                        .put("status", reply.g));
            }
            return new JSONObject().put("id", d).put("new_feedback_sent", e).put("replies", replies).toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static a_2 parse(Context context, String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        a_2 conversation = new a_2(context, object.getString("id"));
        conversation.e = object.getBoolean("new_feedback_sent");
        JSONArray replies = object.getJSONArray("replies");
        for (int k = 0; k < replies.length(); k++) {
            JSONObject r = replies.getJSONObject(k);
            h reply = new h(r.getString("content"), r.getString("reply_id"), r.getString("type"),
                    r.getLong("created_at"), r.getString("content_type"), (float) r.getDouble("audio_duration"));
            reply.g = r.optString("status", null);
            conversation.b.add(reply);
        }
        return conversation;
    }
}
