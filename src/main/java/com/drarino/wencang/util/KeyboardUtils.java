/*
 * Shows and hides the soft keyboard through one InputMethodManager held in a static field. init
 * must run before either call, because both of them use the manager that init stores.
 */
package com.drarino.wencang.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private static InputMethodManager inputMethodManager;

    private KeyboardUtils() {
    }

    public static void init(Activity activity) {
        inputMethodManager = (InputMethodManager) activity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(View view) {
        // Focus comes first because showSoftInput acts on the view that has input focus.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
