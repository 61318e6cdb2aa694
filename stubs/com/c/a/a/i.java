// Stand-in for the app-private image picker's file holder (com.c.a.a.i): a file in the external
// cache that other apps (camera, gallery, cropper) write, copied into the app's files dir when done.
package com.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class i {
    final String name;
    final File file;

    i(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public static i a(Activity activity, String name) {
        File dir = activity.getExternalCacheDir();
        return new i(name, new File(dir != null ? dir : activity.getCacheDir(), name));
    }

    public Uri a() {
        return Uri.fromFile(file);
    }

    public void b() {
        file.delete();
    }

    /** Moves the written file to filesDir/name; null when nothing was written. */
    public Uri a(Context context) {
        File target = new File(context.getFilesDir(), name);
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            a_2.copy(in, out);
        } catch (Exception e) {
            return null;
        }
        file.delete();
        return Uri.fromFile(target);
    }
}
