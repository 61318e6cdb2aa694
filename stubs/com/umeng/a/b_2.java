// Stand-in for Umeng analytics' MobclickAgent (com.umeng.a.b): onResume, onPause and onEvent
// record nothing and send nothing.
package com.umeng.a;

import android.content.Context;

public final class b_2 {
    public static void b(Context context) {
    }

    public static void a(Context context) {
    }

    public static void a(Context context, String eventId) {
    }

    public static void a(Context context, String eventId, String label) {
    }
}
