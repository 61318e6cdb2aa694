// Stand-in for com.util.task.DelayedRunner (app-private helper library): posts to the main thread
// through com.c.a.c_2.
package com.util.task;

public final class DelayedRunner {
    public static void post(Runnable r, long delayMillis) {
        com.c.a.c_2.a(r, delayMillis);
    }
}
