/*
 * Callbacks that SelectionManager fires when edit mode toggles and when the selection changes.
 */
package com.drarino.wencang.helper;

public interface EditModeListener {
    void onSelectionChanged();

    void setEditMode(boolean editMode);
}
