// Stand-in for the Umeng feedback SDK's FeedbackAgent (com.umeng.fb.a): the tag, the context and
// the on-device store.
package com.umeng.fb;

import android.content.Context;

public final class a_2 {
    public static final String a = "FeedbackAgent";
    public final Context b;
    public final com.umeng.fb.a.i c;

    public a_2(Context context) {
        b = context.getApplicationContext();
        c = com.umeng.fb.a.i.a(b);
    }
}
