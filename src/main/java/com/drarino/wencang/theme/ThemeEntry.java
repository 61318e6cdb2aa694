/*
 * An immutable value: four public final fields, set once by the constructor with no checks, so a
 * null name is kept as given.
 */
package com.drarino.wencang.theme;

/**
 * One entry of the theme list: its name, swatch color, activity theme and dialog theme.
 */
public final class ThemeEntry {
    public final int color;
    public final String name;
    public final int themeRes;
    public final int dialogThemeRes;

    public ThemeEntry(int color, String name, int themeRes, int dialogThemeRes) {
        this.color = color;
        this.name = name;
        this.themeRes = themeRes;
        this.dialogThemeRes = dialogThemeRes;
    }
}
