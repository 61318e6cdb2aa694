package com.drarino.wencang.helper.view;

/**
 * Callback with no arguments. VisiblePasswordToggleListener implements it to apply the tint again.
 */
public interface ToggleCallback {
    void onToggle();
}
