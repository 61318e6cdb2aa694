/*
 * The flag passed is the new state: true on entering edit mode, false on leaving it.
 */
package com.drarino.wencang.helper.view;

/**
 * Told when ListEditModeToolbarContainer switches edit mode on or off.
 */
public interface EditModeChangeListener {
    void onEditModeChanged(boolean editMode);
}
