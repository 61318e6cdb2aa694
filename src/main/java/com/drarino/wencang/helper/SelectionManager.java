/*
 * Tracks edit mode and the selected items of a list. The selection list exists only in edit mode:
 * toggleEditMode replaces it with an empty LinkedList on entry and with null on exit, then informs
 * the listener. addSelected and removeSelected change the list only while in edit mode, and each
 * change fires onSelectionChanged.
 */
package com.drarino.wencang.helper;

import java.util.LinkedList;
import java.util.List;

public final class SelectionManager<T> implements EditableList<T> {
    public boolean editMode;
    public List<T> selectedItems;
    public boolean enabled = true;
    private EditModeListener editModeListener;

    private void initSelection() {
        // The selection is rebuilt on every mode change. A LinkedList keeps duplicates, so adding
        // the same item twice stores it twice.
        this.selectedItems = this.editMode ? new LinkedList<>() : null;
    }

    public final void notifyListener() {
        if (this.editModeListener != null) {
            this.editModeListener.onSelectionChanged();
        }
    }

    @Override
    public final void setListener(EditModeListener listener) {
        this.editModeListener = listener;
    }

    public final void addSelected(T selection) {
        if (this.editMode) {
            this.selectedItems.add(selection);
            notifyListener();
        }
    }

    public final void setSelectedItems(List<T> selectedItems) {
        // A non-null list is adopted as given whatever the mode; null rebuilds the selection for
        // the current mode.
        if (selectedItems != null) {
            this.selectedItems = selectedItems;
        } else {
            initSelection();
        }
        notifyListener();
    }

    public final void removeSelected(T selection) {
        if (this.editMode) {
            this.selectedItems.remove(selection);
            notifyListener();
        }
    }

    @Override
    public final boolean toggleEditMode(boolean enterEdit) {
        // The call is refused when disabled or already in the requested mode; the return value
        // reports whether the mode changed.
        if (!this.enabled || this.editMode == enterEdit) {
            return false;
        }
        this.editMode = enterEdit;
        initSelection();
        // setEditMode fires before onSelectionChanged, so the listener sees the new mode first.
        if (this.editModeListener != null) {
            this.editModeListener.setEditMode(this.editMode);
        }
        notifyListener();
        return true;
    }

    public final boolean isSelected(T t) {
        // Outside edit mode nothing counts as selected, even if a list was set through
        // setSelectedItems.
        return this.editMode && this.selectedItems != null && this.selectedItems.contains(t);
    }

    @Override
    public final boolean isEditMode() {
        return this.editMode;
    }

    @Override
    public final List<T> getSelectedItems() {
        return this.selectedItems;
    }
}
