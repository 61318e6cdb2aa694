// Stand-in for the app-private image picker's result callback (com.c.a.a.b, PickCallback under its
// short name): a(Uri) on success, a(int) with an error code (0 cancel, 1 no storage, 2 no image,
// 3 no handler, 4 other, 5 busy).
package com.c.a.a;

import android.net.Uri;

public interface b_2 {
    void a(int code);

    void a(Uri image);
}
