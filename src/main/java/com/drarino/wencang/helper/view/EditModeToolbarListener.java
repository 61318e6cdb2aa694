/*
 * Host contract for an edit-mode toolbar: selection, add and remove results, exit, editability.
 */
package com.drarino.wencang.helper.view;

public interface EditModeToolbarListener {
    void setAllSelected(boolean selected);

    void clearSelection();

    void onRemoveSuccess();

    void onAddSuccess();

    void exitEditMode();

    boolean isEditable();
}
