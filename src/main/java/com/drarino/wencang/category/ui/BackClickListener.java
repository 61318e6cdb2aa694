/*
 * Forwards debounced clicks on the back view, wired by the list activity's view binder, to the
 * activity's onBack handler, which finishes the activity.
 */
package com.drarino.wencang.category.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
  final ListActivity$$ViewBinder binder;
  final ListActivity activity;

  BackClickListener(ListActivity$$ViewBinder binder, ListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onBack(p0);
  }
}
