// Stand-in for the Umeng feedback SDK's UserInfo (com.umeng.fb.a.j): the contact map and its JSON.
package com.umeng.fb.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class j {
    public Map<String, String> c = new HashMap<>();

    public JSONObject a() {
        return new JSONObject(Collections.singletonMap("contact", new JSONObject(c)));
    }

    static j a(String json) {
        j info = new j();
        try {
            JSONObject contact = new JSONObject(json).getJSONObject("contact");
            for (Iterator<String> keys = contact.keys(); keys.hasNext(); ) {
                String key = keys.next();
                info.c.put(key, contact.getString(key));
            }
        } catch (JSONException | NullPointerException e) {
            // no user info stored yet
        }
        return info;
    }
}
