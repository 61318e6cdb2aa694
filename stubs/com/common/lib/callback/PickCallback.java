// Stand-in for com.common.lib.callback.PickCallback (app-private image picker): the picker's result
// callback com.c.a.a.b_2 under its full name and member names.
package com.common.lib.callback;

import android.net.Uri;

public interface PickCallback extends com.c.a.a.b_2 {
    void onSuccess(Uri image);

    void onFailure(int code);

    @Override default void a(Uri image) {
        onSuccess(image);
    }

    @Override default void a(int code) {
        onFailure(code);
    }
}
