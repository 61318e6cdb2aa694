// Stand-in for com.common.base.DelayedRunner (app-private helper library): posts to the main thread
// through com.c.a.c_2.
package com.common.base;

public final class DelayedRunner {
    public static void post(Runnable r) {
        com.c.a.c_2.b(r);
    }
}
