// Stand-in for the app-private image picker (com.c.a.a.a): its state, error report and result copy;
// the app's BaseActivity and PersonalPageProvider drive it.
package com.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class a_2 {
    /** When set, the pick goes on without mounted external storage. */
    public static boolean b;

    public final Activity a;
    public final State c = new State();
    public boolean d;

    public a_2(Activity activity) {
        a = activity;
    }

    public static final class State {
        public boolean a;
        public i b;
        public i c;
        public int d;
        public int e;
        public b_2 f;
    }

    public void a(int code) {
        d = false;
        c.f.a(code);
    }

    /** Copies the image the result names into target, unless it was written there already. */
    public boolean a(Intent data, Uri target) {
        Uri source = data == null ? null : data.getData();
        if (source != null && !source.equals(target)) {
            try (InputStream in = a.getContentResolver().openInputStream(source);
                 OutputStream out = a.getContentResolver().openOutputStream(target)) {
                copy(in, out);
            } catch (Exception e) {
                return false;
            }
        }
        return new File(target.getPath()).length() > 0;
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
