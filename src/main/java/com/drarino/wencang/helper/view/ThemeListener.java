package com.drarino.wencang.helper.view;

/**
 * Single-method callback that toggles night mode on or off.
 */
public interface ThemeListener {
    void setNightMode(boolean enabled);
}
