// Stand-in for the app-private helper library's main-thread runner (com.c.a.c): post and post delayed
// on the main Handler of d_2.
package com.c.a;

public final class c_2 {
    public static void a(Runnable r, long delayMillis) {
        d_2.a().postDelayed(r, delayMillis);
    }

    public static void b(Runnable r) {
        d_2.a().post(r);
    }
}
