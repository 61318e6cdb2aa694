/*
 * Forwards debounced clicks on the editor's category image to its onCategoryImage handler; the
 * editor's view binder creates it and keeps a back reference.
 */
package com.drarino.wencang.category.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EditCategoryImageClickListener extends DebouncingOnClickListener {
  final EditCategoryDialog$$ViewBinder binder;
  final EditCategoryDialog dialog;

  EditCategoryImageClickListener(EditCategoryDialog$$ViewBinder binder, EditCategoryDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public final void doClick(View p0) {
    dialog.onCategoryImage(p0);
  }
}
