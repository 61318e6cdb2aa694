// Stand-in for the Umeng feedback SDK's log helper (com.umeng.fb.c.a).
package com.umeng.fb.c;

import android.util.Log;

public final class a_2 {
    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
