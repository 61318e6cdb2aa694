/*
 * Collects what an activity's window shows, for tests run under Robolectric. texts walks the decor
 * view through collect, and find locates a view by its exact text. show prints those texts and
 * draws the decor view into a PNG, and waitFor keeps advancing the main looper while it polls a
 * condition. None of the helpers keeps state between calls; the only shared effect is the files
 * under target/screens, which a later call with the same name overwrites.
 */
package com.drarino.wencang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: what a screen shows, as text and as a PNG under target/screens/. */
final class Screens {
    /**
     * Only static helpers, so there are no instances.
     */
    private Screens() {
    }

    /** Runs the main looper, its clock going on as real time does, until the condition holds (network answers arrive from other threads); fails after 10 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time. Each round gives the looper 50 ms of
        // its clock and then sleeps 50 ms of real time, so work from background threads can reach
        // the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The check comes after the condition, so a condition that first holds just at the
            // deadline still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** The texts of the shown TextViews (buttons and fields included), in layout order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View view, List<String> out) {
        // isShown is false if this view or any ancestor is hidden or detached, so a hidden subtree
        // is skipped whole, children included.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty view adds its hint in brackets instead: an empty field with hint Search
            // yields "[Search]". A view with neither text nor hint adds nothing.
            if (text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        // Depth-first, parent before children, children in index order; this gives the layout
        // order that the tests compare lists in.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first TextView under view showing exactly this text, or null. */
    static View find(View view, String text) {
        // Matches any TextView, buttons and fields too, by its whole text. Unlike collect, this
        // ignores visibility, so a hidden view can be returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test is part of the loop condition, so a plain View skips the loop and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Prints the screen's texts and writes its picture to target/screens/NAME.png. */
    static File show(Activity activity, String name) throws IOException {
        System.out.println("Screen " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(activity));
        View root = activity.getWindow().getDecorView();
        // Both sides are clamped to 1 because createBitmap rejects a zero size, which an
        // unlaid-out decor view has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        return file;
    }
}
