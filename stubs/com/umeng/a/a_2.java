// Stand-in for the Umeng analytics SDK's static set-up call (com.umeng.a.a): does nothing.
package com.umeng.a;

public final class a_2 {
    public static void a() {
    }
}
