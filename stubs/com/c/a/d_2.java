// Stand-in for the app-private helper library's main-thread Handler holder (com.c.a.d). The one real
// main-thread implementation: every other post helper (c_2, f_2, DelayedRunner) goes through it.
package com.c.a;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    private static Handler handler;

    public static synchronized Handler a() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
