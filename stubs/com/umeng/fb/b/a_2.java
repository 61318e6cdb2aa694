// Stand-in for the Umeng feedback SDK's net client (com.umeng.fb.b.a): there is no feedback server,
// so updating the user info keeps it on the device, as synced, with the uid the server would give.
package com.umeng.fb.b;

import android.content.Context;

import org.json.JSONObject;

public final class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public void a(JSONObject userInfo) {
        com.umeng.fb.a.i store = com.umeng.fb.a.i.a(context);
        store.d.edit().putString("synced_user", userInfo.toString()).apply();
        store.register();
    }
}
