/*
 * Passes each text change in the editor's title field to the editor's onTitleChanged with the same
 * arguments; the before and after hooks do nothing.
 */
package com.drarino.wencang.category.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class EditCategoryTitleWatcher implements TextWatcher {
  final EditCategoryDialog$$ViewBinder binder;
  final EditCategoryDialog dialog;

  EditCategoryTitleWatcher(EditCategoryDialog$$ViewBinder binder, EditCategoryDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void afterTextChanged(Editable p0) {
  }

  @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  /**
   * Fires on every change to the text, including changes made by code through setText.
   */
  @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    dialog.onTitleChanged(p0, p1, p2, p3);
  }
}
