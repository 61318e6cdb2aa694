// Stand-in for the app-private image picker's request (com.c.a.a.f): file name, crop, camera,
// output size and callback.
package com.c.a.a;

public final class f_2 {
    public final String a;
    public boolean b;
    public boolean c;
    public int d;
    public int e;
    public final b_2 f;

    public f_2(String name, b_2 callback) {
        a = name;
        f = callback;
    }
}
