/*
 * Resolves themes for the app. getThemes loads the theme table from resources once and caches it,
 * and getThemeRes and getDialogThemeRes look up the style named by the "theme" setting. The tint
 * helpers swap a placeholder color for the primary color of a context's theme. The cache is static
 * and shared by all callers, so its entries come from whichever context asked first.
 */
package com.drarino.wencang.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.TypedValue;

import com.drarino.picker.R;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public final class ThemeHelper {
    private static List<ThemeEntry> cachedThemes = null;

    /**
     * get themeRes from pref
     */
    public static int getThemeRes(Context context) {
        final SettingsStore preferences = WencangApplication.getAppComponent(context).settingsComponent();
        final String name = preferences.getString("theme");
        int theme = R.style.AppTheme;
        if (!TextUtils.isEmpty(name)) {
            for (ThemeEntry entry : getThemes(context)) {
                if (name.equals(entry.name) && entry.themeRes != 0) {
                    theme = entry.themeRes;
                }
            }
        }
        return theme;
    }

    // Replaces the placeholder color 0xffcafe with the current theme's primary color.
    public static ColorStateList tintColorStateList(Context context, ColorStateList csl) {
        if (csl == null) {
            return null;
        }
        // The list is written to a Parcel and read back to reach its state sets and colors: an int
        // count N, then N state arrays, then one color array.
        final Parcel parcel = Parcel.obtain();
        csl.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final int N = parcel.readInt();
        final int[][] states = new int[N][];
        for (int i = 0; i < N; i++) {
            states[i] = parcel.createIntArray();
        }
        final int[] colors = parcel.createIntArray();
        parcel.recycle();

        boolean changed = false;
        // Every matching slot gets the primary color, and getPrimaryColor is resolved again for
        // each match.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == 0xffcafe) {
                colors[i] = getPrimaryColor(context);
                changed = true;
            }
        }

        // When nothing matched, the original object is returned, so callers can keep using it
        // as-is.
        if (changed) {
            csl = new ColorStateList(states, colors);
        }
        return csl;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        // The wrapped drawable may be a different object from the one passed in, so callers must
        // use the return value. SRC_ATOP paints the tint only over the drawable's opaque pixels.
        drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(drawable);
        android.support.v4.graphics.drawable.DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
        android.support.v4.graphics.drawable.DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    /**
     * Same lookup as getThemeRes, but over dialogThemeRes, with R.style.DialogTheme as the
     * fallback.
     */
    public static int getDialogThemeRes(Context context) {
        final SettingsStore preferences = WencangApplication.getAppComponent(context).settingsComponent();
        final String name = preferences.getString("theme");
        int theme = R.style.DialogTheme;
        if (!TextUtils.isEmpty(name)) {
            for (ThemeEntry entry : getThemes(context)) {
                if (name.equals(entry.name) && entry.dialogThemeRes != 0) {
                    theme = entry.dialogThemeRes;
                }
            }
        }
        return theme;
    }

    /**
     * Synchronized so that concurrent first calls build the list only once. Entry i comes from the
     * array resource "theme_" + i; for example, a theme_count of 3 reads theme_0, theme_1 and
     * theme_2. Values missing from an array default to 0.
     */
    public static synchronized List<ThemeEntry> getThemes(Context context) {
        if (cachedThemes == null) {
            final Resources resources = context.getResources();
            final int count = resources.getInteger(R.integer.theme_count);
            final List<ThemeEntry> themes = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                final int arrayRes = resources.getIdentifier("theme_" + i,
                        "array", context.getPackageName());
                final TypedArray array = resources.obtainTypedArray(arrayRes);
                final ThemeEntry entry = new ThemeEntry(
                        array.getInteger(1, 0), /* color */
                        array.getString(0), /* name */
                        array.getResourceId(2, 0), /* themeRes */
                        array.getResourceId(3, 0)); /* dialogThemeRes */
                // The values are already copied into the entry, so the array can be returned
                // before the next one is read.
                array.recycle();
                themes.add(entry);
            }
            cachedThemes = themes;
        }

        return cachedThemes;
    }

    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so data holds the color value itself rather than a
        // resource reference.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
