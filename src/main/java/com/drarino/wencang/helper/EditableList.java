/*
 * Contract for a list that has an edit mode, selectable items and a listener for mode and
 * selection changes.
 */
package com.drarino.wencang.helper;

import java.util.List;

public interface EditableList<T> {
    void setListener(EditModeListener listener);

    boolean toggleEditMode(boolean editMode);

    boolean isEditMode();

    List<T> getSelectedItems();
}
