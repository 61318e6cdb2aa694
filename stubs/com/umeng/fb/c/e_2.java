// Stand-in for the Umeng feedback SDK's preferences helper (com.umeng.fb.c.e): applies an editor.
package com.umeng.fb.c;

import android.content.SharedPreferences;

public final class e_2 {
    public static void a(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
