package com.drarino.wencang.helper.view;

/**
 * Told when the right-hand drawable of a ClickableDrawableEditText is tapped.
 */
public interface ToggleCallback {
    void onToggle();
}
