/*
 * Forwards debounced clicks on the list activity's title to onTitle, which scrolls the list back
 * to the top when it isn't already there.
 */
package com.drarino.wencang.category.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TitleClickListener extends DebouncingOnClickListener {
  final ListActivity$$ViewBinder binder;
  final ListActivity activity;

  TitleClickListener(ListActivity$$ViewBinder binder, ListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onTitle(p0);
  }
}
