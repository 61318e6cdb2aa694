// Stand-in for the app-private image picker's intent helpers (com.c.a.a.d): output extra and a
// startActivityForResult that reports whether anything handled the intent.
package com.c.a.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class d_2 {
    public static void a(Intent intent, Uri output) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
    }

    public static boolean a(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
